/*
 * Robolectric tests that place each kind of bet on a market through the picker and check the bid
 * history and wallet afterwards. fill saves the market name where the picker reads it and fills in
 * a bet screen. place funds a player with 100 points, bets 40 and expects the animation screen, a
 * bid recorded under the given session name, and 60 points left. Other tests cover a missing
 * open/close choice, refusals for low funds or a closed market, and failed requests that can be
 * retried.
 */
package com.dorrorel.mahadevsattamatka.Bets;

import static com.dorrorel.mahadevsattamatka.Harness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.RadioButton;

import com.dorrorel.mahadevsattamatka.Home.HomePage;
import com.dorrorel.mahadevsattamatka.Home.MatchesClick;
import com.dorrorel.mahadevsattamatka.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BetsTest {
    /** Picks the bet kind on a market, fills the screen and returns it with the player's phone. */
    Activity fill(String market, int button, Class<? extends Activity> screen, String digits, String closePanna, int points) {
        // Stored under the same file and key the picker reads on click, replacing a tap on a
        // home-list row.
        app().getSharedPreferences("Result", Context.MODE_PRIVATE).edit().putString("Gamename", market).commit();
        click(open(MatchesClick.class), button);
        Activity bet = next(screen);
        type(bet, R.id.Digits, digits);
        // Only the sangam screens take a second number, so null skips that field.
        if (closePanna != null) {
            type(bet, R.id.CloseDigits, closePanna);
        }
        type(bet, R.id.Points, "" + points);
        RadioButton open = bet.findViewById(R.id.radioButton);
        // Screens without the open/close choice have no such button, so findViewById returns null
        // and the step is skipped.
        if (open != null) {
            open.setChecked(true);
        }
        return bet;
    }

    /** Places a bet of 40 points on Kalyan: the bid is recorded under its kind and paid from the wallet. */
    Activity place(int button, Class<? extends Activity> screen, String session, String digits, String closePanna) {
        String phone = player(100);
        Activity bet = fill("Kalyan", button, screen, digits, closePanna, 40);
        click(bet, R.id.Proceed);
        // The button must be disabled right after the click, before the next screen is awaited.
        assertFalse(bet.findViewById(R.id.Proceed).isEnabled());
        next(Animationfile.class);
        assertTrue(call("Drawer.asmx/BidHistory?startdate=&todate=&ph=" + phone).contains("\"session\":\"" + session + "\""));
        // 100 starting points minus the 40 bet leaves 60, with nothing requested for withdrawal.
        assertEquals("[{\"Points\":\"60\",\"WithdrawPoints\":\"0\"}]", call("Drawer.asmx/DisplayFunds?phone=" + phone));
        return bet;
    }

    @Test
    public void singleDigitAsksForOpenOrCloseThenPlaysTheBetAnimation() {
        player(100);
        Activity bet = fill("Kalyan", R.id.singledigit, SingleDigit.class, "5", null, 40);
        ((RadioButton) bet.findViewById(R.id.radioButton)).setChecked(false);
        click(bet, R.id.Proceed);
        toast("Please Select 1");
        back(bet, MatchesClick.class);
        bet = place(R.id.singledigit, SingleDigit.class, "Single Digit", "5", null);
        Animationfile done = open(Animationfile.class);
        // Back is not honoured on the animation screen; it must reach the home list within 1300 ms
        // of main-looper time on its own.
        done.onBackPressed();
        assertFalse(done.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        next(HomePage.class);
    }

    @Test
    public void jodiDigit() {
        // After a jodi bet, back leads to the home list, while the other kinds return to the
        // picker.
        back(place(R.id.jodi, JodiDigit.class, "Jodi Digit", "68", null), HomePage.class);
    }

    @Test
    public void singlePanna() {
        back(place(R.id.singlePanna, Panna.class, "Single Panna", "123", null), MatchesClick.class);
    }

    @Test
    public void doublePanna() {
        back(place(R.id.doublePanna, DoublePanna.class, "Double Panna", "112", null), MatchesClick.class);
    }

    @Test
    public void triplePanna() {
        back(place(R.id.triplePanna, TriplePanna.class, "Triple Panna", "777", null), MatchesClick.class);
    }

    @Test
    public void halfSangamTakesOneOpenDigit() {
        // Half sangam pairs a one-digit open number with a three-digit close panna.
        back(place(R.id.Halfsangam, SangalHalf.class, "Half Sangam", "6", "459"), MatchesClick.class);
    }

    @Test
    public void fullSangam() {
        back(place(R.id.fullSangam, Sangam.class, "Full Sangam", "123", "459"), MatchesClick.class);
    }

    @Test
    public void aRefusedBetShowsWhyAndStays() {
        // 30 points cannot cover a 40-point bet, so this refusal must come from the funds check.
        player(30);
        Activity bet = fill("Kalyan", R.id.doublePanna, DoublePanna.class, "112", null, 40);
        click(bet, R.id.Proceed);
        toast("Insufficient Points!");
        // After a refusal the button is enabled again so the user can retry.
        assertTrue(bet.findViewById(R.id.Proceed).isEnabled());
        // Here 10 points fit, so the refusal must come from Main Bazar being closed.
        bet = fill("Main Bazar", R.id.jodi, JodiDigit.class, "12", null, 10);
        click(bet, R.id.Proceed);
        toast("Market is Closed!");
        assertFalse(bet.isFinishing());
    }

    @Test
    public void aFailedRequestShowsAnErrorAndTheBetCanBeRetried() throws Exception {
        player(100);
        // All three screens are filled before the market file is moved.
        Activity[] bets = {fill("Kalyan", R.id.jodi, JodiDigit.class, "68", null, 10),
                fill("Kalyan", R.id.singlePanna, Panna.class, "123", null, 10),
                fill("Kalyan", R.id.doublePanna, DoublePanna.class, "112", null, 10)};
        // The market file is moved aside only for the loop below; the finally block puts it back
        // even when an assertion fails.
        Path markets = DATA.resolve("markets.txt"), away = DATA.resolve("markets.away");
        Files.move(markets, away);
        try {
            for (Activity bet : bets) {
                int shown = ShadowToast.shownToastCount();
                click(bet, R.id.Proceed);
                // Waits for one toast more than were shown before the click, since the reply
                // arrives asynchronously.
                await(() -> ShadowToast.shownToastCount() > shown);
                assertTrue(bet.findViewById(R.id.Proceed).isEnabled());
            }
        } finally {
            Files.move(away, markets);
        }
    }
}
