/*
 * Drives the drawer's screens under Robolectric against the backend replacement that Harness
 * starts, covering menu navigation, the share and rate intents, logout, profile, adding and
 * withdrawing funds, statements, histories, rates and the static pages. Tests that need a player
 * register a fresh one with a random phone through Harness.player, so the wallets and bets of one
 * test never show in another even though the backend process lives across tests. Screens are
 * opened directly with Harness.open, and leaving one is checked by the activity that back starts.
 */
package com.dorrorel.mahadevsattamatka.Drawer;

import static com.dorrorel.mahadevsattamatka.Harness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorrorel.mahadevsattamatka.Auth.Forgotpassword;
import com.dorrorel.mahadevsattamatka.Auth.Login;
import com.dorrorel.mahadevsattamatka.Auth.SecurityPIn;
import com.dorrorel.mahadevsattamatka.Home.HomePage;
import com.dorrorel.mahadevsattamatka.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    /**
     * Index i is the menu row position and its entry is the activity the row should start. The
     * null entries at rows 10, 11 and 13 (share, rate, logout) start something else and are tested
     * on their own. Fourteen entries match the fourteen rows asserted.
     */
    static final Class<?>[] MENU = {Profile.class, AddFunds.class, SecurityPIn.class, WalletStatements.class, BidHistory.class,
            WinHistory.class, GameRates.class, Information.class, Privacy.class, Support.class, null, null, Forgotpassword.class, null};

    /**
     * Opens a fresh MenuPage on every call and does not register a player, so tests that need one
     * call player first.
     */
    View menu(int entry) {
        return row(open(MenuPage.class), R.id.MenuRV, entry);
    }

    /**
     * Returns as soon as any dialog has been shown, giving whichever one was shown last at that
     * moment.
     */
    Dialog dialog() {
        return await(() -> ShadowDialog.getLatestDialog());
    }

    @Test
    public void menuOpensEachScreen() {
        player(0);
        MenuPage menu = open(MenuPage.class);
        assertEquals(14, rows(menu, R.id.MenuRV));
        // Each click starts one activity and started() consumes one intent, so the queue stays in
        // step with the loop.
        for (int i = 0; i < MENU.length; i++) {
            if (MENU[i] != null) {
                row(menu, R.id.MenuRV, i).performClick();
                assertEquals(MENU[i].getName(), started().getComponent().getClassName());
            }
        }
        // Row 12 starts Forgotpassword, yet its title must read Change Password.
        assertEquals("Change Password", text(row(menu, R.id.MenuRV, 12), R.id.title_menu));
        back(menu, HomePage.class);
    }

    @Test
    public void shareWithFriendsOffersALink() {
        menu(10).performClick();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT, so the link is read from that
        // inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://betting-service.example/index"));
    }

    @Test
    public void rateAppOpensTheMarket() {
        menu(11).performClick();
        assertEquals("market://details?id=your.package.name", started().getDataString());
    }

    @Test
    public void logoutForgetsThePlayer() {
        player(0);
        menu(13).performClick();
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(Login.class);
        // The default is "0", so this passes whether logout removed the stored phone or set it to
        // "0".
        assertEquals("0", app().getSharedPreferences("MobileNumber", Context.MODE_PRIVATE).getString("Phone", "0"));
    }

    @Test
    public void profileShowsThePlayer() {
        String phone = player(0);
        Profile profile = open(Profile.class);
        // The profile arrives from the backend, so the test waits on the phone line. Name and
        // email are the values that Harness.player registers.
        await(() -> text(profile, R.id.Phone).equals("Phone : " + phone));
        assertEquals("Name : Test Player", text(profile, R.id.Name));
        assertEquals("Email : test@example.com", text(profile, R.id.Email));
        back(profile, MenuPage.class);
    }

    @Test
    public void addFundsPaysByUpiThenSendsTheTransaction() {
        String phone = player(0);
        AddFunds add = open(AddFunds.class);
        type(add, R.id.Amt, "99");
        click(add, R.id.bb);
        // 99 is below the minimum, so the message appears as an error on the amount field and no
        // payment starts.
        assertEquals("Please Add minimum 100.", error(add, R.id.Amt));
        click(add, R.id.button500);
        assertEquals("500", text(add, R.id.Amt));
        type(add, R.id.UPI, "shop@upi");
        click(add, R.id.bb);
        Intent pay = started();
        assertEquals("upi://pay", pay.getScheme() + "://" + pay.getData().getAuthority());
        assertEquals("shop@upi 500", pay.getData().getQueryParameter("pa") + " " + pay.getData().getQueryParameter("am"));
        // A cancelled payment must show no dialog. Only RESULT_OK opens the transaction-ID dialog.
        shadowOf(add).receiveResult(pay, Activity.RESULT_CANCELED, null);
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(add).receiveResult(pay, Activity.RESULT_OK, null);
        // The dialog's views are reached through the root of its submit button, because the Dialog
        // itself is not an Activity that the Harness helpers accept.
        View box = dialog().findViewById(R.id.submit).getRootView();
        box.findViewById(R.id.submit).performClick();
        toast("Please Enter Valid Transaction ID.");
        type(box, R.id.ID, "TX42");
        box.findViewById(R.id.submit).performClick();
        toast("Successfully Added!");
        // The player started with 0 points, so Points 500 shows that the app sent AddFunds with
        // the amount 500 once a transaction ID was given.
        assertEquals("[{\"Points\":\"500\",\"WithdrawPoints\":\"0\"}]", call("Drawer.asmx/DisplayFunds?phone=" + phone));
        back(add, MenuPage.class);
    }

    @Test
    public void withdrawChecksThePinAndPaysWinningsByUpiOrBank() throws Exception {
        // The stake of 10 empties Points, and the jodi 68 wins against the declared result. The
        // final WithdrawPoints of 50 after withdrawing 500 and 400 means the win paid 950.
        String phone = player(10);
        jodi(phone, "68", 10);
        SecurityPIn pin = open(SecurityPIn.class);
        type(pin, R.id.PIN, "0000");
        click(pin, R.id.verify);
        toast("Invalid PIN!");
        type(pin, R.id.PIN, "1234");
        click(pin, R.id.verify);
        WithdrawFunds withdraw = next(WithdrawFunds.class);
        type(withdraw, R.id.Amount, "2000");
        click(withdraw, R.id.phonepe);
        View box = dialog().findViewById(R.id.submit).getRootView();
        type(box, R.id.UPI, "me@ybl");
        box.findViewById(R.id.submit).performClick();
        toast("Please Enter Valid Amount!");
        // Both toasts follow the single submit of 2000: the amount is refused because it exceeds
        // the 950 won, yet something reports success, and the UPI prefilled later shows that it
        // was stored.
        toast("Successfully Added!");
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        type(withdraw, R.id.Amount, "500");
        click(withdraw, R.id.phonepe);
        View again = dialog().findViewById(R.id.submit).getRootView();
        await(() -> text(again, R.id.UPI).equals("me@ybl"));
        again.findViewById(R.id.submit).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Only a withdrawal that passes writes a Pending transaction, here the one for 500.
        assertTrue(call("Drawer.asmx/WalletStatement?phone=" + phone).contains("\"TransactionAmt\":\"500\",\"TransactionStatus\":\"Pending\""));
        type(withdraw, R.id.Amount, "400");
        click(withdraw, R.id.bank);
        View bank = dialog().findViewById(R.id.submit).getRootView();
        String[] fields = {"Asha Rao", "123456789", "123456789", "SBIN0001234", "State Bank", "Pune"};
        int[] ids = {R.id.Name, R.id.accountnumber, R.id.confirmaccountnumber, R.id.IFSC, R.id.BankName, R.id.Address};
        for (int i = 0; i < ids.length; i++) {
            type(bank, ids[i], fields[i]);
        }
        bank.findViewById(R.id.submit).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // 950 − 500 − 400 leaves 50 withdrawable, and Points stay 0 because withdrawals draw only
        // on winnings.
        assertEquals("[{\"Points\":\"0\",\"WithdrawPoints\":\"50\"}]", call("Drawer.asmx/DisplayFunds?phone=" + phone));
        click(withdraw, R.id.bank);
        View saved = dialog().findViewById(R.id.submit).getRootView();
        // Reopening the bank dialog shows the saved details, fetched again from the backend.
        await(() -> text(saved, R.id.IFSC).equals("SBIN0001234"));
        back(withdraw, MenuPage.class);
    }

    @Test
    public void walletStatementShowsTransactionsAndTotal() {
        player(300);
        WalletStatements wallet = open(WalletStatements.class);
        View first = row(wallet, R.id.Transactions, 0);
        // player(300) made one AddFunds call with id test, which is the only transaction listed
        // here.
        assertEquals("Points added, UPI test : 300", text(first, R.id.msgandamt));
        assertEquals("Success", text(first, R.id.status));
        await(() -> text(wallet, R.id.Money).equals("Total Points : 300"));
        // The two wallet buttons lead to SecurityPIn (the withdraw path) and AddFunds.
        click(wallet, R.id.button3);
        next(SecurityPIn.class);
        click(wallet, R.id.button4);
        next(AddFunds.class);
        back(wallet, MenuPage.class);
    }

    @Test
    public void bidHistoryListsThePlayersBetsBetweenTheDates() throws Exception {
        String phone = player(10);
        jodi(phone, "11", 10);
        BidHistory history = open(BidHistory.class);
        click(history, R.id.FromDate);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        // The picker writes the from-date field in year-month-day form, which the backend parses
        // as an ISO date.
        picker.updateDate(2026, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> text(history, R.id.FromDate).equals("2026-01-05"));
        type(history, R.id.ToDate, LocalDate.now().toString());
        click(history, R.id.button);
        View bid = row(history, R.id.BidRV, 0);
        // The bet 11 loses because the declared jodi is 68.
        assertEquals("Time Bazar Jodi Digit 10 Loss Digits : 11", text(bid, R.id.name) + " " + text(bid, R.id.date) + " "
                + text(bid, R.id.bet) + " " + text(bid, R.id.session) + " " + text(bid, R.id.closed));
        // An end date before today's bet leaves the list empty, because the backend drops bets
        // dated after the end date.
        type(history, R.id.ToDate, "2026-01-06");
        click(history, R.id.button);
        await(() -> rows(history, R.id.BidRV) == 0);
        back(history, MenuPage.class);
    }

    @Test
    public void winHistoryListsOnlyTheWinners() throws Exception {
        String phone = player(20);
        jodi(phone, "11", 10);
        // Of the two bets only 68 matches the declared jodi, so the list shows one row.
        jodi(phone, "68", 10);
        WinHistory history = open(WinHistory.class);
        type(history, R.id.FromDate, LocalDate.now().toString());
        type(history, R.id.ToDate, LocalDate.now().toString());
        click(history, R.id.button);
        assertEquals("Digits : 68", text(row(history, R.id.WinHistory, 0), R.id.closed));
        assertEquals(1, rows(history, R.id.WinHistory));
        type(history, R.id.FromDate, "2026-01-05");
        type(history, R.id.ToDate, "2026-01-06");
        click(history, R.id.button);
        await(() -> rows(history, R.id.WinHistory) == 0);
        back(history, MenuPage.class);
    }

    @Test
    public void gameRatesListsTheRates() {
        GameRates rates = open(GameRates.class);
        View first = row(rates, R.id.RateRV, 0);
        assertEquals("Single Digit 10-95", text(first, R.id.Sessionname) + " " + text(first, R.id.Rate));
        back(rates, MenuPage.class);
    }

    String page(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        // Relies on the layout shape: the content's first child is a ViewGroup whose first child
        // is the TextView. Any other shape throws a ClassCastException.
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void termsShowTheTerms() {
        Information terms = open(Information.class);
        assertEquals(terms.getString(R.string.Terms), page(terms));
        back(terms, MenuPage.class);
    }

    @Test
    public void privacyShowsThePolicy() {
        Privacy privacy = open(Privacy.class);
        assertEquals(privacy.getString(R.string.Privacy), page(privacy));
        back(privacy, MenuPage.class);
    }

    @Test
    public void supportShowsTheNumbers() {
        Support support = open(Support.class);
        // The numbers come from the backend's support file, so the test waits for them to load.
        await(() -> text(support, R.id.mob).equals("+91 98765 43210"));
        assertEquals("+91 98765 43210", text(support, R.id.whatsapp));
        back(support, MenuPage.class);
    }
}
