/*
 * Mutable holder for one wallet statement entry, with date, amount, status and message kept as
 * strings; with no constructor arguments, each field stays null until its setter runs.
 */
package com.dorrorel.mahadevsattamatka.Drawer;

public class WalletStatementModel {
    String date,amt,status,msg;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
