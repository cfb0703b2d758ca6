/*
 * Checks the puzzle screen, the offline redirect of several screens, the push-message receiver,
 * the network date from NtpClock and the user agent built from a component container. The puzzle
 * test swaps cells until the board matches its order, then expects a Congrats dialog whose OK
 * closes the screen. The offline test clears the active network and expects each screen to start
 * SplashActivity and finish. networkDate turns NtpClock's callback into a blocking call, which the
 * date test reuses for three zones and for a silent NtpServer.
 */
package com.garterix.ucpubg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;

import app.network.NtpClock;
import app.spin.core.ads.PreferenceHelper;

import c.c.d.v.LibraryInfo;
import c.c.d.v.LibraryVersion;
import c.c.d.v.LibraryVersionComponent;
import c.c.d.v.UserAgentPublisher;

import com.garterix.ucpubg.gameboy_x.R;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.messaging.RemoteMessage;
import com.garterix.ucpubg.notification.MyReceiver;
import com.garterix.ucpubg.puzzle.PuzzleActivity;
import com.garterix.ucpubg.puzzle.PuzzleLayout;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.NtpServer;

/** Puzzle, push message, network date, library user agent. */
public class PuzzlePushTest extends AppTestBase {

    @Test
    public void thePuzzleIsShuffledAndSolvingItShowsTheWin() {
        PuzzleActivity puzzle = start(PuzzleActivity.class);
        PuzzleLayout board = puzzle.puzzleLayout;
        // cells may still be null right after start, so the test waits before reading cells, order
        // or pieces.
        waitFor(() -> board.cells != null);
        assertTrue(((android.view.ViewGroup) puzzle.findViewById(R.id.prof_banner_ad)).getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertEquals(16, board.getChildCount());
        assertFalse(board.isComplete());
        // Fixes positions left to right: when position cell holds the wrong piece, the loop finds
        // the position other whose order entry is cell and clicks both, relying on two clicks
        // swapping them. Example: order [2, 0, 1] gives other 1 for cell 0 and becomes [0, 2, 1];
        // cell 1 then finds other 2. Earlier positions are already right, so other is always past
        // cell.
        for (int cell = 0; cell < board.order.length; cell++) {
            if (board.order[cell] != cell) {
                int other = 0;
                while (board.order[other] != cell) {
                    other++;
                }
                // Checked before every swap, so the win dialog must not appear while any piece is
                // still out of place.
                assertNull(ShadowDialog.getLatestDialog());
                board.cells[cell].performClick();
                board.cells[other].performClick();
            }
        }
        // The cells must really show the swapped pieces, not only update order: cell 5 draws the
        // bitmap of pieces[5].
        assertEquals(board.pieces[5], ((android.graphics.drawable.BitmapDrawable) board.cells[5].getDrawable()).getBitmap());
        click(dialogWith("Congrats"), "OK");
        assertTrue(puzzle.isFinishing());
    }

    @Test
    public void offlineScreensAskForTheNetworkAndHandOverToSplash() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        PuzzleActivity puzzle = start(PuzzleActivity.class);
        assertTrue(texts(puzzle.getWindow().getDecorView()).contains("Please enable your network connection"));
        assertEquals(SplashActivity.class, nextStarted(puzzle));
        assertTrue(puzzle.isFinishing());
        // Eight more screens get the same offline check; each screen's simple name is the
        // assertion message, so a failure names the screen.
        List<Class<? extends Activity>> screens = Arrays.asList(PlayActivity.class, RotateSpinActivity.class,
                ScratchActivity.class, BuySpinActivity.class, NoGuesssingActivity.class, AccountActivity.class,
                TopRankedActivity.class, UserInfoActivity.class);
        for (Class<? extends Activity> screen : screens) {
            Activity offline = start(screen);
            assertEquals(screen.getSimpleName(), SplashActivity.class, nextStarted(offline));
            assertTrue(screen.getSimpleName(), offline.isFinishing());
        }
    }

    @Test
    public void aPushMessageBecomesANotificationAndANewTokenIsKept() {
        MyReceiver receiver = Robolectric.buildService(MyReceiver.class).create().get();
        receiver.onMessageReceived(new RemoteMessage("Bonus", "Spin now"));
        NotificationManager manager = (NotificationManager) receiver.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("1", shown.getChannelId());
        assertEquals("Bonus", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Spin now", shown.extras.getString(Notification.EXTRA_TEXT));

        // A refreshed token is expected in preferences under the key FCM.
        receiver.onNewToken("token-9");
        assertEquals("token-9", PreferenceHelper.get("FCM", receiver));
    }

    /**
     * onSuccess yields the day string and onFailure the literal failed, so one String carries both
     * outcomes; get throws a TimeoutException if neither callback runs within 10 seconds.
     */
    public static String networkDate(TimeZone zone) throws Exception {
        CompletableFuture<String> date = new CompletableFuture<>();
        NtpClock.requestNetworkDate(zone, new NtpClock.TimeCallback() {
            @Override
            public void onSuccess(String day) {
                date.complete(day);
            }

            @Override
            public void onFailure(Exception ex) {
                date.complete("failed");
            }
        });
        return date.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void theNetworkDateIsTodayInTheGivenZone() throws Exception {
        // Kiritimati is 14 hours ahead of GMT and Pago Pago 11 hours behind, so these two always
        // fall on different days. At 12:00 GMT it is 02:00 the next day in Kiritimati and 01:00
        // the same day in Pago Pago, so the result must follow the given zone.
        for (String id : Arrays.asList("GMT", "Pacific/Kiritimati", "Pacific/Pago_Pago")) {
            SimpleDateFormat today = new SimpleDateFormat("dd-MM-yyyy");
            today.setTimeZone(TimeZone.getTimeZone(id));
            assertEquals(today.format(new Date()), networkDate(TimeZone.getTimeZone(id)));
        }
        // With NtpServer.silent set, the request must end in onFailure, which networkDate reports
        // as failed.
        NtpServer.silent = true;
        assertEquals("failed", networkDate(TimeZone.getTimeZone("GMT")));
    }

    @Test
    public void theUserAgentListsTheContainersLibraries() {
        // A LinkedHashSet keeps insertion order, which fixes the order of names in the expected
        // string.
        Set<LibraryInfo> versions = new LinkedHashSet<>();
        versions.add(new LibraryVersion("fire-core", "19.3.0"));
        versions.add(new LibraryVersion("kotlin", "1.4.21"));
        ComponentContainer container = new ComponentContainer() {
            @Override
            public <T> Set<T> setOf(Class<T> type) {
                // Only a request for LibraryInfo gets the two versions; any other type gets an
                // empty set.
                return (Set<T>) (type == LibraryInfo.class ? versions : new LinkedHashSet<>());
            }
        };
        UserAgentPublisher publisher = LibraryVersionComponent.INSTANCE.create(container);
        // Each library becomes name/version, joined by single spaces in set order.
        assertEquals("fire-core/19.3.0 kotlin/1.4.21", publisher.getUserAgent());
    }
}
