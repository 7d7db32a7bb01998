/*
 * Shared base for the Robolectric tests. It starts one DeliveryServer per test run and resets both
 * it and the default EventBus before every test. Its helpers drive the main looper, read toasts,
 * follow started activities and collect on-screen text. Tests click views and then call waitFor,
 * which keeps idling the main looper until the expected state appears.
 */
package com.garleria.deliveryboy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garleria.deliveryboy.stubs.DeliveryServer;

import java.net.URI;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the app's tests: one stand-in delivery server for the whole run, reloaded from
 * stubs/data.json before each test, and helpers that let the main looper run while replies come.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, so the server lives across tests and is started only once.
     */
    private static DeliveryServer server;

    public static DeliveryServer server() {
        if (server == null) {
            // The port comes from the deliveryboy.domain system property; a URI without an
            // explicit port gives -1.
            int port = URI.create(System.getProperty("deliveryboy.domain")).getPort();
            // The data file path is relative to the working directory of the test run.
            server = DeliveryServer.start(port, Paths.get("stubs/data.json"));
        }
        return server;
    }

    @Before
    public void freshServerAndBus() throws Exception {
        server().reset();
        // EventBus.getDefault() is static: subscribers left by an earlier test must not get events.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the static field null, the next EventBus.getDefault() builds a new, empty bus.
        bus.set(null, null);
    }

    /** Lets the main looper run until the condition holds, or fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first runs posted work, and the condition is checked before the deadline, so
            // a condition that turns true on the last pass still passes.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a toast and returns its text. */
    public static String toast() {
        // Any toast already shown in this test satisfies the wait, so the text returned is that of
        // whichever toast came last.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts the activity that the given one started last. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric removes the intent it returns from its queue, so each started activity can
        // be followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of every visible TextView under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // GONE or INVISIBLE views are skipped along with their whole subtree, and empty texts are
        // left out; the rest are collected depth first.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
