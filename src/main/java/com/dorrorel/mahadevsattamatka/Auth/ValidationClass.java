/*
 * Field checks for the app's forms, each taking one TextInputEditText and returning whether its
 * current text is acceptable. Every method sets an error message on the field when a check fails
 * and clears it with setError(null) when all checks pass, so one call both validates and updates
 * what the user sees. Within a method the checks run in order, and the first failure picks the
 * message. The class holds no state, so callers create one instance per screen and chain calls
 * with ||.
 */
package com.dorrorel.mahadevsattamatka.Auth;

import android.util.Patterns;

import com.google.android.material.textfield.TextInputEditText;

public class ValidationClass {
    /**
     * Empty text and malformed text get the same message. Patterns.EMAIL_ADDRESS must match the
     * whole string, so a leading or trailing space fails.
     */
    public boolean email(TextInputEditText tee) {
        String val = tee.getText().toString();
        if (val.isEmpty()) {
            tee.setError("Please Enter the Valid Email.");
            return false;
        }
        else if (!Patterns.EMAIL_ADDRESS.matcher(val).matches()) {
            tee.setError("Please Enter the Valid Email.");
            return false;
        }
        else {
            tee.setError(null);
            return true;
        }
    }
    /**
     * Length is counted in characters, not digits. "12345 6789" is 10 characters and passes, while
     * a 13-character number with a country prefix fails.
     */
    public boolean Phone(TextInputEditText mob) {
        String val = mob.getText().toString();
        if (val.isEmpty()) {
            mob.setError("Field Cannot be Empty");
            return false;
        }
        else if (val.length() != 10) {
            mob.setError("Incorrect Phone No.");
            return false;
        }else{
            mob.setError(null);
            return true;
        }
    }
    /**
     * Name, Holdername, Accountnumber, IFSC, Bankname and Address only require non-empty text; a
     * single space is not empty and passes.
     */
    public boolean Name(TextInputEditText name) {
        String val = name.getText().toString();
        if (val.isEmpty()) {
            name.setError("Field Cannot be Empty");
            return false;
        } else {
            name.setError(null);
            return true;
        }
    }
    /**
     * Any non-empty password passes; there is no length or content rule.
     */
    public boolean Password(TextInputEditText name) {
        String val = name.getText().toString();
        if (val.isEmpty()) {
            name.setError("Field Cannot be Empty");
            return false;
        } else {
            name.setError(null);
            return true;
        }
    }
    /**
     * The length test is inequality with 4, so 3 and 5 characters both get the same message.
     */
    public boolean Pin(TextInputEditText pin) {
        String val = pin.getText().toString();
        if (val.isEmpty()) {
            pin.setError("Field Cannot be Empty");
            return false;
        }
        else if (val.length() != 4) {
            pin.setError("Pin is Too Short.");
            return false;
        }
        else {
            pin.setError(null);
            return true;
        }

    }
    /**
     * matches() needs the whole text to be 1 to 9 ASCII digits. That rejects signs and decimals
     * and keeps Integer.parseInt below 2147483647, since the largest value is 999999999. The
     * caller's message covers amounts under 100: "50" fails with msg, while "100" and "0100" both
     * parse to 100 and pass.
     */
    public boolean AddPoints(TextInputEditText Amt,String msg) {
        String val = Amt.getText().toString();
        if (val.isEmpty()) {
            Amt.setError("Field Cannot be Empty");
            return false;
        }
        else if (!val.matches("[0-9]{1,9}")) {
            Amt.setError("Amount is not valid!");
            return false;
        }
        else if (Integer.parseInt(val) < 100) {
            Amt.setError(msg);
            return false;
        }
        else {
            Amt.setError(null);
            return true;
        }

    }
    public boolean Holdername(TextInputEditText name) {
        String val = name.getText().toString();
        if (val.isEmpty()) {
            name.setError("Field Cannot be Empty");
            return false;
        }
        else {
            name.setError(null);
            return true;
        }
    }
    public boolean Accountnumber(TextInputEditText acc) {
        String val = acc.getText().toString();
        if (val.isEmpty()) {
            acc.setError("Field Cannot be Empty");
            return false;
        }
        else {
            acc.setError(null);
            return true;
        }
    }
    /**
     * Only the confirmation field is checked for emptiness and gets the error. The comparison is
     * exact and case-sensitive against the first field's current text, so "1234" against "1234 "
     * fails.
     */
    public boolean ConfirmAccountnumber(TextInputEditText acc,TextInputEditText cacc) {
        String val = cacc.getText().toString();
        if (val.isEmpty()) {
            cacc.setError("Field Cannot be Empty");
            return false;
        }
        else if (!val.equals(acc.getText().toString())) {
            cacc.setError("Account number not matched.");
            return false;
        }
        else {
            cacc.setError(null);
            return true;
        }

    }

 public boolean IFSC(TextInputEditText ifsc) {
        String val = ifsc.getText().toString();
        if (val.isEmpty()) {
            ifsc.setError("Field Cannot be Empty");
            return false;
        }
        else {
            ifsc.setError(null);
            return true;
        }
    }
 public boolean Bankname(TextInputEditText bankname) {
        String val = bankname.getText().toString();
        if (val.isEmpty()) {
            bankname.setError("Field Cannot be Empty");
            return false;
        }
        else {
            bankname.setError(null);
            return true;
        }
    }
  public boolean Address(TextInputEditText add) {
        String val = add.getText().toString();
        if (val.isEmpty()) {
            add.setError("Field Cannot be Empty");
            return false;
        }
        else {
            add.setError(null);
            return true;
        }
    }

    /**
     * Digits, OpenDigit, OpenPanna and ClosePanna apply the same rule: the text must be non-empty
     * and exactly length characters long. The caller chooses length, and the characters themselves
     * are not checked, so "ab" passes with a length of 2.
     */
    public boolean Digits(TextInputEditText digits,int length) {
        String val = digits.getText().toString();
        if (val.isEmpty()) {
          digits.setError("Field Cannot be Empty");
            return false;
        }
        else if(val.length()!=length){
            digits.setError("Digits is not valid!");
            return false;
        }
        else {
            digits.setError(null);
            return true;
        }

    }
    /**
     * Same 1 to 9 digit rule as AddPoints, but the minimum is fixed at 10 with its own message:
     * "9" fails and "10" passes.
     */
    public boolean Points(TextInputEditText points) {
        String val = points.getText().toString();
        if (val.isEmpty()) {
           points.setError("Field Cannot be Empty");
            return false;
        }
        else if(!val.matches("[0-9]{1,9}")){
            points.setError("Amount is not valid!");
            return false;
        }
        else if(Integer.parseInt(val)<10){
            points.setError("Minimum Amount is 10!");
            return false;
        }
        else {
            points.setError(null);
            return true;
        }
    }
    public boolean OpenDigit(TextInputEditText digits,int length) {
        String val = digits.getText().toString();
        if (val.isEmpty()) {
            digits.setError("Field Cannot be Empty");
            return false;
        } else if(val.length()!=length){
            digits.setError("Digits is not valid!");
            return false;
        }
        else {
            digits.setError(null);
            return true;
        }
    }
    public boolean OpenPanna(TextInputEditText digits,int length) {
        String val = digits.getText().toString();
        if (val.isEmpty()) {
            digits.setError("Field Cannot be Empty");
            return false;
        }
        else if(val.length()!=length){
            digits.setError("Digits is not valid!");
            return false;
        }
        else {
            digits.setError(null);
            return true;
        }

    }
    public boolean ClosePanna(TextInputEditText digits,int length) {
        String val = digits.getText().toString();
        if (val.isEmpty()) {
           digits.setError("Field Cannot be Empty");
            return false;
        } else if(val.length()!=length){
            digits.setError("Digits is not valid!");
            return false;
        }
        else {
            digits.setError(null);
            return true;
        }
    }
}
