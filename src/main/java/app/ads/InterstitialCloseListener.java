/*
 * ironSource interstitial listener that turns the end of a show into a CloseCallback call.
 * ItemAdapter sets it after showInterstitial. The callback runs on close and also on a show
 * failure, so the item selection happens either way, and the other events are ignored.
 */
package app.ads;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class InterstitialCloseListener implements InterstitialListener {
    public final AdManager.CloseCallback callback;

    public InterstitialCloseListener(AdManager.CloseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        callback.onClosed();
    }

    @Override
    public void onInterstitialAdClosed() {
        callback.onClosed();
    }

    // Remaining interface methods
    @Override public void onInterstitialAdReady() {}
    /**
     * A load failure does not advance. Only events raised while showing do.
     */
    @Override public void onInterstitialAdLoadFailed(IronSourceError error) {}
    @Override public void onInterstitialAdOpened() {}
    @Override public void onInterstitialAdClicked() {}
}
