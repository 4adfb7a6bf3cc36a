/*
 * Checks the launcher splash, BiSplashQwi. With storage permission granted it opens the main
 * screen after its timer and loads the config that turns the banner on. Without the permission it
 * asks for it and moves on only when the answer is a grant.
 */
package com.dalnovel.probru_elem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;

import app.ads.AdManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @Rule
    public final Host host = new Host();

    @Before
    public void setUp() {
        // It starts as false so the wait below can see the splash's config load turn it true.
        AdManager.showState = "false";
    }

    @Test
    public void withPermissionLoadsNativeConfigAndOpensMainAfterTimer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Activity splash = Host.launch();
        assertTrue(splash instanceof BiSplashQwi);

        // Nothing has started at 2000 ms and the main screen has started by 3000 ms, so the timer
        // ends in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(BiFirsActQwi.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The config load is waited for because it finishes outside these looper steps; it must
        // set the banner to the server's image and link.
        Host.waitFor(() -> AdManager.showState.equals("true"));
        assertEquals(host.server.url("banner.png"), AdManager.imageUrl);
        assertEquals(host.server.url("promo.html"), AdManager.linkUrl);
    }

    @Test
    public void withoutPermissionAsksAndOpensMainOnlyOnGrant() throws Exception {
        Activity splash = Host.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(112, shadowOf(splash).getLastRequestedPermission().requestCode);
        assertEquals(STORAGE[0], shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        // This pops the intent that requestPermissions starts, so the null checks below see only
        // what the splash itself starts.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());

        splash.onRequestPermissionsResult(112, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(splash).getNextStartedActivity());
        // A denial leaves the splash open and starts nothing.
        assertFalse(splash.isFinishing());

        splash.onRequestPermissionsResult(112, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(Host.next(splash) instanceof BiFirsActQwi);
        assertTrue(splash.isFinishing());
    }
}
