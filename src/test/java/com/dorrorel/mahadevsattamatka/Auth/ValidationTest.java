/*
 * Unit tests for ValidationClass that feed it single text fields and check both the boolean result
 * and the error text set on the field. The field helper wraps the app context in the app theme,
 * which material text fields require. refused and accepted assert the two outcomes. Most cases sit
 * at a boundary, such as 9 against 10 phone digits or 99 against 100 points.
 */
package com.dorrorel.mahadevsattamatka.Auth;

import static com.dorrorel.mahadevsattamatka.Harness.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;

import com.dorrorel.mahadevsattamatka.R;
import com.google.android.material.textfield.TextInputEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValidationTest {
    ValidationClass rules = new ValidationClass();

    TextInputEditText field(String text) {
        TextInputEditText field = new TextInputEditText(new ContextThemeWrapper(app(), R.style.Theme_MahadevSattaMatka));
        field.setText(text);
        return field;
    }

    /**
     * A refused value must set exactly this error message on the field.
     */
    void refused(boolean passed, TextInputEditText field, String error) {
        assertFalse(passed);
        assertEquals(error, field.getError().toString());
    }

    /**
     * An accepted value must leave no error on the field.
     */
    void accepted(boolean passed, TextInputEditText field) {
        assertTrue(passed);
        assertNull(field.getError());
    }

    @Test
    public void emptyFieldsAndWrongLengthsAreRefused() {
        TextInputEditText f;
        // Java evaluates arguments left to right, so the first argument assigns f before the
        // second one reads it.
        refused(rules.Phone(f = field("")), f, "Field Cannot be Empty");
        refused(rules.Phone(f = field("987654321")), f, "Incorrect Phone No.");
        accepted(rules.Phone(f = field("9876543210")), f);
        refused(rules.Password(f = field("")), f, "Field Cannot be Empty");
        refused(rules.Pin(f = field("123")), f, "Pin is Too Short.");
        accepted(rules.Pin(f = field("1234")), f);
        // The same input 12 is refused for a count of 1 and accepted for 2, so the length has to
        // agree with the count.
        refused(rules.Digits(f = field("12"), 1), f, "Digits is not valid!");
        accepted(rules.Digits(f = field("12"), 2), f);
        refused(rules.OpenDigit(f = field("123"), 1), f, "Digits is not valid!");
        refused(rules.ClosePanna(f = field(""), 3), f, "Field Cannot be Empty");
    }

    @Test
    public void amountsBelowTheMinimumAreRefused() {
        TextInputEditText f;
        // The error text is supplied by the caller, so the field shows whatever message the screen
        // passes in.
        refused(rules.AddPoints(f = field("99"), "Minimum Withdraw is 100."), f, "Minimum Withdraw is 100.");
        accepted(rules.AddPoints(f = field("100"), "Minimum Withdraw is 100."), f);
        refused(rules.Points(f = field("9")), f, "Minimum Amount is 10!");
        accepted(rules.Points(f = field("10")), f);
    }

    @Test
    public void aConfirmedAccountNumberMustMatch() {
        TextInputEditText f;
        // The error lands on the confirming field, the second argument, not on the original.
        refused(rules.ConfirmAccountnumber(field("123456789"), f = field("123456780")), f, "Account number not matched.");
        refused(rules.ConfirmAccountnumber(field("123456789"), f = field("")), f, "Field Cannot be Empty");
        accepted(rules.ConfirmAccountnumber(field("123456789"), f = field("123456789")), f);
    }
}
