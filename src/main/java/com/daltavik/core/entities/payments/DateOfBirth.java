package com.daltavik.core.entities.payments;

/**
 * A person's date of birth as separate day, month (1-12) and year numbers.
 */
public class DateOfBirth {
    public int day;
    public int month;
    public int year;

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }
}
