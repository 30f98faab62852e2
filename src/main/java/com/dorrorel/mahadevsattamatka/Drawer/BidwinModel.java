/*
 * Holds one bid-history record as plain strings, with one getter and setter per field. Values are
 * stored as received, so any literal "Null" text from the reply stays a string that BidWinAdapter
 * compares against.
 */
package com.dorrorel.mahadevsattamatka.Drawer;

public class BidwinModel {
    /**
     * BidHistory sets every field except userph, which stays null on those rows; typecloseandopen
     * is filled from the reply key "typeopenclose".
     */
    String digit,points,typecloseandopen,opendigit,closepanna,openpanna,session,gamename,status,userph;

    public String getDigit() {
        return digit;
    }

    public void setDigit(String digit) {
        this.digit = digit;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getTypecloseandopen() {
        return typecloseandopen;
    }

    public void setTypecloseandopen(String typecloseandopen) {
        this.typecloseandopen = typecloseandopen;
    }

    public String getOpendigit() {
        return opendigit;
    }

    public void setOpendigit(String opendigit) {
        this.opendigit = opendigit;
    }

    public String getClosepanna() {
        return closepanna;
    }

    public void setClosepanna(String closepanna) {
        this.closepanna = closepanna;
    }

    public String getOpenpanna() {
        return openpanna;
    }

    public void setOpenpanna(String openpanna) {
        this.openpanna = openpanna;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserph() {
        return userph;
    }

    public void setUserph(String userph) {
        this.userph = userph;
    }
}
