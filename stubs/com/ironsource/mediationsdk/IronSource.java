// Stand-in for the IronSource ad SDK (no ad network is reachable here): loads never fill, so no
// interstitial is ready and no rewarded video is available, and a show does nothing; the
// listeners are kept.
package com.ironsource.mediationsdk;

import android.content.Context;

import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    /**
     * These public static listener fields exist only in this stub, since the real IronSource class
     * exposes no such fields.
     */
    public static InterstitialListener interstitialListener;
    public static RewardedVideoListener rewardedVideoListener;

    public enum AD_UNIT {
        INTERSTITIAL, REWARDED_VIDEO
    }

    public static void init(Context context, String appKey, AD_UNIT... adUnits) {
    }

    public static void loadInterstitial() {
    }

    public static void loadRewardedVideo() {
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    public static void showInterstitial(String placementName) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static boolean isRewardedVideoAvailable() {
        return false;
    }

    public static void showRewardedVideo(String placementName) {
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }
}
