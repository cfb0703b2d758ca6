/*
 * Drives the spin wheel and the scratch card against seeded player records and checks what each
 * writes back. spin fixes the wheel's stopping slot by replacing its Random, then runs 8 s of
 * main-looper time; scratch sweeps a grid of touch moves over the card. A daily spin records
 * Spin_today_date, while a bought spin only uses up Buy_spin. A scratch is allowed once per day,
 * logs one entry to Backend, and is refused when NtpServer stays silent.
 */
package com.garterix.ucpubg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.Map;
import java.util.Random;

import org.junit.Test;

import in.myinnos.androidscratchcard.ScratchCard;
import standin.Backend;
import standin.NtpServer;

/** Spin the wheel, scratch card. */
public class SpinScratchTest extends AppTestBase {

    /** Starts the wheel once it has its data; the wheel stops at wheelAngles[index]. */
    public static RotateSpinActivity spin(int index) {
        RotateSpinActivity wheel = start(RotateSpinActivity.class);
        // serverTime must be known before playing, since a daily win stores it as the spin day.
        waitFor(() -> wheel.serverTime != null && wheel.playButton.getVisibility() == View.VISIBLE
                && "Connected successfully".equals(wheel.connectionStatus));
        // nextInt returns index whatever bound is asked, so the test picks the slot.
        wheel.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return index;
            }
        };
        wheel.playButton.performClick();
        // Runs 8 s of posted main-looper work, so the spin ends and its result dialog shows before
        // the caller looks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        return wheel;
    }

    @Test
    public void aDailySpinStoresTheDayAndTheNewUcOnce() {
        player(PHONE, "UC", "10", "Buy_spin", "0", "Spin_today_date", "0");
        // Slot 4 pays 3 UC, so 10 becomes 13 and the day is stored; a second spin the same day
        // gets the retry-tomorrow dialog and UC stays 13.
        RotateSpinActivity wheel = spin(4);
        click(dialogWith("You Won 3UC"), "OK");
        waitFor(() -> "13".equals(field(PHONE, "UC")));
        assertEquals(wheel.serverTime, field(PHONE, "Spin_today_date"));
        assertEquals(HomeActivity.class, nextStarted(wheel));

        spin(1);
        click(dialogWith("Now Try Again Tomorrow"), "OK");
        assertEquals("13", field(PHONE, "UC"));
    }

    @Test
    public void aBoughtSpinAddsThePrizeAndTakesOneSpin() {
        player(PHONE, "UC", "10", "Buy_spin", "2", "Spin_today_date", "0");
        // With bought spins, slot 11 pays 2 UC (10 to 12) and Buy_spin drops from 2 to 1, while
        // Spin_today_date stays 0.
        spin(11);
        dialogWith("You Won 2UC");
        waitFor(() -> "1".equals(field(PHONE, "Buy_spin")));
        assertEquals("12", field(PHONE, "UC"));
        assertEquals("0", field(PHONE, "Spin_today_date"));

        // Slot 0 wins nothing but still uses the last bought spin, and the wheel closes.
        RotateSpinActivity wheel = spin(0);
        click(dialogWith("Better Luck Next Time"), "OK");
        waitFor(() -> "0".equals(field(PHONE, "Buy_spin")));
        assertEquals("12", field(PHONE, "UC"));
        assertTrue(wheel.isFinishing());
    }

    public static void scratch(ScratchCard card) {
        long time = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Moves along rows 8 px apart, each visiting x at quarter-width steps: for a 400 px wide
        // card, x runs 0, 100, 200, 300, 400.
        for (int y = 0; y <= card.getHeight(); y += 8) {
            for (int x = 0; x <= card.getWidth(); x += card.getWidth() / 4) {
                card.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y, 0));
            }
        }
        card.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 0, card.getHeight(), 0));
    }

    public static ScratchActivity scratchCard() {
        ScratchActivity card = start(ScratchActivity.class);
        waitFor(() -> card.ntpTime != null && card.ucBalance != null && "Connected successfully".equals(card.connectionStatus));
        scratch(card.scratchCard);
        return card;
    }

    @Test
    public void aScratchedCardRevealsAndStoresItsPrizeOnceADay() {
        player(PHONE, "UC", "10", "Scratch_today_date", "0");
        ScratchActivity card = scratchCard();
        // The prize is random, so the dialog and balance are derived from prizeAmount: a prize of
        // 5 expects You Won 5UC and a UC of 15.
        int prize = Integer.parseInt(card.prizeAmount);
        assertEquals(prize + " UC", card.messageText.getText().toString());
        click(dialogWith(prize > 0 ? "You Won " + prize + "UC" : "Better Luck Next Time"), "OK");
        waitFor(() -> Backend.log().size() == 1);
        assertEquals(String.valueOf(10 + prize), field(PHONE, "UC"));
        assertEquals(card.ntpTime, field(PHONE, "Scratch_today_date"));
        Map<String, String> log = Backend.log().get(0);
        assertEquals(PHONE, log.get("mobile"));
        assertEquals("Scratch", log.get("type"));
        assertEquals(card.prizeAmount, log.get("ucwin"));
        assertEquals(card.ntpTime, log.get("date"));

        // A second card the same day is refused, and the balance stays.
        ScratchActivity again = scratchCard();
        click(dialogWith("Now Try Again Tomorrow"), "OK");
        assertTrue(again.isFinishing());
        assertEquals(String.valueOf(10 + prize), field(PHONE, "UC"));
    }

    @Test
    public void anUnknownDayRefusesTheCard() {
        player(PHONE, "UC", "10", "Scratch_today_date", "0");
        // Without a network date the test waits only for the balance, not ntpTime; the card must
        // be refused and the date field left at 0.
        NtpServer.silent = true;
        ScratchActivity card = start(ScratchActivity.class);
        waitFor(() -> card.ucBalance != null);
        scratch(card.scratchCard);
        click(dialogWith("Sorry Your Date Issue Please Try Again"), "OK");
        assertTrue(card.isFinishing());
        assertEquals("0", field(PHONE, "Scratch_today_date"));
    }
}
