// Stand-in for the AppLovin ad SDK: a load or display error, as listeners receive it.
package com.applovin.mediation;

/**
 * The SDK's MaxError has getCode and getMessage; this stub has neither.
 */
public interface MaxError {
}
