/*
 * Base class for Robolectric tests of the app. Before each test it starts and resets Backend and
 * NtpServer, clears the cached AdManager, AdContextHolder and RequestQueueManager instances, and
 * signs PHONE in. Its static helpers seed and read players on Backend, run the main looper while
 * polling a condition, and find dialog texts, buttons and the next started activity.
 */
package com.garterix.ucpubg;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.scratch.ads.AdContextHolder;
import app.scratch.ads.AdManager;
import app.scratch.network.RequestQueueManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.Backend;
import standin.NtpServer;

/** Shared set-up: the stand-in servers, a signed-in player, waiting on the main looper, dialogs. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    public static final String PHONE = "15550001";

    @Before
    public void standIns() {
        Backend.start();
        NtpServer.start();
        // reset runs after start before every test, so players and withdrawals from an earlier
        // test are gone.
        Backend.reset();
        // Set back to answering, because a test may make it silent and the flag would otherwise
        // stay set for later tests.
        NtpServer.silent = false;
        // Cleared so that no instance made in an earlier test carries over into this one.
        AdManager.instance = null;
        AdContextHolder.instance = null;
        RequestQueueManager.instance = null;
        // Gives every media data source default media info, so media players the screens create
        // can be set up under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        signIn(PHONE);
    }

    public static void signIn(String phone) {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        // The credential is built from the number with a plus prepended, so PHONE signs in as
        // +15550001.
        FirebaseAuth.getInstance().signInWithCredential(new PhoneAuthCredential("+" + phone));
    }

    /** A player on the backend: Phone, then field/value pairs. */
    public static void player(String phone, String... fields) {
        Map<String, String> player = new HashMap<>();
        player.put("Phone", phone);
        player.put("Name", "Player " + phone);
        // Fields must come in key/value pairs, and an odd count throws
        // ArrayIndexOutOfBoundsException on the last key. A pair can replace a default: player(p,
        // "Name", "Low") stores Name as Low instead of "Player " + p.
        for (int i = 0; i < fields.length; i += 2) {
            player.put(fields[i], fields[i + 1]);
        }
        Backend.putPlayer(player);
    }

    public static String field(String phone, String name) {
        return Backend.player(phone).get(name);
    }

    public static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void waitFor(BooleanSupplier condition) {
        // 500 rounds of an idle pass plus a 20 ms sleep make the 10 s limit. The sleep gives work
        // on other threads time to post its results back to the main looper.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    public static void idle() {
        waitFor(() -> true);
        // Ten idle passes 20 ms apart, about 200 ms in all, let pending work settle when there is
        // no condition to wait for.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a shown dialog whose texts contain the given text. */
    public static Dialog dialogWith(String text) {
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text);
        });
        return ShadowDialog.getLatestDialog();
    }

    public static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            // Walks the views depth first, adding each TextView's text followed by a newline;
            // buttons and edit fields count as TextViews.
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    public static void click(Dialog dialog, String buttonText) {
        Button button = button(dialog.getWindow().getDecorView(), buttonText);
        assertTrue("no button " + buttonText, button != null);
        button.performClick();
    }

    public static Button button(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static Class<?> nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each started activity is read
        // only once. An intent without a component, such as an implicit view intent, gives null.
        android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : classOf(intent.getComponent().getClassName());
    }

    public static Class<?> classOf(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
