// Stand-in for the AppLovin ad SDK: no ad network serves here, so a load never fills, the ad is
// never ready and a show does nothing; the listener is kept.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdViewAdListener;

public class MaxInterstitialAd {
    public final String adUnitId;
    public MaxAdViewAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    /**
     * Takes only a MaxAdViewAdListener, while the real setListener accepts any MaxAdListener.
     */
    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }
}
