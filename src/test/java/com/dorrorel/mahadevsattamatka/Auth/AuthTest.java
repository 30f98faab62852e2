/*
 * Robolectric tests that drive the sign-up, login, password reset and PIN reminder screens through
 * the shared Harness helpers. They check both the screens reached and the server state. Three of
 * the four tests clear the MobileNumber preferences first, because a saved phone makes Login move
 * straight on to the home screen, as the login test shows.
 */
package com.dorrorel.mahadevsattamatka.Auth;

import static com.dorrorel.mahadevsattamatka.Harness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dorrorel.mahadevsattamatka.Drawer.MenuPage;
import com.dorrorel.mahadevsattamatka.Home.HomePage;
import com.dorrorel.mahadevsattamatka.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthTest {
    /**
     * The same preferences file and Phone key that the app screens read for the signed-in number.
     */
    SharedPreferences saved() {
        return app().getSharedPreferences("MobileNumber", Context.MODE_PRIVATE);
    }

    @Test
    public void registerLeadsHomeAndAnExistingPhoneToLogin() {
        String phone = phone();
        // Two passes with one phone: the first registers it, the second expects the duplicate to
        // be refused.
        for (int i = 0; i < 2; i++) {
            // Cleared on each pass, otherwise the phone saved by the first registration would send
            // Login straight to the home screen.
            saved().edit().clear().commit();
            click(open(Login.class), R.id.textView2);
            Register register = next(Register.class);
            type(register, R.id.Name, "Asha Rao");
            type(register, R.id.Email, "asha@example.com");
            type(register, R.id.Phone, phone);
            type(register, R.id.Password, "p&ss #1");
            type(register, R.id.PIN, "4321");
            click(register, R.id.bb);
            if (i == 0) {
                next(HomePage.class);
                assertEquals(phone, saved().getString("Phone", "0"));
                // The password p&ss #1 must arrive escaped as p%26ss%20%231 (& as %26, space as
                // %20, # as %23), or the query would split.
                assertEquals("{\"message\":\"Successfully Loggedin!\"}", call("Auth.asmx/Login?phone=" + phone + "&pass=p%26ss%20%231"));
            } else {
                next(Login.class);
                toast("Already Registered!");
                back(register, Login.class);
            }
        }
    }

    @Test
    public void loginChecksThePasswordAndASavedPhoneSkipsIt() {
        String phone = phone();
        // The account is created directly; se%2Bcret%26 decodes to se+cret&, the password typed
        // into the form below.
        call("Auth.asmx/Register?phone=" + phone + "&pass=se%2Bcret%26&Name=Asha&Email=asha@example.com&pin=1234");
        saved().edit().clear().commit();
        Login login = open(Login.class);
        type(login, R.id.Phone, phone);
        type(login, R.id.Password, "wrong");
        click(login, R.id.login);
        toast("Invalid Phone Number or Password!");
        type(login, R.id.Password, "se+cret&");
        click(login, R.id.login);
        next(HomePage.class);
        assertEquals(phone, saved().getString("Phone", "0"));
        // With the phone now saved, opening Login again skips the form and lands on the home
        // screen.
        open(Login.class);
        next(HomePage.class);
        login.onBackPressed();
        assertTrue(login.isFinishing());
    }

    @Test
    public void forgotPasswordNeedsThePinAndSetsANewPassword() {
        String phone = player(0);
        saved().edit().clear().commit();
        click(open(Login.class), R.id.textView3);
        Forgotpassword forgot = next(Forgotpassword.class);
        type(forgot, R.id.Phone, phone);
        type(forgot, R.id.PIN, "9999");
        type(forgot, R.id.Password, "fresh");
        click(forgot, R.id.bb);
        toast("Invalid Phone Number or PIN!");
        // Only the PIN is retyped; the phone and new password stay in their fields from the first
        // attempt.
        type(forgot, R.id.PIN, "1234");
        click(forgot, R.id.bb);
        next(Login.class);
        // Proves the reset changed the password on the server, not just the screen flow.
        assertEquals("{\"message\":\"Successfully Loggedin!\"}", call("Auth.asmx/Login?phone=" + phone + "&pass=fresh"));
        back(forgot, Login.class);
    }

    @Test
    public void forgotPinSendsAWhatsappMessageWithThePhone() {
        String phone = player(0);
        SecurityPIn pin = open(SecurityPIn.class);
        click(pin, R.id.Forgotpin);
        // The PIN reminder hands off to an external view intent, a WhatsApp send address carrying
        // the phone, rather than to a screen of the app.
        Intent message = started();
        assertEquals(Intent.ACTION_VIEW, message.getAction());
        assertTrue(message.getDataString().startsWith("https://api.whatsapp.com/send?"));
        assertTrue(message.getDataString().contains(phone));
        back(pin, MenuPage.class);
    }
}
