/*
 * Shows the success screen after a download. onCreate reads BiFirsActQwi.resultType and
 * BiFirsActQwi.modName to choose the message, whether the open-app button is visible, and which
 * HTML guide string to show, picked by API level and result type. When showState is "true" it also
 * shows the image banner the same way the main screen does. The button passes a fixed package name
 * to launchPackage, which starts that package only if it is installed and enabled, and otherwise
 * shows a toast.
 */
package com.dalnovel.probru_elem;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;

import com.squareup.picasso.Picasso;

public class BiOpeAppQwi extends AppCompatActivity {

    public ImageView adBanner;
    public TextView guideText;
    /**
     * Two PackageManager lookups decide the outcome. getPackageInfo throwing NameNotFoundException
     * means the package is not installed, and ApplicationInfo.enabled being false means it is
     * disabled. The launch intent is started only when both checks pass. appName appears only in
     * the toast text, e.g. name X gives "X app is not installed.".
     */
    public static void launchPackage(Context context, String appName, String packageName) {
        boolean isAppInstalled = false;
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            isAppInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isAppInstalled = false;
        }

        // The app is not installed
        if (!isAppInstalled) {
            Toast.makeText(context,
                    appName + " app is not installed.",
                    Toast.LENGTH_SHORT)
                    .show();
        } else {
            // enabled starts false, so if the package disappears between the two lookups, the
            // exception is printed and the not-enabled toast is shown.
            boolean enabled = false;
            try {
                enabled = context
                        .getPackageManager()
                        .getApplicationInfo(packageName, 0).enabled;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (enabled) {
                Intent intent = context
                        .getPackageManager()
                        .getLaunchIntentForPackage(
                                packageName);
                context.startActivity(intent);
            } else {
                Toast.makeText(context,
                        appName + " app is not enabled.",
                        Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.slopeappgj);

        TextView theDesc = findViewById(R.id.ferDescr);
        Button gotoAllApps = findViewById(R.id.btnShowApps);
        guideText = findViewById(R.id.theDetis);

        // The R split matches the two storage folders chosen in BiFirsActQwi; the message and
        // button visibility are the same in both branches, and only the guide string resource
        // differs.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            // Only "2" gives the livery text and hides the button; any other value, such as "1",
            // takes the mod branch.
            if (BiFirsActQwi.resultType.equals("2")) {
                theDesc.setText("Successfully Downloaded the livery" + " " + BiFirsActQwi.modName);
                gotoAllApps.setVisibility(View.GONE);

                // FROM_HTML_MODE_COMPACT needs API N; older versions use the one-argument
                // fromHtml.
                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ) {
                    guideText.setText( Html.fromHtml(getString(R.string.guidaliv), Html.FROM_HTML_MODE_COMPACT) );
                } else {
                    guideText.setText( Html.fromHtml(getString(R.string.guidaliv)) );
                }

            } else {
                theDesc.setText("Successfully Installed Mods" + " " + BiFirsActQwi.modName );
                gotoAllApps.setVisibility(View.VISIBLE);
                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ) {
                    guideText.setText( Html.fromHtml(getString(R.string.allmodsj), Html.FROM_HTML_MODE_COMPACT) );
                } else {
                    guideText.setText( Html.fromHtml(getString(R.string.allmodsj)) );
                }
            }
        } else {
            if (BiFirsActQwi.resultType.equals("2")) {
                theDesc.setText("Successfully Downloaded the livery" + " " + BiFirsActQwi.modName);
                gotoAllApps.setVisibility(View.GONE);
                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ) {
                    guideText.setText( Html.fromHtml(getString(R.string.myilivery), Html.FROM_HTML_MODE_COMPACT) );
                } else {
                    guideText.setText( Html.fromHtml(getString(R.string.myilivery)) );
                }
            } else {
                theDesc.setText("Successfully Installed Mods" + " " + BiFirsActQwi.modName );
                gotoAllApps.setVisibility(View.VISIBLE);
                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ) {
                    guideText.setText( Html.fromHtml(getString(R.string.modsduis), Html.FROM_HTML_MODE_COMPACT) );
                } else {
                    guideText.setText( Html.fromHtml(getString(R.string.modsduis)) );
                }
            }
        }

        adBanner=findViewById(R.id.laAdoo);

        // The remote image is loaded with Picasso, and a tap opens AdManager.linkUrl.
        if ( AdManager.showState.equals("true") ) {
            adBanner.setVisibility(View.VISIBLE);
            Picasso.get().load(AdManager.imageUrl).into(adBanner);

            adBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Uri uri = Uri.parse(AdManager.linkUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });
        }

        // Launches the fixed package busCom through launchPackage, then finishes this screen
        // whether the launch worked or a toast was shown.
        gotoAllApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String busApp = "Bus Simulator Indonesia";
                String busCom = "com.maleo.bussimulatorid";
                launchPackage(BiOpeAppQwi.this, busApp, busCom);
                finish();
            }
        });
    }
}
