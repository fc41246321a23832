/*
 * The date, time slot, price and remaining count of one schedule period.
 */
package com.talvetor.server.entity;

import java.io.Serializable;

/**
 * One period of a doctor's schedule; the price is in hundredths.
 */
public class ShiftTable implements Serializable {
    private String date;
    private String timeSlot;
    /**
     * For example, 1500 here stands for 15.00. Being an int, it avoids floating-point rounding.
     */
    private int price;
    /**
     * A count that defaults to 0, and nothing here stops it going negative.
     */
    private int remain;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }
}
