/*
 * Robolectric tests for the play hub and its games. They cover the rewarded-ad spin bonus and its
 * daily limit, spin packs bought with UC, the number guess and its try limit, and the banner,
 * interstitial and native ads. Outcomes are checked through toasts, dialogs, activity fields and
 * the player's fields on Backend.
 */
package com.garterix.ucpubg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.scratch.ads.AdManager;
import app.spin.core.ads.PreferenceHelper;

import com.facebook.ads.AdView;
import com.garterix.ucpubg.gameboy_x.R;
import com.garterix.ucpubg.puzzle.PuzzleActivity;
import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/** Play hub and rewarded ad, buy spins, number guess, ads. */
public class PlayTest extends AppTestBase {

    @Test
    public void eachTileOpensItsGame() {
        PlayActivity play = start(PlayActivity.class);
        View[] tiles = {play.spinLayout, play.scratchLayout, play.buySpinLayout, play.numGuessedLayout, play.puzzleLayout};
        Class<?>[] games = {RotateSpinActivity.class, ScratchActivity.class, BuySpinActivity.class, NoGuesssingActivity.class, PuzzleActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].performClick();
            assertEquals(games[i], nextStarted(play));
        }
    }

    @Test
    public void threeWatchedAdsADayEachAddASpin() {
        player(PHONE, "UC", "10", "Buy_spin", "2");
        PlayActivity play = start(PlayActivity.class);
        waitFor(() -> play.currentDate != null && "2".equals(play.buySpinCount));
        // Each round starts from 2 spins plus the earlier rewards, so rounds 1 to 3 expect 3, 4
        // and 5 spins while UC stays at 10.
        for (int reward = 1; reward <= 3; reward++) {
            waitFor(() -> play.rewardedVideoAd.isAdLoaded());
            play.adLayout.performClick();
            String spins = String.valueOf(2 + reward);
            click(dialogWith("You Earned 1 Spin"), "OK");
            assertEquals(spins, field(PHONE, "Buy_spin"));
            assertEquals("10", field(PHONE, "UC"));
            assertTrue(play.mediaPlayer.isPlaying());
            assertTrue(play.konfettiView.isActive());
            // Clears the latest dialog so the next round's dialogWith cannot match this round's
            // reward dialog.
            ShadowDialog.reset();
            waitFor(() -> spins.equals(play.buySpinCount));
            // Tapped again right after a reward; in the first two rounds this gives the ad-loading
            // toast.
            play.adLayout.performClick();
            if (reward < 3) {
                assertEquals("Please Wait Ad is loading...", ShadowToast.getTextOfLatestToast());
            }
        }
        // After three rewards the next tap hits the daily limit, and the spin count stays at 2 + 3
        // = 5.
        assertEquals("Limit Over Please come back tomorrow", ShadowToast.getTextOfLatestToast());
        assertEquals("5", field(PHONE, "Buy_spin"));
    }

    @Test
    public void anAdIsNotShownBeforeThePlayersSpinsAreLoaded() {
        PlayActivity play = start(PlayActivity.class);
        waitFor(() -> play.currentDate != null && play.rewardedVideoAd.isAdLoaded());
        play.adLayout.performClick();
        idle();
        // No Backend player exists in this test, so the spin count is not loaded and the ad tap
        // only shows the wait toast.
        assertEquals("Please Wait...", ShadowToast.getTextOfLatestToast());
        // "0" is also what PreferenceHelper returns for a key never saved, so no non-zero reward
        // count was stored.
        assertEquals("0", PreferenceHelper.get("rewardcount", play));
    }

    @Test
    public void eachSpinPackCostsItsUcAndAddsItsSpins() {
        player(PHONE, "UC", "30", "Buy_spin", "1");
        BuySpinActivity buy = start(BuySpinActivity.class);
        // The screen opens with a price dialog that has to be closed first.
        click(dialogWith("Buy 1 Spin with 5 UC"), "OK");
        waitFor(() -> "30".equals(buy.uc));
        buy.btn_buy.performClick();
        assertEquals("Select One to Buy Spin", ShadowToast.getTextOfLatestToast());
        assertTrue(buy.btn_buy.isEnabled());

        View[] packs = {buy.buy3_spin, buy.buy2_spin, buy.buy1_spin};
        // Traced from 30 UC and 1 spin: 3 spins cost 10 (20 UC, 4 spins), 2 cost 8 (12 UC, 6
        // spins), and 1 costs 5 (7 UC, 7 spins).
        String[][] after = {{"20", "4"}, {"12", "6"}, {"7", "7"}};
        for (int i = 0; i < packs.length; i++) {
            packs[i].performClick();
            buy.btn_buy.performClick();
            click(dialogWith("You Buy Spins Successfully"), "OK");
            assertTrue(buy.btn_buy.isEnabled());
            assertEquals(after[i][0], field(PHONE, "UC"));
            assertEquals(after[i][1], field(PHONE, "Buy_spin"));
            String uc = after[i][0];
            waitFor(() -> uc.equals(buy.uc) && ("Purchased Spins: " + buy.purchased_spin).equals(buy.tv_purchased.getText().toString()));
            ShadowDialog.reset();
        }
        buy.buy2_spin.performClick();
        buy.btn_buy.performClick();
        Dialog insufficient = dialogWith("Insufficient UC");
        // Back does not close the insufficient-UC dialog; only OK does, and the failed buy leaves
        // UC at 7.
        insufficient.onBackPressed();
        assertTrue(insufficient.isShowing());
        click(insufficient, "OK");
        assertTrue(buy.btn_buy.isEnabled());
        assertEquals("7", field(PHONE, "UC"));
    }

    public static void type(NoGuesssingActivity guess, String number) {
        MaterialButton[] keys = {guess.zeroButton, guess.oneButton, guess.twoButton, guess.threeButton, guess.fourButton,
                guess.fiveButton, guess.sixButton, guess.sevenButton, guess.eightButton, guess.nineButton};
        // AC clears earlier input, and each digit picks its key by value, so '3' taps keys[3], the
        // threeButton.
        guess.acButton.performClick();
        for (char digit : number.toCharArray()) {
            keys[digit - '0'].performClick();
        }
        guess.button.performClick();
    }

    @Test
    public void theRightGuessWinsFiveUc() {
        player(PHONE, "UC", "10", "Total_UC", "15");
        NoGuesssingActivity guess = start(NoGuesssingActivity.class);
        waitFor(() -> guess.totalUc != null);
        guess.button.performClick();
        assertEquals("Please enter your guess..", ShadowToast.getTextOfLatestToast());
        type(guess, "3000");
        // An out-of-range guess is refused without using a try: 8 tries remain, the same number
        // that eight wrong guesses use up in the next test.
        assertEquals("You Should Enter NO Less Than 2999", ShadowToast.getTextOfLatestToast());
        assertEquals(8, guess.remainingTries);

        // Guarded so the probe guesses are never below 1 or above 2999.
        if (guess.secretNumber > 1) {
            type(guess, String.valueOf(guess.secretNumber - 1));
            assertEquals(String.valueOf(guess.secretNumber - 1),
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.num_show_up)).getText().toString());
        }
        if (guess.secretNumber < 2999) {
            type(guess, String.valueOf(guess.secretNumber + 1));
            assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.num_show_down) != null);
        }
        type(guess, String.valueOf(guess.secretNumber));
        // Restarting after the win credits 5 UC: UC goes from 10 to 15 and Total_UC from 15 to 20.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_restart).performClick();
        waitFor(() -> "15".equals(field(PHONE, "UC")));
        assertEquals("20", field(PHONE, "Total_UC"));
    }

    @Test
    public void eightWrongGuessesEndTheGame() {
        player(PHONE, "UC", "10", "Total_UC", "15");
        NoGuesssingActivity guess = start(NoGuesssingActivity.class);
        waitFor(() -> guess.totalUc != null);
        // A guess that can never be the secret: 1, or 2 when the secret is 1.
        String wrong = guess.secretNumber == 1 ? "2" : "1";
        for (int i = 0; i < 8; i++) {
            type(guess, wrong);
        }
        assertEquals("Remaining Limits: 0", guess.limitTv.getText().toString());
        // A ninth guess with no tries left brings up the time-finished dialog. Its OK returns to
        // PlayActivity without paying any UC.
        type(guess, wrong);
        click(dialogWith("Time Finished"), "OK");
        assertEquals(PlayActivity.class, nextStarted(guess));
        assertEquals("10", field(PHONE, "UC"));
    }

    @Test
    public void bannersInterstitialsAndTheNativeAdShow() {
        BuySpinActivity buy = start(BuySpinActivity.class);
        assertTrue(buy.bannerAdLayout.getChildAt(0) instanceof AdView);

        // The same AdManager object serves the interstitial here and later the native ad placed on
        // PlayActivity. The set-up clears it only between tests.
        AdManager ads = AdManager.getInstance(buy);
        waitFor(() -> ads.interstitialAd.isAdLoaded());
        ads.showInterstitial();
        assertFalse(ads.interstitialAd.isAdLoaded());
        waitFor(() -> ads.interstitialAd.isAdLoaded());

        PlayActivity play = start(PlayActivity.class);
        waitFor(() -> ads.nativeAdView != null);
        assertTrue(play.findViewById(R.id.native_ad_container_a).equals(ads.nativeAdView.getParent()));
        CardView card = ads.nativeAdView;
        assertEquals("Sample advertiser", ((TextView) card.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Learn more", ((TextView) card.findViewById(R.id.native_ad_call_to_action)).getText().toString());
    }
}
