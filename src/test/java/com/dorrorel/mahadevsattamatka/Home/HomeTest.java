/*
 * Checks the home screen and the game screens reached from it, against the markets, rates, results
 * and support files that the backend replacement serves. Before each test a fresh player with no
 * points is registered and stored as the logged-in phone.
 */
package com.dorrorel.mahadevsattamatka.Home;

import static com.dorrorel.mahadevsattamatka.Harness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dorrorel.mahadevsattamatka.Bets.DoublePanna;
import com.dorrorel.mahadevsattamatka.Bets.JodiDigit;
import com.dorrorel.mahadevsattamatka.Bets.Panna;
import com.dorrorel.mahadevsattamatka.Bets.SangalHalf;
import com.dorrorel.mahadevsattamatka.Bets.Sangam;
import com.dorrorel.mahadevsattamatka.Bets.SingleDigit;
import com.dorrorel.mahadevsattamatka.Bets.TriplePanna;
import com.dorrorel.mahadevsattamatka.Drawer.BidHistory;
import com.dorrorel.mahadevsattamatka.Drawer.MenuPage;
import com.dorrorel.mahadevsattamatka.Drawer.WinHistory;
import com.dorrorel.mahadevsattamatka.OtherGames.Charts;
import com.dorrorel.mahadevsattamatka.OtherGames.GaliDisawar;
import com.dorrorel.mahadevsattamatka.OtherGames.Starline;
import com.dorrorel.mahadevsattamatka.OtherGames.starlineChart;
import com.dorrorel.mahadevsattamatka.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void login() {
        player(0);
    }

    @Test
    public void homeListsTheMainMarketsAndOpensMenuGaliAndStarline() {
        HomePage home = open(HomePage.class);
        assertEquals("Kalyan", text(row(home, R.id.Matches, 0), R.id.name));
        // Four rows means only markets of the main type are listed, and the fourth is one whose
        // status in the markets file is not Open.
        assertEquals(4, rows(home, R.id.Matches));
        View closed = row(home, R.id.Matches, 3);
        assertEquals("Main Bazar", text(closed, R.id.name));
        assertEquals("Open : 09:35 PM", text(closed, R.id.OPEN));
        assertEquals("Market is Closed", text(closed, R.id.status));
        click(home, R.id.icon_menu);
        next(MenuPage.class);
        click(home, R.id.Gali);
        next(GaliDisawar.class);
        click(home, R.id.Starline);
        next(Starline.class);
    }

    @Test
    public void aMarketOpensEachBetKindWithItsName() {
        HomePage home = open(HomePage.class);
        // Row 1's market name travels to every bet screen as the Gamename extra.
        row(home, R.id.Matches, 1).performClick();
        MatchesClick pick = next(MatchesClick.class);
        int[] buttons = {R.id.singledigit, R.id.jodi, R.id.singlePanna, R.id.doublePanna, R.id.triplePanna, R.id.Halfsangam, R.id.fullSangam};
        Class<?>[] bets = {SingleDigit.class, JodiDigit.class, Panna.class, DoublePanna.class, TriplePanna.class, SangalHalf.class, Sangam.class};
        for (int i = 0; i < buttons.length; i++) {
            click(pick, buttons[i]);
            // The pick screen stays the current activity under Robolectric, so each click's intent
            // is taken in turn without reopening it.
            Intent bet = started();
            assertEquals(bets[i].getName(), bet.getComponent().getClassName());
            assertEquals("Milan Day", bet.getStringExtra("Gamename"));
        }
        back(pick, HomePage.class);
    }

    @Test
    public void aMarketsChartShowsItsResults() {
        HomePage home = open(HomePage.class);
        // The chart button lives inside the market's row, so the click goes to the row view, not
        // to the row itself.
        row(home, R.id.Matches, 0).findViewById(R.id.NChart).performClick();
        Charts chart = next(Charts.class);
        // The backend sorts results by their ISO date string, which orders them by date, so row 0
        // is the earliest result.
        View first = row(chart, R.id.normalchart, 0);
        assertEquals("Mon 14 Dec 2026 123 68 459", text(first, R.id.Day) + " " + text(first, R.id.Date) + " "
                + text(first, R.id.Result1) + " " + text(first, R.id.Result2) + " " + text(first, R.id.result3));
        chart.onBackPressed();
        // Charts only finishes on back and starts nothing, so Harness.back cannot be used here.
        assertTrue(chart.isFinishing());
    }

    @Test
    public void galiDisawarShowsItsRatesMarketsAndHistories() {
        GaliDisawar gali = open(GaliDisawar.class);
        assertEquals("Single Digit", text(row(gali, R.id.WinRatesRV, 0), R.id.Sessionname));
        assertEquals("Disawar", text(row(gali, R.id.Games, 1), R.id.name));
        click(gali, R.id.bidhistory);
        next(BidHistory.class);
        click(gali, R.id.winhistroy);
        next(WinHistory.class);
        back(gali, HomePage.class);
    }

    @Test
    public void starlineShowsItsRatesMarketsHistoriesAndChart() {
        Starline starline = open(Starline.class);
        assertEquals("10-95", text(row(starline, R.id.Rates, 0), R.id.Rate));
        // Row 12 is the thirteenth starline market, the last of the thirteen columns the starline
        // chart fills.
        assertEquals("Starline 10 PM", text(row(starline, R.id.Games, 12), R.id.name));
        click(starline, R.id.BID);
        next(BidHistory.class);
        click(starline, R.id.WIN);
        next(WinHistory.class);
        click(starline, R.id.Chart);
        next(starlineChart.class);
        back(starline, HomePage.class);
    }

    @Test
    public void starlineChartShowsADayARow() {
        starlineChart chart = open(starlineChart.class);
        // Each row is one day that has any starline result, with columns r1 to r13 following the
        // starline markets in file order.
        View first = row(chart, R.id.StarlineRV, 0);
        assertEquals("15 Dec 2026(Tue)", text(first, R.id.starlinedate));
        assertEquals("246-22-156", text(first, R.id.r2));
        // A market with nothing declared that day shows the all-stars placeholder.
        assertEquals("***-**-***", text(first, R.id.r13));
        back(chart, Starline.class);
    }
}
