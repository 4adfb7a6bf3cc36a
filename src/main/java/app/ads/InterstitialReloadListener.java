package app.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/**
 * Set on the AppLovin interstitial after showAd, replacing the listener from loadInterstitial.
 * Hiding, or a failure to display, clears the loaded flag and starts a fresh load before running
 * the callback.
 */
public class InterstitialReloadListener implements MaxAdViewAdListener {
    public final AdManager.CloseCallback callback;
    public final Context context;

    public InterstitialReloadListener(AdManager.CloseCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        AdManager.interstitialLoaded = false;
        // context must be an Activity, or the cast throws ClassCastException.
        AdManager.loadInterstitial((Activity) context);
        callback.onClosed();
    }

    @Override
    
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Called if the ad fails to load
        callback.onClosed(); // Proceed even if the ad failed
    }

    @Override   
    public void onAdClicked(MaxAd ad) {}

    @Override
    public void onAdLoaded(MaxAd ad) {}

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        onAdHidden(ad);
    }

    @Override   
    public void onAdDisplayed(MaxAd ad) {}

    @Override
    public void onAdExpanded(MaxAd ad) {}

    @Override   
    public void onAdCollapsed(MaxAd ad) {}
}
