/*
 * Computes report date ranges in two independent ways. A static table maps each range name below
 * to a DateRangeFilter built once at class load from a shared "now" calendar. A filter's start is
 * that date moved back by a goBack Range, its end is the start moved forward by a duration Range,
 * and either may then have its month or day pinned. Each instance separately holds a from and a to
 * date, parsed from a string or set directly. getData renders them as JSON, widened to whole days,
 * with open ends falling back to years 1000 and 3000.
 */
package com.dortevia.mobile.objects.bireport.reportparam;

import com.dortevia.mobile.util.Util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

public class DateRangeParam extends BaseParam {
    private static final String DR_TODAY = "Today";
    private static final String DR_YESTERDAY = "Yesterday";
    private static final String DR_THIS_WEEK = "This Week";
    private static final String DR_THIS_MONTH = "This Month";
    private static final String DR_THIS_QUARTER = "This Quarter";
    private static final String DR_THIS_YEAR = "This Year";
    private static final String DR_LAST_30_DAYS = "Last 30 Days";
    private static final String DR_LAST_365_DAYS = "Last 365 Days";
    private static final String DR_NEXT_30_DAYS = "Next 30 Days";
    private static final String DR_NEXT_365_DAYS = "Next 365 Days";
    private static final String DR_LAST_WEEK = "Last Week";
    private static final String DR_LAST_MONTH = "Last Month";
    private static final String DR_LAST_QUARTER = "Last Quarter";
    private static final String DR_LAST_YEAR = "Last Year";
    private static final String DR_NEXT_WEEK = "Next Week";
    private static final String DR_NEXT_4_WEEKS = "Next 4 Weeks";
    private static final String DR_NEXT_MONTH = "Next Month";
    private static final String DR_NEXT_QUARTER = "Next Quarter";
    private static final String DR_NEXT_YEAR = "Next Year";
    private static final String DR_LAST_WEEK_2DATE = "Last Week-to-date";
    private static final String DR_LAST_MONTH_2DATE = "Last Month-to-date";
    private static final String DR_LAST_QUARTER_2DATE = "Last Quarter-to-date";
    private static final String DR_LAST_YEAR_2DATE = "Last Year-to-date";
    private static final String DR_THIS_WEEK_2DATE = "This Week-to-date";
    private static final String DR_THIS_MONTH_2DATE = "This Month-to-date";
    private static final String DR_THIS_QUARTER_2DATE = "This Quarter-to-date";
    private static final String DR_THIS_YEAR_2DATE = "This Year-to-date";

    /**
     * Filled once by setNow from the static initializer, with exactly one entry for each name
     * constant above. Because the offsets depend on the day of week, month and year at that
     * moment, the entries describe ranges around the day the class was loaded.
     */
    public static Map<String, DateRangeFilter> dateRangeFilterMap = new HashMap<String, DateRangeFilter>();

    /**
     * Captured once and never refreshed here. getFrom() and getTo() measure from it, so a
     * long-running process keeps using the load-time date.
     */
    private static Calendar now = null;
    static {
        setNow();
    }

    private static void setNow() {
        now = GregorianCalendar.getInstance();

        // Calendar.SUNDAY is 1, so daysOfWeek - 1 is the number of days back to the Sunday of the
        // current week; on Thursday (5) it is 4.
        int daysOfWeek = now.get(Calendar.DAY_OF_WEEK); // Sat = 7, Thu = 5, Mon = 2
        int daysOfMonth = now.get(Calendar.DAY_OF_MONTH); // 1 - 31
        int daysOfYear = now.get(Calendar.DAY_OF_YEAR); // 1 - 366
        // Calendar.MONTH is zero-based, so in August (7) quarter is 2 and remainingMonthsInQuarter
        // is 1.
        int quarter = (now.get(Calendar.MONTH) / 3);    // 0 - 3
        int remainingMonthsInQuarter = now.get(Calendar.MONTH) % 3; // 0 - 2
        int year = now.get(Calendar.YEAR) + 1900;

        // offsetYear is +1 when isLeapYear(year - 1) holds and daysOfYear >= 60. It is -1 when
        // isLeapYear(year) holds and daysOfYear >= 60, and 0 otherwise. It is added to the day
        // counts of the last-year and next-year entries.
        int offsetYear =  (((GregorianCalendar) now).isLeapYear(year - 1)) ? (daysOfYear >= 60 ? 1 : 0) :
                (((GregorianCalendar) now).isLeapYear(year) && daysOfYear >= 60 ? -1 : 0);

        // The start date is now moved back by goBack,
        // the end date is that start date moved forward by duration

        dateRangeFilterMap.put(DR_TODAY, new DateRangeFilter(DR_TODAY,
                new Range(), null));
        // Yesterday steps back one day and adds an empty duration, so start and end fall on the
        // same day. Today has a zero goBack and no duration, so its end is "now".
        dateRangeFilterMap.put(DR_YESTERDAY, new DateRangeFilter(DR_YESTERDAY,
                new Range(0, 0, 0, 0, 1), new Range()));
        // On Thursday the start moves back 4 days to Sunday. The duration of one week minus one
        // day then moves the end 6 days on, to Saturday.
        dateRangeFilterMap.put(DR_THIS_WEEK, new DateRangeFilter(DR_THIS_WEEK,
                new Range(0, 0, 0, 0, daysOfWeek-1), new Range(0, 0, 1, 0, -1)));
        dateRangeFilterMap.put(DR_THIS_WEEK_2DATE, new DateRangeFilter(DR_THIS_WEEK_2DATE,
                new Range(0, 0, 0, 0, daysOfWeek-1), null));
        // On the 15th the start moves back 14 days to the 1st. One month minus one day then lands
        // on the month's last day.
        dateRangeFilterMap.put(DR_THIS_MONTH, new DateRangeFilter(DR_THIS_MONTH,
                new Range(0, 0, 0, daysOfMonth-1, 0), new Range(0, 1, 0, 0, -1)));
        dateRangeFilterMap.put(DR_THIS_MONTH_2DATE, new DateRangeFilter(DR_THIS_MONTH_2DATE,
                new Range(0, 0, 0, daysOfMonth-1, 0), null));
        // The quarter ranges use pinning instead of offsets. In August the start month is pinned
        // to 6 (July) on day 1, and the end month to 8 (September) with -1, which getTo turns into
        // September 30.
        dateRangeFilterMap.put(DR_THIS_QUARTER, new DateRangeFilter(DR_THIS_QUARTER,
                new Range(0, 0, 0, 0, 0), quarter*3, 1, new Range(0, 0, 0, 0, 0), quarter*3+2, -1));
        // A null duration with a non-null goBack makes getTo return the shared now, which is how
        // every to-date entry ends today.
        dateRangeFilterMap.put(DR_THIS_QUARTER_2DATE, new DateRangeFilter(DR_THIS_QUARTER_2DATE,
                new Range(0, 0, 0, 0, 0), quarter*3, 1, null, 99, 0));
        dateRangeFilterMap.put(DR_THIS_YEAR, new DateRangeFilter(DR_THIS_YEAR,
                new Range(0, 0, 0, daysOfYear-1, 0), new Range(1, 0, 0, 0, -1)));
        dateRangeFilterMap.put(DR_THIS_YEAR_2DATE, new DateRangeFilter(DR_THIS_YEAR_2DATE,
                new Range(0, 0, 0, daysOfYear-1, 0), null));
        // The 30-day range actually goes back 31 days of month, and the 365-day range goes back
        // one calendar year.
        dateRangeFilterMap.put(DR_LAST_30_DAYS, new DateRangeFilter(DR_LAST_30_DAYS,
                new Range(0, 0, 0, 31, 0), null));
        dateRangeFilterMap.put(DR_LAST_365_DAYS, new DateRangeFilter(DR_LAST_365_DAYS,
                new Range(1, 0, 0, 0, 0), null));

        dateRangeFilterMap.put(DR_LAST_WEEK, new DateRangeFilter(DR_LAST_WEEK,
                new Range(0, 0, 1, 0, daysOfWeek-1), new Range(0, 0, 1, 0, -1)));
        // On Thursday the start goes back 1 week and 4 days, to the previous Sunday. The end then
        // adds 5 days of month and subtracts 1 day of week, a net +4, giving the previous
        // Thursday.
        dateRangeFilterMap.put(DR_LAST_WEEK_2DATE, new DateRangeFilter(DR_LAST_WEEK_2DATE,
                new Range(0, 0, 1, 0, daysOfWeek-1), new Range(0, 0, 0, daysOfWeek,-1)));

        dateRangeFilterMap.put(DR_LAST_MONTH, new DateRangeFilter(DR_LAST_MONTH,
                new Range(0, 1, 0, daysOfMonth-1, 0), new Range(0,1,0,0,-1)));
        dateRangeFilterMap.put(DR_LAST_MONTH_2DATE, new DateRangeFilter(DR_LAST_MONTH_2DATE,
                new Range(0, 1, 0, daysOfMonth-1, 0), new Range(0,0,0,daysOfMonth, -1)));
        dateRangeFilterMap.put(DR_LAST_QUARTER, new DateRangeFilter(DR_LAST_QUARTER,
                new Range(0,0,0,0,0), (quarter-1)*3, 1, new Range(0,0,0,0,0), (quarter-1)*3+2, -1));
        // The end month is the same position inside the previous quarter, and setToDayMonth 0
        // keeps today's day of month.
        dateRangeFilterMap.put(DR_LAST_QUARTER_2DATE, new DateRangeFilter(DR_LAST_QUARTER_2DATE,
                new Range(0,0,0,0,0), (quarter-1)*3, 1, new Range(0,0,0,0,0), (quarter-1)*3 + remainingMonthsInQuarter, 0));
        dateRangeFilterMap.put(DR_LAST_YEAR, new DateRangeFilter(DR_LAST_YEAR,
                new Range(1,0,0, daysOfYear-1+offsetYear, 0), new Range(1,0,0,0,-1)));
        dateRangeFilterMap.put(DR_LAST_YEAR_2DATE, new DateRangeFilter(DR_LAST_YEAR_2DATE,
                new Range(1,0,0,daysOfYear-1+offsetYear, 0), new Range(0,0,0,daysOfYear+offsetYear, -1)));

        dateRangeFilterMap.put(DR_NEXT_30_DAYS, new DateRangeFilter(DR_NEXT_30_DAYS,
                new Range(), new Range(0, 0, 0, 30, 0)));
        dateRangeFilterMap.put(DR_NEXT_365_DAYS, new DateRangeFilter(DR_NEXT_365_DAYS,
                new Range(), new Range(1, 0, 0, 0, 0)));

        // A negative goBack value is subtracted, so it moves the date forward. Here the start
        // gains one week and then loses daysOfWeek - 1 days, landing on next week's Sunday.
        dateRangeFilterMap.put(DR_NEXT_WEEK, new DateRangeFilter(DR_NEXT_WEEK,
                new Range(0, 0, -1, 0, daysOfWeek-1), new Range(0, 0, 1, 0, -1)));
        dateRangeFilterMap.put(DR_NEXT_4_WEEKS, new DateRangeFilter(DR_NEXT_4_WEEKS,
                new Range(0, 0, -1, 0, daysOfWeek-1), new Range(0, 0, 4, 0, -1)));

        // On the 15th the start gains a month and then loses 14 days through the day-of-week
        // field, giving the 1st of next month.
        dateRangeFilterMap.put(DR_NEXT_MONTH, new DateRangeFilter(DR_NEXT_MONTH,
                new Range(0, -1, 0, 0, daysOfMonth-1), new Range(0, 1, 0, 0, -1)));
        dateRangeFilterMap.put(DR_NEXT_QUARTER, new DateRangeFilter(DR_NEXT_QUARTER,
                new Range(0,0,0,0,0), (quarter+1)*3,1, new Range(0,0,0,0,0), (quarter+1)*3+2, -1));
        dateRangeFilterMap.put(DR_NEXT_YEAR, new DateRangeFilter(DR_NEXT_YEAR,
                new Range(-1,0,0, 0, daysOfYear-1+offsetYear), new Range(1, 0, 0, 0, -1)));
    }


    /**
     * One named relative range. The set* fields are applied after the Range offsets: a month of 99
     * means leave the month as it is, a day above 0 sets the day of month, and -1 selects a
     * month-end adjustment.
     */
    public static class DateRangeFilter {
        private String name;
        private Range goBack;
        private Range duration;
        private int setFromDayMonth;
        private int setFromMonth;
        private int setToDayMonth;
        private int setToMonth;

        /**
         * The ranges are copied into new Range objects. A null goBack makes getFrom return null,
         * and if duration is also null getTo returns null too.
         */
        DateRangeFilter(String name, Range goBack, Range duration) {
            this.name = name;

            if (goBack != null)
                this.goBack = new Range(goBack);
            if (duration != null)
                this.duration = new Range(duration);

            this.setFromMonth = 99;
            this.setFromDayMonth = 0;

            this.setToMonth = 99;
            this.setToDayMonth = 0;
        }

        /**
         * Delegates to the three-argument constructor, then replaces its 99 and 0 defaults with
         * explicit pins.
         */
        DateRangeFilter(String name, Range goBack, int setFromMonth, int setFromDayMonth, Range duration, int setToMonth, int setToDayMonth) {
            this(name, goBack, duration);

            this.setFromMonth = setFromMonth;
            this.setFromDayMonth = setFromDayMonth;
            this.setToMonth = setToMonth;
            this.setToDayMonth = setToDayMonth;
        }

        /**
         * Starts from the current instant. When relative is given, it copies relative's year,
         * month, day and clock fields onto it, then applies each Range component with the sign
         * chosen by futureDate. A null relative counts from the system clock.
         */
        static Calendar relativeTo(Calendar relative, Range earlier, boolean futureDate) {
            Calendar current = GregorianCalendar.getInstance();

            if (relative != null) {
                // Clock Fields
                int[] clockFields = {
                        Calendar.YEAR,
                        Calendar.MONTH,
                        Calendar.DAY_OF_MONTH,
                        Calendar.HOUR,
                        Calendar.MINUTE,
                        Calendar.SECOND};

                for (int field : clockFields) {
                    current.set(field, relative.get(field));
                }
            }

            // Calendar Fields
            int[] periodFields = {
                    Calendar.YEAR,
                    Calendar.MONTH,
                    Calendar.WEEK_OF_YEAR,
                    Calendar.DAY_OF_MONTH,
                    Calendar.DAY_OF_WEEK};

            // The order matters: months are added before days. For "This Month" on January 31, the
            // start goes back 30 days to January 1; the duration then gives February 1 and minus
            // one day gives January 31.
            for (int field : periodFields) {
                update(current, earlier, field, futureDate);
            }

            return current;
        }

        /**
         * Only the five fields listed in relativeTo reach here; any other field throws
         * IllegalArgumentException.
         */
        static void update(Calendar current, Range earlier, int field, boolean futureDate) {
            int _p;

            switch (field) {
                case Calendar.YEAR:
                    _p = earlier.getYear();
                    break;
                case Calendar.MONTH:
                    _p = earlier.getMonth();
                    break;
                case Calendar.WEEK_OF_YEAR:
                    _p = earlier.getWeek();
                    break;
                case Calendar.DAY_OF_MONTH:
                    _p = earlier.getDayOfMonth();
                    break;
                case Calendar.DAY_OF_WEEK:
                    _p = earlier.getDayOfWeek();
                    break;
                default:
                    throw new IllegalArgumentException("Invalid Calendar Field");
            }

            // When building a start (futureDate false) positive values move back in time. When
            // adding a duration (futureDate true) they move forward.
            if (futureDate)
                current.add(field, _p);
            else
                current.add(field, -_p);
        }

        @Override
        public String toString() {
            return name;
        }

        public Date getFrom() {
            return getFrom(now);
        }

        /**
         * The month pin is applied before the day pin. A -1 day moves the date one month on and
         * then one day back.
         */
        Date getFrom(Calendar date){
            if (goBack == null)
                return null;

            Calendar c = relativeTo(date, goBack, false);

            if (setFromMonth != 99)
                c.set(Calendar.MONTH, setFromMonth);

            if (setFromDayMonth > 0) {
                c.set(Calendar.DAY_OF_MONTH, setFromDayMonth);
            }

            if (setFromDayMonth == -1) {
                c.add(Calendar.MONTH,1);
                c.add(Calendar.DAY_OF_YEAR, -1);
            }

            return c.getTime();
        }

        public Date getTo() {
            return getTo(now);
        }

        /**
         * There are three cases. With no ranges at all the result is null. With only goBack the
         * result is the shared now. Otherwise the result is the start recomputed without its pins,
         * plus the duration, so the from pins never shift the end.
         */
        Date getTo(Calendar date){
            Date dateTo;

            if (duration == null) {
                if (goBack == null) {
                    dateTo = null;
                } else {
                    dateTo = now.getTime();
                }
            } else {
                Calendar from = relativeTo(relativeTo(date, this.goBack, false), this.duration, true);

                if (setToMonth != 99)
                    from.set(Calendar.MONTH, setToMonth);

                if (setToDayMonth > 0) {
                    from.set(Calendar.DAY_OF_MONTH, setToDayMonth);
                }

                // -1 means the last day of the pinned month. Moving a month on, setting day 1 and
                // stepping back a day avoids month-length clamping; a month pinned to 8 becomes
                // October 1 and then September 30.
                if (setToDayMonth == -1) {
                    from.add(Calendar.MONTH,1);
                    from.set(Calendar.DAY_OF_MONTH,1);
                    from.add(Calendar.DAY_OF_YEAR, -1);
                }

                dateTo = from.getTime();
            }

            return dateTo;
        }

    }

    /**
     * A null date means that end of the range is open. getData then falls back to day 1 of year
     * 1000 or of year 3000.
     */
    private Date fromDate;
    private Date toDate;

    /**
     * Dates are read only from the form ":<from>:<to>" with an empty first part. Null, empty or
     * any other shape leaves both dates null. Since split drops trailing empty strings, ":x:" has
     * two parts and is ignored.
     */
    public DateRangeParam(String data) {
        if (data == null)
            data = "";

        String[] bits = data.split(":");

        if (bits.length == 3 && Util.isEmpty(bits[0])) {
            this.fromDate = Util.parseSqlDate(bits[1]);
            this.toDate = Util.parseSqlDate(bits[2]);
        }
    }

    /**
     * Setting a date replaces any value parsed by the constructor.
     */
    public void setDateFrom(Date actualFrom) {
        this.fromDate = actualFrom;
    }

    public void setDateTo(Date actualTo) {
        this.toDate = actualTo;
    }

    private String getRangeJson(Date from, Date to) {
        String s = "{\"fromDate\":" + Util.formatDate(from, "\"") + ", \"toDate\":" + Util.formatDate(to, "\"") + "}";
        return s;
    }

    @Override
    public String getData() {
        return getRangeJson(getFromDate(), getToDate());
    }

    /**
     * Returns midnight of fromDate minus one second, the last second of the previous day. The 1000
     * fallback skips that shift, and so does a fromDate that itself falls in year 1000.
     */
    private Date getFromDate() {
        Calendar fromCal = GregorianCalendar.getInstance();

        if (fromDate == null) {
            fromCal.set(Calendar.YEAR, 1000);
            fromCal.set(Calendar.DAY_OF_YEAR, 1);
        } else {
            fromCal.setTime(fromDate);
        }
        fromCal.set(Calendar.HOUR_OF_DAY, 0);
        fromCal.set(Calendar.MINUTE, 0);
        fromCal.set(Calendar.SECOND, 0);

        if (fromCal.get(Calendar.YEAR) != 1000) {
            fromCal.add(Calendar.SECOND, -1);
        }

        return fromCal.getTime();
    }

    /**
     * Returns 23:59:59 on toDate, or on January 1 of year 3000 when toDate is null.
     */
    private Date getToDate() {
        Calendar toCal = GregorianCalendar.getInstance();

        if (toDate == null) {
            toCal.set(Calendar.YEAR, 3000);
            toCal.set(Calendar.DAY_OF_YEAR, 1);
        } else {
            toCal.setTime(toDate);
        }
        toCal.set(Calendar.HOUR_OF_DAY, 23);
        toCal.set(Calendar.MINUTE, 59);
        toCal.set(Calendar.SECOND, 59);

        return toCal.getTime();
    }
}
