// Stand-in for the AppLovin ad SDK: an ad, as listeners receive it.
package com.applovin.mediation;

/**
 * The SDK's MaxAd declares getters such as getAdUnitId; this stub declares none.
 */
public interface MaxAd {
}
