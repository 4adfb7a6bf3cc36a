/*
 * A JUnit rule that, before each test, opens a ConfigServer on stubs/configserver/data, points
 * AdManager's config URL at it and registers Picasso's provider, and afterwards stops the server.
 * Its static helpers build the activities the app starts, advance the main looper while background
 * work finishes, and read a screen's shown texts.
 */
package com.dalnovel.probru_elem;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.AdManager;

import com.microsoft.appcenter.AppCenter;
import com.squareup.picasso.PicassoProvider;

import configserver.ConfigServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A rule doing the host's part that Android does and Robolectric does not, for tests and the
 * start: the config server stand-in, the manifest's content provider, and App Center sending to
 * loopback.
 */
public class Host extends ExternalResource {
    public ConfigServer server;

    @Override
    protected void before() throws Exception {
        server = new ConfigServer("stubs/configserver/data");
        // This is set before any activity is built, so every config fetch in a test goes to this
        // server.
        AdManager.remoteConfigUrl = server.url("config.json");
        // Picasso takes its context from this provider's onCreate, so image loads in activities
        // need it registered first.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.dalnovel.probru_elem.com.squareup.picasso");
        AppCenter.setLogUrl("https://127.0.0.1:9");
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper and lets background threads work until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // This runs at most 500 rounds, each moving the looper 50 ms of fake time and sleeping 10
        // ms of real time: about 25 s of looper time and at least 5 s of wall time. The sleep
        // gives threads that run on real time a chance to post their results.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Builds and starts the activity that intent names. */
    public static Activity start(Intent intent) throws Exception {
        // This throws ClassCastException if the named class is not an Activity; passing the intent
        // on lets the activity read it through getIntent.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the launcher activity, as the manifest names it. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Builds and starts the activity that the given one started last. */
    public static Activity next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // taken only once.
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** The shown TextViews (buttons among them) under view, in layout order. */
    public static List<TextView> textViews(View view) {
        List<TextView> found = new ArrayList<>();
        // An INVISIBLE or GONE view hides its whole subtree, because the walk returns before its
        // children. Buttons extend TextView, so they are listed too, each view ahead of its
        // children.
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (view instanceof TextView) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(textViews(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** What a person reads under view: the texts of its shown TextViews. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (TextView textView : textViews(view)) {
            texts.add(textView.getText().toString());
        }
        return texts;
    }
}
