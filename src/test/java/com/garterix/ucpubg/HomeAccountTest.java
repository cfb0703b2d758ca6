/*
 * Robolectric tests for the home, account, top-ranked and help screens. Each test seeds Backend
 * players, starts a screen, then checks views, toasts, dialogs, Backend fields and the activity
 * started next. Account tests use daysAgo to set the last withdraw date relative to the current
 * date.
 */
package com.garterix.ucpubg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.network.HomeErrorHandler;
import app.network.PlayerViewHolder;
import app.spin.core.ads.PreferenceHelper;

import com.android.volley.NoConnectionError;
import com.garterix.ucpubg.gameboy_x.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;
import standin.NtpServer;

/** Home, withdraw, top ranked, help. */
public class HomeAccountTest extends AppTestBase {

    @Test
    public void homeLeadsToPlayWithdrawAndRankedWhenTheVersionIsCurrent() {
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> home.progressBar.getVisibility() == View.GONE);
        // No dialog may have been shown, so neither the update dialog nor the connection dialog
        // appeared.
        assertEquals(null, ShadowDialog.getLatestDialog());
        home.findViewById(R.id.btn_play).performClick();
        // nextStarted takes each intent off the queue, so every later check reads only the
        // activity its own click started.
        assertEquals(PlayActivity.class, nextStarted(home));
        home.findViewById(R.id.btn_account).performClick();
        assertEquals(AccountActivity.class, nextStarted(home));
        home.findViewById(R.id.btn_top_ranked).performClick();
        assertEquals(TopRankedActivity.class, nextStarted(home));
    }

    @Test
    public void anOtherServerVersionAsksForAnUpdateInTheStore() {
        // A server version different from the app's own brings up the update dialog. Its OK button
        // opens a view intent for the app's store page.
        Backend.version = "1.0.5";
        HomeActivity home = start(HomeActivity.class);
        click(dialogWith("Please Update App First"), "OK");
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());
    }

    @Test
    public void aConnectionErrorLeadsBackToSplash() {
        HomeActivity home = start(HomeActivity.class);
        // The error handler is called directly with a NoConnectionError, so no real request has to
        // fail.
        new HomeErrorHandler(home).onErrorResponse(new NoConnectionError());
        click(dialogWith("Internet Connection Error"), "OK");
        assertEquals(SplashActivity.class, nextStarted(home));
    }

    @Test
    public void aWithdrawRequestIsPostedWithTheUcLeft() {
        PreferenceHelper.put("FCM", "token-7", org.robolectric.RuntimeEnvironment.getApplication());
        // a last withdraw a month ago (the same day of the month, or close to it) is over a week ago
        player(PHONE, "Name", "Ravi", "UC", "400", "Total_UC", "500", "date", daysAgo(30));
        AccountActivity account = start(AccountActivity.class);
        waitFor(() -> "Ravi".equals(account.tv_name.getText().toString()) && account.current_day != null);
        assertEquals("Personal UC: 400", account.tv_current_uc.getText().toString());
        assertEquals("Total Earning: 500 UC", account.tv_totalearned_uc.getText().toString());
        assertFalse(account.btn_withdraw.isEnabled());

        // package690 is tapped, then package340, so the later choice wins. 400 - 340 leaves 60 UC,
        // the value the screen and Backend must show.
        account.package690.performClick();
        account.package340.performClick();
        assertTrue(account.btn_withdraw.isEnabled());
        account.btn_withdraw.performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.etpubgid)).setText("5123");
        form.findViewById(R.id.btn_ok).performClick();
        // Only the id is filled in, so the form is refused and its OK button stays enabled for
        // another try.
        assertEquals("Enter Required Fields", ShadowToast.getTextOfLatestToast());
        assertTrue(form.findViewById(R.id.btn_ok).isEnabled());

        ((EditText) form.findViewById(R.id.etpubgname)).setText("RaviX");
        ((EditText) form.findViewById(R.id.et_email)).setText("ravi@mail.com");
        form.findViewById(R.id.btn_ok).performClick();
        // the screen reloads the player once the request is answered
        waitFor(() -> "Personal UC: 60".equals(account.tv_current_uc.getText().toString()) && Backend.withdrawals().size() == 1);
        assertEquals("60", field(PHONE, "UC"));
        Map<String, String> request = Backend.withdrawals().get(0);
        assertEquals("340", request.get("uc"));
        assertEquals("5123", request.get("pubgid"));
        assertEquals("RaviX", request.get("pubgname"));
        assertEquals("token-7", request.get("fcm"));
        // A withdraw stamps the screen's current time string as the new last date and leaves
        // Total_UC at 500.
        assertEquals(account.curr_time, field(PHONE, "date"));
        assertEquals("500", field(PHONE, "Total_UC"));
    }

    @Test
    public void tooLittleUcOrARecentWithdrawIsRefused() {
        // a withdraw earlier today, whatever the day of the month
        player(PHONE, "UC", "100", "Total_UC", "100", "date", daysAgo(0));
        AccountActivity account = start(AccountActivity.class);
        waitFor(() -> account.personal_uc != null && account.current_day != null);
        // The 690 pack with only 100 UC is refused for the amount. The same-day date would also be
        // refused, so seeing the Insufficient UC dialog shows the amount is checked first.
        account.package690.performClick();
        account.btn_withdraw.performClick();
        click(dialogWith("Insufficient UC"), "OK");

        // package63 gets past the amount check, so this refusal comes from the withdraw made
        // earlier today.
        account.package63.performClick();
        account.btn_withdraw.performClick();
        assertEquals("Try After One Week Of Previous Withdraw Request", ShadowToast.getTextOfLatestToast());

        account.tv_help.performClick();
        assertEquals(HelpActivity.class, nextStarted(account));
    }

    @Test
    public void anUnknownPlayerOrDayIsRefusedWithoutStoppingTheScreen() {
        // With no network time and no Backend player for PHONE, the screen finishes loading but
        // still asks for an amount even after package63 is tapped.
        NtpServer.silent = true;
        AccountActivity unknown = start(AccountActivity.class);
        waitFor(() -> !unknown.progressDialog.isShowing());
        unknown.package63.performClick();
        unknown.btn_withdraw.performClick();
        click(dialogWith("Please First Select Amount for withdraw"), "OK");

        // NtpServer is still silent, so this known player has no current day to compare with the
        // 2000 date. The result is the date toast, and the screen keeps running.
        player(PHONE, "UC", "100", "Total_UC", "100", "date", "01-01-2000");
        AccountActivity account = start(AccountActivity.class);
        waitFor(() -> account.personal_uc != null);
        account.package63.performClick();
        account.btn_withdraw.performClick();
        assertEquals("Sorry Your Date Issue Please Try Again", ShadowToast.getTextOfLatestToast());
    }

    // The date some days ago as the screens read it from the network date (in the device's zone)
    public static String daysAgo(int days) {
        // 86400000 is the number of milliseconds in a day. The L keeps the product in long,
        // because 30 * 86400000 as an int would pass 2147483647 and wrap.
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date(System.currentTimeMillis() - days * 86400000L));
    }

    @Test
    public void theRankedListShowsRankNameAndTotalUc() {
        // Players are seeded out of order. The list must sort them by Total_UC, highest first, and
        // number them from 1.
        player("15550011", "Name", "Low", "Total_UC", "5");
        player("15550012", "Name", "Top", "Total_UC", "50");
        player("15550013", "Name", "Mid", "Total_UC", "20");
        TopRankedActivity ranked = start(TopRankedActivity.class);
        waitFor(() -> ranked.rankedAdapter != null);
        assertEquals(3, ranked.rankedAdapter.getItemCount());
        // Measuring and laying out the list makes it bind its rows; without this,
        // findViewHolderForAdapterPosition finds no holder.
        ranked.rankedList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        ranked.rankedList.layout(0, 0, 480, 800);
        String[][] rows = {{"1", "Top", "50"}, {"2", "Mid", "20"}, {"3", "Low", "5"}};
        for (int i = 0; i < rows.length; i++) {
            PlayerViewHolder row = (PlayerViewHolder) ranked.rankedList.findViewHolderForAdapterPosition(i);
            assertEquals(rows[i][0], row.rankView.getText().toString());
            assertEquals(rows[i][1], row.nameView.getText().toString());
            assertEquals(rows[i][2], row.earnedView.getText().toString());
        }
        // rankedUsers grows to 101 entries directly, yet the adapter reports 100, so the list
        // shows at most 100 players.
        while (ranked.rankedUsers.size() < 101) {
            ranked.rankedUsers.add(new app.network.PlayerEntry("More", "1"));
        }
        assertEquals(100, ranked.rankedAdapter.getItemCount());
    }

    @Test
    public void theHelpTextShows() {
        HelpActivity help = start(HelpActivity.class);
        assertTrue(texts(help.getWindow().getDecorView()).contains("You can withdraw once a week."));
    }
}
