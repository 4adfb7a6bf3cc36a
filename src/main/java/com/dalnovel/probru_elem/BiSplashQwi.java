/*
 * Runs the splash screen. onCreate starts the ad SDKs, analytics and crash reporting, sends the
 * remote config request when online, and starts a timer of about three seconds. When the timer
 * ends, it opens BiFirsActQwi if write-storage permission is already granted, or asks for that
 * permission. onRequestPermissionsResult opens BiFirsActQwi only when the request was granted.
 */
package com.dalnovel.probru_elem;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads.AdManager;
import app.ads.EmptyErrorListener;
import app.ads.NativeResponseListener;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.ironsource.mediationsdk.IronSource;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

public class BiSplashQwi extends AppCompatActivity {

    public static String sdkKeyPrimary = "YOUR_SDK_KEY_PRIMARY", sdkKeySecondary = "YOUR_SDK_KEY_SECONDARY";
    public CountDownTimer cTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.slsplashgj);
        // Interstitial and rewarded ads are preloaded here as well as in BiFirsActQwi.onCreate.
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.loadInterstitial();
        IronSource.loadRewardedVideo();

        // Start App Center analytics and crash reporting
        Application application = this.getApplication();
        Class[] services = {Analytics.class, Crashes.class};
        AppCenter.start(application, "YOUR_APP_CENTER_SECRET", services);

        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        // The initialisation callback is empty, so nothing here waits for the SDK to finish
        // starting.
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            }
        } );

        if (AdManager.isNetworkAvailable(this)) {
            // The config response goes to NativeResponseListener with this activity; when offline,
            // no request is made and the timer still runs.
            StringRequest request = new StringRequest(Request.Method.GET, AdManager.remoteConfigUrl, new NativeResponseListener(this), new EmptyErrorListener(this));
            Volley.newRequestQueue(this).add(request);
        }

        // With a 2999 ms total and a 1000 ms interval, onFinish runs about three seconds after
        // start; onTick does nothing.
        cTimer = new CountDownTimer(2999, 1000) {
            public void onTick(long millisUntilFinished) { }

            @Override
            public void onFinish() {
                // Request code 112 ties this request to the check in onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(BiSplashQwi.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //ask for permission
                    ActivityCompat.requestPermissions(BiSplashQwi.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
                } else {
                    startActivity(new Intent(getBaseContext(), BiFirsActQwi.class));
                    finish();
                }
            }
        };
        cTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the splash early stops the timer, so the main screen does not open afterwards.
        cTimer.cancel();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A denied or empty result matches no branch, so the splash screen stays up.
        if (requestCode == 112 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(getBaseContext(), BiFirsActQwi.class));
            finish();
        }
    }
}
