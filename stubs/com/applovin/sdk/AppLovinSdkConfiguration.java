// Stand-in for the AppLovin ad SDK: the configuration handed to the init callback.
package com.applovin.sdk;

/**
 * Carries no data, unlike the real configuration, which reports values such as the country code.
 */
public class AppLovinSdkConfiguration {
}
