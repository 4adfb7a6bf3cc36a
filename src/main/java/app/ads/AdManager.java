/*
 * Coordinates ads from two mediation SDKs, AppLovin MAX and ironSource, through static state
 * shared with ItemAdapter and the response listeners. Loading is kept apart from showing.
 * loadInterstitial and loadRewardedAd create and start the AppLovin ads, so they must run before
 * ItemAdapter or showRewardedAd read those fields. The show paths end by calling a CloseCallback
 * when the ad closes, fails to display or is not ready, so the caller's next step still runs.
 * NativeResponseListener writes remote settings into imageUrl, linkUrl and showState.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.view.View;

import c.d.a.e_2;
import c.d.a.f_2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.nio.charset.StandardCharsets;

public class AdManager {
    
    /**
     * Stays empty until NativeResponseListener copies in the "GetImage" value of the last entry in
     * the remote "Native" array.
     */
    public static String imageUrl = "";
    public static String linkUrl = "";
    /**
     * Held as text because it is copied straight from the JSON string "showState". It reads
     * "false" until a response arrives.
     */
    public static String showState = "false";
    /**
     * Decoded from Base64 into a UTF-8 string once, when AdManager is first loaded.
     */
    public static String remoteConfigUrl = new String(Base64.decode("aHR0cHM6Ly9hcmNoaXZlLm9yZy9kb3dubG9hZC9nZXRHb3ppZDQ1YXJhL01hcEV4dHJlbWUuanNvbg==", Base64.DEFAULT), StandardCharsets.UTF_8);

    
    /**
     * Null until loadInterstitial runs. ItemAdapter calls isReady() on it, so loading has to come
     * first.
     */
    public static MaxInterstitialAd interstitialAd;
    /**
     * Set by the load listener and cleared by InterstitialReloadListener after a show. ItemAdapter
     * accepts either this flag or isReady() as enough to show.
     */
    public static boolean interstitialLoaded = false;

    /**
     * Null until loadRewardedAd runs. The AppLovin branch of showRewardedAd dereferences it.
     */
    public static MaxRewardedAd rewardedAd;
    /** Counts item clicks between interstitial ads */
    public static int clickCounter = 0;

    /**
     * Continuation hook. Ads and dialogs call onClosed when they finish, so that the caller's
     * pending action can go ahead.
     */
    public interface CloseCallback {
        void onClosed();
    }

    /**
     * closeCallback runs only through unlockListener; dismissListener closes the dialog without
     * calling it, so the caller does not continue.
     */
    public static void showRewardDialog(final Context context, String title, final CloseCallback closeCallback) {
    // Dismisses the dialog and continues
    f_2 unlockListener = new f_2() {
        @Override
        public void a(e_2 dialog) {
            // Dismisses first, so the dialog is gone before the continuation runs.
            dialog.a_4.dismiss();
            closeCallback.onClosed();
        }
    };

    // Only dismisses the dialog
    f_2 dismissListener = new f_2() {
        @Override
        public void a(e_2 dialog) {
            dialog.a_4.dismiss();
            
        }
    };

    // Create the popup
    e_2 reward = new e_2(context, title,
            "mire estos anuncios de recompensa para continuar", true, null, false);

    reward.h = dismissListener;
    reward.a_4.dismiss();
    reward.i = true;
    reward.c_4.setText("dismiss");
    reward.g = unlockListener;
        reward.a_4.dismiss();
        reward.b.setText("Unlock");

    // Hide the dismiss button when it is disabled
    if (!reward.i) {
        reward.c_4.setVisibility(View.GONE);
        reward.f.setVisibility(View.GONE);
    }

    // The method returns right after showing. The caller continues only when unlockListener fires.
    reward.a_4.show();
}
    
    // interstitial ads
    public static void loadInterstitial(Activity activity) {
    // Each call builds a new interstitial and stores it in the static field that ItemAdapter
    // reads.
    interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", activity);
    interstitialAd.setListener(new MaxAdViewAdListener() {
        @Override
        public void onAdLoaded(MaxAd ad) {
            interstitialLoaded = true;
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            // Clears the flag and starts another load on the same ad right away.
            interstitialLoaded = false;
            // Try reloading
            interstitialAd.loadAd();
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {}
        @Override
        public void onAdHidden(MaxAd ad) {}
        @Override
        public void onAdClicked(MaxAd ad) {}
        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {}
        @Override
        public void onAdExpanded(MaxAd ad) {}
        @Override
        public void onAdCollapsed(MaxAd ad) {}
    });
    // Loading is asynchronous. interstitialLoaded turns true only when onAdLoaded fires later.
    interstitialAd.loadAd();
} 
    
    public static void loadRewardedAd(Context context) {
    // The context is cast, so a caller must pass an Activity or a ClassCastException is thrown.
    // The listeners in showRewardedAd call this again to reload.
    rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", (Activity) context);
    rewardedAd.loadAd();
}

    public static boolean isNetworkAvailable(Context context) {
    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
    // Returns false when there is no active network. Otherwise the network must be both connected
    // and available.
    return netInfo != null && netInfo.isConnected() && netInfo.isAvailable();
}

public static void showRewardedAd(final Context context, final CloseCallback callback) {
    // ironSource takes priority. AppLovin is tried only when ironSource has no rewarded video.
    if (IronSource.isRewardedVideoAvailable()) {
        IronSource.showRewardedVideo("DefaultRewardedVideo");
        // The listener is set right after the show call. Only the close and show-failure events
        // advance, and nothing here reloads.
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override public void onRewardedVideoAdOpened() { }
            @Override public void onRewardedVideoAdClosed() {
                callback.onClosed();  // Always advance on close
            }
            @Override public void onRewardedVideoAvailabilityChanged(boolean b) { }
            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError error) {
                callback.onClosed();  // Advance on show failure
            }
            @Override public void onRewardedVideoAdStarted() { }
            @Override public void onRewardedVideoAdEnded() { }
            @Override public void onRewardedVideoAdRewarded(Placement placement) { }
            @Override public void onRewardedVideoAdClicked(Placement placement) { }
        });
    } else {
        // rewardedAd must already have been set by loadRewardedAd.
        if (!rewardedAd.isReady()) {
            callback.onClosed();  // No ad ready: advance at once
            return;
        }
        rewardedAd.showAd();
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override public void onAdLoaded(MaxAd maxAd) { }
            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {
                // A load failure only reloads. The callback runs on a display failure or when the
                // ad is hidden.
                loadRewardedAd(context);
            }
            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                loadRewardedAd(context);
                callback.onClosed();  // Advance on display failure
            }
            @Override
            public void onAdHidden(MaxAd maxAd) {
                // Reloads before advancing, so a fresh ad is already loading for the next call.
                loadRewardedAd(context);
                callback.onClosed();  // Always advance on close
            }
            @Override public void onAdClicked(MaxAd maxAd) { }
            @Override public void onAdDisplayed(MaxAd maxAd) { }
            @Override public void onRewardedVideoStarted(MaxAd maxAd) { }
            @Override public void onRewardedVideoCompleted(MaxAd maxAd) { }
            @Override public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) { }
        });
    }
}

    
}
