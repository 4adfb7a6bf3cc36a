/*
 * Checks the result screen, BiOpeAppQwi, shown after a download. It covers the text, guide, game
 * button and banner for result type 1 (mod) and 2 (livery), and what the game button does when the
 * package is missing, disabled or launchable. The screen reads the static BiFirsActQwi.modName and
 * resultType while it is built, so both are set before each build.
 */
package com.dalnovel.probru_elem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AdManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {
    /**
     * This is the package the game button looks for.
     */
    private static final String GAME = "com.maleo.bussimulatorid";
    @Rule
    public final Host host = new Host();

    @Before
    public void setUp() {
        AdManager.showState = "false";
        // The tests expect this name at the end of the description text.
        BiFirsActQwi.modName = "Red Bus";
    }

    private static BiOpeAppQwi open(String resultType) {
        BiFirsActQwi.resultType = resultType;
        return Robolectric.buildActivity(BiOpeAppQwi.class).setup().get();
    }

    private static String guide(int id) {
        // This renders the HTML string resource to plain text in compact mode, the form the guide
        // view is expected to show.
        return Html.fromHtml(RuntimeEnvironment.getApplication().getString(id), Html.FROM_HTML_MODE_COMPACT).toString();
    }

    @Test
    public void modResultShowsItsGuideTheGameButtonAndTheBanner() throws Exception {
        // The banner is turned on and pointed at the test server's image and link.
        AdManager.showState = "true";
        AdManager.imageUrl = host.server.url("banner.png");
        AdManager.linkUrl = host.server.url("promo.html");
        BiOpeAppQwi result = open("1");
        assertEquals("Successfully Installed Mods Red Bus", ((TextView) result.findViewById(R.id.ferDescr)).getText().toString());
        assertEquals(guide(R.string.allmodsj), result.guideText.getText().toString());
        assertEquals(View.VISIBLE, result.findViewById(R.id.btnShowApps).getVisibility());

        ImageView banner = result.adBanner;
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The image arrives later, so the click waits until it is drawn.
        Host.waitFor(() -> banner.getDrawable() != null);
        banner.performClick();
        Intent view = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(AdManager.linkUrl, view.getDataString());
    }

    @Test
    public void liveryResultShowsItsGuideWithoutTheGameButton() {
        BiOpeAppQwi result = open("2");
        assertEquals("Successfully Downloaded the livery Red Bus", ((TextView) result.findViewById(R.id.ferDescr)).getText().toString());
        assertEquals(guide(R.string.guidaliv), result.guideText.getText().toString());
        // For a livery result the game button is GONE. The banner is GONE as well, with showState
        // left false by setUp.
        assertEquals(View.GONE, result.findViewById(R.id.btnShowApps).getVisibility());
        assertEquals(View.GONE, result.adBanner.getVisibility());
    }

    @Test
    public void gameButtonLaunchesAnInstalledEnabledGameOrToastsAndClosesEitherWay() {
        BiOpeAppQwi result = open("1");
        // In the first case the package is not installed at all.
        result.findViewById(R.id.btnShowApps).performClick();
        assertEquals("Bus Simulator Indonesia app is not installed.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(result).getNextStartedActivity());
        // The screen finishes after the click whatever the outcome.
        assertTrue(result.isFinishing());

        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // When the package is installed but disabled, the screen gives a different toast and still
        // opens nothing.
        PackageInfo game = new PackageInfo();
        game.packageName = GAME;
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = GAME;
        game.applicationInfo.enabled = false;
        packages.installPackage(game);
        // Each case uses a fresh screen, because the previous one is finishing.
        result = open("1");
        result.findViewById(R.id.btnShowApps).performClick();
        assertEquals("Bus Simulator Indonesia app is not enabled.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(result).getNextStartedActivity());
        assertTrue(result.isFinishing());

        // Installing the same package name again replaces the disabled entry.
        game.applicationInfo.enabled = true;
        packages.installPackage(game);
        ComponentName gameMain = new ComponentName(GAME, GAME + ".Main");
        // A MAIN/LAUNCHER activity is registered so the package manager can resolve a launch
        // target for the package.
        packages.addActivityIfNotPresent(gameMain);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(gameMain, launcher);
        result = open("1");
        result.findViewById(R.id.btnShowApps).performClick();
        assertEquals(gameMain, shadowOf(result).getNextStartedActivity().getComponent());
        assertTrue(result.isFinishing());
    }
}
