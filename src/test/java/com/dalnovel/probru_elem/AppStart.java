/*
 * Walks the app's launch path under Robolectric and prints screen texts instead of asserting: the
 * launcher activity starts, the looper passes the splash timer, storage permission is granted by
 * hand, and the main activity is built and polled until its list fills.
 */
package com.dalnovel.probru_elem;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): runs the app in Robolectric from its launcher activity, as a user would,
 * and prints what each screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Rule
    public final Host host = new Host();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = Host.launch();
        System.out.println("Splash screen: " + Host.texts(splash.getWindow().getDecorView()));

        // Three seconds is enough for the splash timer, which SplashTest finds firing between 2
        // and 3 seconds, and for its permission request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("Splash asks for: " + shadowOf(splash).getLastRequestedPermission().requestedPermissions[0] + "; granted");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permission is granted in the shadow first so the app's permission state agrees with
        // this result array; 112 is the request code the splash asks with.
        splash.onRequestPermissionsResult(112, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});

        BiFirsActQwi main = (BiFirsActQwi) Host.next(splash);
        Host.waitFor(() -> main.itemList.getAdapter() != null && main.itemList.getChildCount() > 0);
        System.out.println("Main screen: " + Host.texts(main.getWindow().getDecorView()));
        System.out.println("Mods listed: " + main.itemList.getAdapter().getItemCount() + "; selected: " + BiFirsActQwi.modName);
    }
}
