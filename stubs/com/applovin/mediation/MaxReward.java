// Stand-in for the AppLovin ad SDK: a reward, as listeners receive it.
package com.applovin.mediation;

/**
 * The SDK's MaxReward has getLabel and getAmount; this stub has neither.
 */
public interface MaxReward {
}
