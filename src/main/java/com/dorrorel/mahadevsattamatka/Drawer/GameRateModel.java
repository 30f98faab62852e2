/*
 * Holds one game-rate entry: a name and a points value, both kept as strings just as read from the
 * server's JSON.
 */
package com.dorrorel.mahadevsattamatka.Drawer;

public class GameRateModel {
    String Gamename;

    public String getGamename() {
        return Gamename;
    }

    public void setGamename(String gamename) {
        Gamename = gamename;
    }

    /**
     * Kept as text, never parsed, because it is only displayed.
     */
    String GamePoints;

    public String getGamePoints() {
        return GamePoints;
    }

    public void setGamePoints(String gamePoints) {
        GamePoints = gamePoints;
    }
}
