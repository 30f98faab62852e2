/*
 * Mutable holder for one market row. HomePage fills each field from the server response and stores
 * the status as its display sentence rather than the raw value. MatchesAdapter reads the fields
 * back through the getters.
 */
package com.dorrorel.mahadevsattamatka.Home;

public class MatchesModel {
    String name,open,close,result,status,type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getClose() {
        return close;
    }

    public void setClose(String close) {
        this.close = close;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
