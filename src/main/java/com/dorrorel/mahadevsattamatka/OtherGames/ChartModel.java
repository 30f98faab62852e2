/*
 * Mutable holder of strings for one chart entry: a date, a day and three fields R1, R2 and R3,
 * each with a getter and setter and each null until set.
 */
package com.dorrorel.mahadevsattamatka.OtherGames;

public class ChartModel {
    String Date,Day,R1,R2,R3;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getDay() {
        return Day;
    }

    public void setDay(String day) {
        Day = day;
    }

    public String getR1() {
        return R1;
    }

    public void setR1(String r1) {
        R1 = r1;
    }

    public String getR2() {
        return R2;
    }

    public void setR2(String r2) {
        R2 = r2;
    }

    public String getR3() {
        return R3;
    }

    public void setR3(String r3) {
        R3 = r3;
    }
}
