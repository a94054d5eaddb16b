/*
 * Five signed offsets in years, months, weeks, days of month and days of week.
 * DateRangeFilter.update applies them to a Calendar one field at a time. The no-argument form is
 * all zeros.
 */
package com.dortevia.mobile.objects.bireport.reportparam;

public class Range {
    private int year;
    private int month;
    private int week;
    private int dayOfMonth;
    private int dayOfWeek;

    public Range() {
    }

    /**
     * The arguments are positional, in the field order shown. For example, new Range(0, 1, 0, 0,
     * -1) means one month minus one day.
     */
    public Range(int year, int month, int week, int dayOfMonth, int dayOfWeek) {
        this.year = year;
        this.month = month;
        this.week = week;
        this.dayOfMonth = dayOfMonth;
        this.dayOfWeek = dayOfWeek;
    }

    public Range(Range oldRange) {
        this.year = oldRange.year;
        this.month = oldRange.month;
        this.week = oldRange.week;
        this.dayOfMonth = oldRange.dayOfMonth;
        this.dayOfWeek = oldRange.dayOfWeek;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getWeek() {
        return week;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }


}
