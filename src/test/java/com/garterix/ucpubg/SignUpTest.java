/*
 * Covers the first screens a player meets. SplashActivity routes to LoginActivity after its logo
 * delay, or to HomeActivity once the register preference is true, and does not route while
 * offline. LoginActivity checks the phone number, signs in through FirebaseAuth and moves on to
 * UserInfoActivity. UserInfoActivity checks the referral code, name and email, writes the player
 * record to Backend and sets the register preference. Records are seeded with player(phone, key,
 * value, ...) and read back with field.
 */
package com.garterix.ucpubg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.spin.core.ads.PreferenceHelper;

import com.garterix.ucpubg.gameboy_x.R;
import com.google.firebase.auth.FirebaseAuth;

import java.time.Duration;
import java.time.Instant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/** Start and route, sign in, register. */
public class SignUpTest extends AppTestBase {

    @Test
    public void splashRoutesARegisteredPlayerHomeAndAnyoneElseToSignIn() {
        // Built step by step so the time can be read right after create, before the activity
        // starts and resumes.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        long created = Instant.now().toEpochMilli();
        SplashActivity newcomer = controller.start().postCreate(null).resume().visible().get();
        waitFor(() -> shadowOf(newcomer).peekNextStartedActivity() != null);
        // routes only after the logo's 3 s turn (real time: the host's clock is not the wall clock)
        assertTrue(Instant.now().toEpochMilli() - created >= 2500);
        assertEquals(LoginActivity.class, nextStarted(newcomer));

        // With register stored as true, the same splash must route home instead.
        PreferenceHelper.put("register", "true", RuntimeEnvironment.getApplication());
        SplashActivity registered = start(SplashActivity.class);
        waitFor(() -> shadowOf(registered).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class, nextStarted(registered));
    }

    @Test
    public void splashOfflineAsksForTheNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // frames no longer jump the clock: step it, so the logo's 3 s turn does not outlast the snackbar
        ShadowChoreographer.setPaused(true);
        SplashActivity splash = start(SplashActivity.class);
        String asked = "Please enable your network connection";
        // Steps the paused clock 50 ms at a time, at most 40 times (2 s in all), stopping as soon
        // as the snackbar text shows.
        for (int i = 0; i < 40 && !texts(splash.getWindow().getDecorView()).contains(asked); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(texts(splash.getWindow().getDecorView()).contains(asked));
        // Offline, the splash must not have routed anywhere within those steps.
        assertNull(nextStarted(splash));
    }

    @Test
    public void aPhoneNumberSignsInAndLeadsToThePlayerDetails() {
        // Starts signed out, so getCurrentUser stays null unless this login succeeds.
        FirebaseAuth.getInstance().signOut();
        LoginActivity login = start(LoginActivity.class);
        // An empty phone field is refused with a toast.
        login.loginButton.performClick();
        assertEquals("Please enter your phone number", ShadowToast.getTextOfLatestToast());

        // A number that sign-in rejects: a toast mentions the phone number and no user is set;
        // idle lets the asynchronous sign-in answer.
        login.phoneInput.setText("12345");
        login.loginButton.performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("phone number"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        // A full number with country code signs in as that number and leads on to the player
        // details.
        login.phoneInput.setText("+15550002");
        login.loginButton.performClick();
        idle();
        assertEquals("+15550002", FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber());
        assertEquals(UserInfoActivity.class, nextStarted(login));
    }

    @Test
    public void aNewPlayerRegistersWithNameEmailReferralAndDate() {
        // Seeds another player whose Reffral value ABC123 is the code the typed referral must
        // match.
        player("15550009", "Reffral", "ABC123");
        UserInfoActivity info = start(UserInfoActivity.class);
        // The save stores ntpTime as the date, so the test waits until it is known.
        waitFor(() -> info.ntpTime != null);
        info.referralInput.setText("ABC123");
        // referralFlag turns "1" once the typed code is found, and the icon switches to
        // ic_correct.
        waitFor(() -> "1".equals(info.referralFlag));
        assertEquals(R.drawable.ic_correct, shadowOf(info.validationIcon.getBackground()).getCreatedFromResId());

        info.nameInput.setText("Asha");
        info.emailInput.setText("asha@mail");
        // This email is refused with a toast, and the save button stays enabled so the player can
        // retry.
        info.saveButton.performClick();
        assertEquals("Email is not valid", ShadowToast.getTextOfLatestToast());
        assertTrue(info.saveButton.isEnabled());

        info.emailInput.setText("asha@mail.com");
        info.saveButton.performClick();
        waitFor(() -> Backend.player(PHONE) != null);
        assertEquals("Asha", field(PHONE, "Name"));
        assertEquals("asha@mail.com", field(PHONE, "Email"));
        // The new player's own generatedCode goes under Reffral, the same field the seeded
        // referrer's code sits in; Buy_spin 1 is the spin earned by the matched referral.
        assertEquals(info.generatedCode, field(PHONE, "Reffral"));
        assertEquals(info.ntpTime, field(PHONE, "date"));
        assertEquals("1", field(PHONE, "Buy_spin"));
        waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class, nextStarted(info));
        // The register preference is what sends the next splash straight home.
        assertEquals("true", PreferenceHelper.get("register", info));
    }

    @Test
    public void aMatchedReferralCodeEarnsOneSpinOnly() {
        player("15550009", "Reffral", "ABC123");
        // This phone has an unregistered record with no spins, so any spin comes from the
        // referral.
        player(PHONE, "Registered_Status", "false", "Buy_spin", "0");
        UserInfoActivity info = start(UserInfoActivity.class);
        info.referralInput.setText("ABC123");
        waitFor(() -> "1".equals(field(PHONE, "Buy_spin")));
        // After a match the field is locked.
        assertFalse(info.referralInput.isEnabled());
        // typed again (or answered late): no second spin, the match stands
        info.referralInput.setText("ABC1234");
        info.referralInput.setText("ABC123");
        for (int i = 0; i < 5; i++) {
            idle();
        }
        assertEquals("1", field(PHONE, "Buy_spin"));
        assertEquals("1", info.referralFlag);
        assertEquals(R.drawable.ic_correct, shadowOf(info.validationIcon.getBackground()).getCreatedFromResId());
    }

    @Test
    public void aRegisteredPlayerGoesHomeAndAnEmptyNameIsRefused() {
        // No record for this phone: a save with no name is refused, nothing is written and no
        // screen starts.
        UserInfoActivity fresh = start(UserInfoActivity.class);
        fresh.emailInput.setText("asha@mail.com");
        fresh.saveButton.performClick();
        assertEquals("Please Fill Required Fields", ShadowToast.getTextOfLatestToast());
        idle();
        assertNull(Backend.player(PHONE));
        assertNull(nextStarted(fresh));

        // A record already marked registered skips the form, goes straight home and stores the
        // register preference.
        player(PHONE, "Registered_Status", "true");
        UserInfoActivity known = start(UserInfoActivity.class);
        waitFor(() -> shadowOf(known).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class, nextStarted(known));
        assertEquals("true", PreferenceHelper.get("register", known));
    }
}
