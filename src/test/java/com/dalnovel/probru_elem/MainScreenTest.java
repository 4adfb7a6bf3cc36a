/*
 * Exercises the main mod-list screen, BiFirsActQwi, against the served config: listing and
 * auto-selecting the first mod, load failures, row selection with its interstitial cadence, mod
 * and livery downloads behind the reward dialog, and exit. The selection, the folder and the
 * result type are static fields of BiFirsActQwi and AdManager that both the screen and the tests
 * read and write. Dialogs are reached as ShadowDialog's latest dialog and clicked by their visible
 * text.
 */
package com.dalnovel.probru_elem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AdManager;

import configserver.ConfigServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.Permission;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * This is the reward dialog's message, which the install gate's texts must include.
     */
    private static final String MESSAGE = "mire estos anuncios de recompensa para continuar";
    @Rule
    public final Host host = new Host();

    /**
     * Static fields outlive a single activity, so each test starts with the banner off, the click
     * count at zero and no interstitial ready.
     */
    @Before
    public void setUp() {
        AdManager.showState = "false";
        AdManager.clickCounter = 0;
        AdManager.interstitialLoaded = false;
    }

    private BiFirsActQwi open() throws Exception {
        BiFirsActQwi main = Robolectric.buildActivity(BiFirsActQwi.class).setup().get();
        // The served config lists two mods, Red Bus and Blue Truck, so two rows mean it has
        // loaded.
        Host.waitFor(() -> main.itemList.getChildCount() == 2);
        return main;
    }

    private static byte[] served(String fileName) throws Exception {
        // This reads the same folder Host's server is opened on, so a downloaded file can be
        // compared with it byte for byte.
        return Files.readAllBytes(Paths.get("stubs/configserver/data", fileName));
    }

    /** Clicks a row's click area. */
    private static void choose(BiFirsActQwi main, int row) {
        main.itemList.getChildAt(row).findViewById(R.id.clickedArea).performClick();
    }

    /** Clicks a main-screen button, then Unlock in the reward dialog it shows; returns that dialog. */
    private static Dialog unlock(BiFirsActQwi main, int button) {
        main.findViewById(button).performClick();
        return clickInDialog("Unlock");
    }

    /** Clicks the button with this text in the dialog shown last. */
    private static Dialog clickInDialog(String text) {
        // Only the latest dialog is searched, so call this right after the click that shows the
        // dialog you want.
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (TextView view : Host.textViews(dialog.getWindow().getDecorView())) {
            if (view.getText().toString().equals(text)) {
                view.performClick();
                return dialog;
            }
        }
        throw new AssertionError("no " + text + " in " + Host.texts(dialog.getWindow().getDecorView()));
    }

    @Test
    public void listsModsSelectsFirstAndShowsBanner() throws Exception {
        // The banner is turned on, with its image and link on the test server, so it can load and
        // be clicked.
        AdManager.showState = "true";
        AdManager.imageUrl = host.server.url("banner.png");
        AdManager.linkUrl = host.server.url("promo.html");
        BiFirsActQwi main = Robolectric.buildActivity(BiFirsActQwi.class).setup().get();
        // The dialog is taken right after setup, before a later dialog could replace it as the
        // latest.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog(); // the last one shown
        assertEquals("Loading...", shadowOf(loading).getMessage());

        ImageView banner = main.findViewById(R.id.nativads);
        // The row count alone is not enough: the images arrive later, so each drawable is waited
        // for.
        Host.waitFor(() -> main.itemList.getChildCount() == 2
                && ((ImageView) main.itemList.getChildAt(1).findViewById(R.id.itemImgs)).getDrawable() != null
                && BiFirsActQwi.backgroundView.getDrawable() != null && banner.getDrawable() != null);
        assertFalse(loading.isShowing());
        // Row titles come first, then the three buttons, in the order textViews walks the layout.
        assertEquals(Arrays.asList("Red Bus", "Blue Truck", "Install", "Livery", "Exit"), Host.texts(main.getWindow().getDecorView()));
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath()), BiFirsActQwi.modsDirectory);
        assertTrue(BiFirsActQwi.modsDirectory.isDirectory());

        // The first mod is selected without any click. In both tests the expected extension is the
        // download URL's suffix, here .bussidvehicle.
        assertEquals("Red Bus", BiFirsActQwi.modName);
        assertEquals(host.server.url("red-bus.bussidvehicle"), BiFirsActQwi.modDownloadUrl);
        assertEquals(".bussidvehicle", BiFirsActQwi.modFileExtension);
        assertEquals(host.server.url("red-bus-livery.png"), BiFirsActQwi.liveryDownloadUrl);
        assertTrue(BiFirsActQwi.liveryAvailable);

        // The banner opens its link as an ACTION_VIEW intent, which is taken here as the next
        // started activity.
        banner.performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(AdManager.linkUrl, view.getDataString());
    }

    @Test
    public void offlineFailedBadAndEmptyConfigsListNoMods() throws Exception {
        // Four config failures run in turn, each on a fresh activity: no network, a missing file,
        // a file that is not JSON, and an empty DATA array.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network info is saved so it can be restored before the later cases, which need to
        // fetch.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        BiFirsActQwi offline = Robolectric.buildActivity(BiFirsActQwi.class).setup().get();
        // With no active network the screen toasts during setup itself, so no wait is needed.
        assertEquals("No Internet to Load Bussid Data!!!", ShadowToast.getTextOfLatestToast());
        assertTrue(offline.items.isEmpty());
        shadowOf(connectivity).setActiveNetworkInfo(online);

        AdManager.remoteConfigUrl = host.server.url("missing.json");
        BiFirsActQwi failed = Robolectric.buildActivity(BiFirsActQwi.class).setup().get();
        // The offline toast stays the latest until the error toast replaces it, so this lambda
        // never sees a null toast.
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Error"));
        assertNull(failed.itemList.getAdapter());

        // A mod file is used as the config: the server returns it, but it is not JSON, so the list
        // gets no adapter and no items.
        AdManager.remoteConfigUrl = host.server.url("red-bus.bussidvehicle");
        BiFirsActQwi bad = Robolectric.buildActivity(BiFirsActQwi.class).setup().get();
        // The dialog is captured before waiting, since the loading dialog is the one that must
        // close.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        Host.waitFor(() -> !loading.isShowing());
        assertNull(bad.itemList.getAdapter());
        assertTrue(bad.items.isEmpty());

        Path folder = Files.createTempDirectory("config");
        // An empty DATA array must give an adapter with zero rows, not the missing adapter of the
        // failure cases.
        Files.write(folder.resolve("empty.json"), "{\"DATA\": []}".getBytes(StandardCharsets.UTF_8));
        ConfigServer emptyServer = new ConfigServer(folder.toString());
        AdManager.remoteConfigUrl = emptyServer.url("empty.json");
        BiFirsActQwi empty = Robolectric.buildActivity(BiFirsActQwi.class).setup().get();
        Host.waitFor(() -> empty.itemList.getAdapter() != null);
        assertEquals(0, empty.itemList.getAdapter().getItemCount());
        emptyServer.stop();
    }

    @Test
    public void rowClickSelectsModAndEverySecondClickTriesAnInterstitialFirst() throws Exception {
        BiFirsActQwi main = open();
        choose(main, 1);
        assertEquals("Blue Truck", BiFirsActQwi.modName);
        assertEquals(host.server.url("blue-truck.bussidmod"), BiFirsActQwi.modDownloadUrl);
        assertEquals(".bussidmod", BiFirsActQwi.modFileExtension);
        assertEquals("", BiFirsActQwi.liveryDownloadUrl);
        assertFalse(BiFirsActQwi.liveryAvailable);
        // The counter goes from 0 to 1 here and back to 0 on the next click, so every second click
        // is the one that tries an interstitial.
        assertEquals(1, AdManager.clickCounter);

        // This is the second click with no interstitial loaded: the selection applies at once and
        // the counter resets.
        choose(main, 0);
        assertEquals("Red Bus", BiFirsActQwi.modName);
        assertEquals(".bussidvehicle", BiFirsActQwi.modFileExtension);
        assertTrue(BiFirsActQwi.liveryAvailable);
        assertEquals(0, AdManager.clickCounter);

        // An interstitial marked loaded that then fails to show still applies the selection.
        AdManager.interstitialLoaded = true;
        // This click moves the counter to 1 and selects Blue Truck at once. The next click is a
        // second click, so with an interstitial ready its Red Bus choice is held until the ad
        // ends.
        choose(main, 1);
        choose(main, 0);
        assertEquals("Blue Truck", BiFirsActQwi.modName);
        // The failure callback is fired by hand with nulls; it must apply the held selection and
        // clear interstitialLoaded.
        AdManager.interstitialAd.listener.onAdDisplayFailed(null, null);
        assertEquals("Red Bus", BiFirsActQwi.modName);
        assertFalse(AdManager.interstitialLoaded);
    }

    @Test
    public void installDownloadsModBehindTheRewardGateOnlyOnUnlock() throws Exception {
        BiFirsActQwi main = open();
        // The installed file's name is modName plus the extension, here Red Bus.bussidvehicle.
        // Deleting it first makes the download path run.
        File modFile = new File(BiFirsActQwi.modsDirectory, "Red Bus.bussidvehicle");
        modFile.delete();

        main.findViewById(R.id.brninMods).performClick();
        Dialog gate = ShadowDialog.getLatestDialog();
        // The texts are the title, the message, then the dismiss and Unlock buttons, in layout
        // order.
        assertEquals(Arrays.asList("Install Now", MESSAGE, "dismiss", "Unlock"), Host.texts(gate.getWindow().getDecorView()));
        clickInDialog("dismiss");
        assertFalse(gate.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Unlock closes the gate, which makes the progress dialog the latest dialog.
        assertFalse(unlock(main, R.id.brninMods).isShowing());
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Download Mods from server…", shadowOf(progress).getMessage());
        // This uses peek, not get, so the intent is still there for Host.next below.
        Host.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertFalse(progress.isShowing());
        assertArrayEquals(served("red-bus.bussidvehicle"), Files.readAllBytes(modFile.toPath()));
        // Result type 1 marks a mod install for the result screen; ResultScreenTest reads 1 as mod
        // and 2 as livery.
        assertEquals("1", BiFirsActQwi.resultType);
        assertTrue(Host.next(main) instanceof BiOpeAppQwi);

        // The file is there now: the result screen opens at once, with no download.
        BiFirsActQwi.resultType = null;
        unlock(main, R.id.brninMods);
        assertEquals(BiOpeAppQwi.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", BiFirsActQwi.resultType);
    }

    @Test
    public void installFailureWritesNothingOutsideTheModsFolderAndOpensNoResult() throws Exception {
        BiFirsActQwi main = open();
        // With this name the file would resolve to escape.bussidvehicle in the mods folder's
        // parent. The test expects a failed download instead, with no file there and no result
        // screen.
        BiFirsActQwi.modName = "../escape";
        File outside = new File(BiFirsActQwi.modsDirectory.getParentFile(), "escape.bussidvehicle");
        unlock(main, R.id.brninMods);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        Host.waitFor(() -> !progress.isShowing());
        assertFalse(outside.exists());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Download failed: "));
    }

    @Test
    public void liveryDownloadsImageOrToastsForAModWithNone() throws Exception {
        BiFirsActQwi main = open();
        // The livery file's name is modName plus .png.
        File livery = new File(BiFirsActQwi.modsDirectory, "Red Bus.png");
        livery.delete();
        // The real livery URL is kept so it can be restored after the failing case with
        // missing.png.
        String link = BiFirsActQwi.liveryDownloadUrl;
        BiFirsActQwi.liveryDownloadUrl = host.server.url("missing.png");
        unlock(main, R.id.brninLivery);
        ProgressDialog failing = (ProgressDialog) ShadowDialog.getLatestDialog();
        // A failed livery download opens no result screen and leaves no file behind.
        Host.waitFor(() -> !failing.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(livery.exists());

        BiFirsActQwi.liveryDownloadUrl = link;
        // The livery gate is titled Download Now, where the install gate says Install Now.
        assertEquals("Download Now", Host.texts(unlock(main, R.id.brninLivery).getWindow().getDecorView()).get(0));
        assertEquals("Download livery from server…", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        Host.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertArrayEquals(served("red-bus-livery.png"), Files.readAllBytes(livery.toPath()));
        assertEquals("2", BiFirsActQwi.resultType);
        assertTrue(Host.next(main) instanceof BiOpeAppQwi);

        // Blue Truck has no livery, so Unlock only toasts and no screen opens.
        choose(main, 1);
        unlock(main, R.id.brninLivery);
        assertEquals("No livery files on modBlue Truck", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void exitFinishesTheTaskAndEndsTheProcessWithZero() throws Exception {
        BiFirsActQwi main = Robolectric.buildActivity(BiFirsActQwi.class).setup().get();
        // The status starts at -1, so a recorded 0 proves an exit code was actually passed.
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            // Every other permission check passes, including the one for removing this manager in
            // the finally block.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                // The exit code is recorded and the exit refused, so the JVM keeps running; the
                // SecurityException leaves performClick and is caught below as a RuntimeException.
                status[0] = code;
                throw new SecurityException("exit trapped");
            }
        });
        try {
            main.findViewById(R.id.exitApp).performClick();
            fail("the process did not end");
        } catch (RuntimeException expected) {
            // The exit, trapped.
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(0, status[0]);
        assertTrue(main.isFinishing());
    }
}
