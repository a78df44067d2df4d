/*
 * Stateless date and time helpers: converting epoch seconds, minutes and calendar dates,
 * formatting them with Locale.US patterns in UTC, a named zone or the device default zone, moving
 * DaltavikDateTime values to day and month boundaries, and converting to and from the calendar
 * widget's CalendarDay, whose month is zero-based. Methods built on ZoneId use the zone's offset
 * at the current moment, whereas those built on TimeZone and SimpleDateFormat apply the zone's
 * rules for the timestamp itself. Every formatter is created per call, so no formatter state is
 * shared between calls.
 */
package com.daltavik.core.utils;

import com.daltavik.core.entities.DaltavikDateTime;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.ChronoField;

/**
 * Date and time utility methods.
 */

public class DateTimeUtils {

    /**
     * 1440 minutes.
     */
    public static final int FULL_DAY_MINUTES = (int) TimeUnit.DAYS.toMinutes(1);
    /**
     * 86400 seconds.
     */
    public static final int FULL_DAY_SECONDS = (int) TimeUnit.DAYS.toSeconds(1);
    public static final int TIME_STEP_MINUTES = 15;
    public static final int MIN_DURATION_MINUTES = 15;
    /**
     * 240 minutes.
     */
    public static final int MAX_DURATION_MINUTES = (int) TimeUnit.HOURS.toMinutes(4);
    /**
     * 900 seconds, the same span as MIN_DURATION_MINUTES.
     */
    public static final int MIN_DURATION_SECOND = (int) TimeUnit.MINUTES.toSeconds(MIN_DURATION_MINUTES);
    /**
     * 14400 seconds, the same span as MAX_DURATION_MINUTES.
     */
    public static final int MAX_DURATION_SECOND = (int) TimeUnit.HOURS.toSeconds(4);

    /**
     * Full years between the date of birth and today: the age goes up on the birthday itself.
     */
    public static int getUserAge(Calendar dateOfBirth) {
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - dateOfBirth.get(Calendar.YEAR);
        int monthDiff = today.get(Calendar.MONTH) - dateOfBirth.get(Calendar.MONTH);
        // Example: born on the 20th of the current month 24 years ago and checked on the 10th, the
        // year difference is 24, monthDiff is 0 and 10 < 20, so the result is 23.
        if (monthDiff < 0 || (monthDiff == 0 && today.get(Calendar.DAY_OF_MONTH) < dateOfBirth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * month is 1-based like LocalDate.getMonthValue, and "now" is today in the system default
     * zone; with the current month 6 of year Y, (5, Y) is expired and (1, Y + 1) is not.
     */
    public static boolean isDateExpired(int month, int year) {
        LocalDate now = LocalDate.now();
        // && binds before ||, so this reads year < now.getYear() || (month < now.getMonthValue() && year <= now.getYear()). A
        // month equal to now.getMonthValue() in the same year is not expired.
        return year < now.getYear() || month < now.getMonthValue() && year <= now.getYear();
    }

    /**
     * Both epoch-second values are read with the same zone offset, so the offset cancels and the
     * result is endTimeStamp minus startTimeStamp: start 1000 and end 4600 give 3600, and the
     * reversed pair gives -3600.
     */
    public static long getTimeStampDifference(long startTimeStamp, long endTimeStamp, String timeZone) {

        // The offset is the one in force now, not at either timestamp; an unknown zone id makes
        // ZoneId.of throw.
        ZoneOffset zoneId = ZonedDateTime.now(ZoneId.of(timeZone)).getOffset();
        LocalDateTime startDateTime = LocalDateTime.ofEpochSecond(startTimeStamp, 0, zoneId);
        LocalDateTime endDateTime = LocalDateTime.ofEpochSecond(endTimeStamp, 0, zoneId);

        // Whole seconds, negative when end is before start.
        long diffSeconds = startDateTime.until(endDateTime, org.threeten.bp.temporal.ChronoUnit.SECONDS);
        long diffNanoSeconds = 0;

        if (startDateTime.isSupported(ChronoField.NANO_OF_SECOND) && endDateTime.isSupported(ChronoField.NANO_OF_SECOND)) {
            try {
                long start = startDateTime.getLong(ChronoField.NANO_OF_SECOND);
                long end = endDateTime.getLong(ChronoField.NANO_OF_SECOND);
                diffNanoSeconds = end - start;
                if (diffSeconds > 0 && diffNanoSeconds < 0) {
                    diffNanoSeconds += 1000000000;
                } else if (diffSeconds < 0 && diffNanoSeconds > 0) {
                    diffNanoSeconds -= 1000000000;
                } else if (diffSeconds == 0 && diffNanoSeconds != 0) {
                    diffSeconds = startDateTime.until(endDateTime.with(ChronoField.NANO_OF_SECOND, start), org.threeten.bp.temporal.ChronoUnit.SECONDS);
                }
            } catch (org.threeten.bp.DateTimeException | ArithmeticException ex) {
                // keep the difference computed so far
            }
        }

        // Duration normalizes the nano part into 0 to 999,999,999, so getSeconds returns the floor
        // of the total seconds.
        return Duration.ofSeconds(diffSeconds, diffNanoSeconds).getSeconds();
    }

    /**
     * Minutes are read as an offset from the epoch in UTC, so only the time of day is shown: 90
     * gives "01:30 AM" and 1440 wraps to "12:00 AM".
     */
    public static String formatMinutesToTime(long minutes) {
        LocalDateTime date = LocalDateTime.ofEpochSecond(TimeUnit.MINUTES.toSeconds(minutes), 0, ZoneOffset.UTC);
        return DateTimeFormatter.ofPattern("hh:mm a", Locale.US).format(date);
    }

    /**
     * Shifts by the zone's current offset before formatting, so 0 minutes with an offset of +02:00
     * gives "02:00 AM".
     */
    public static String formatMinutesToTime(long minutes, String timeZoneId) {
        ZoneOffset zoneOffset = ZonedDateTime.now(ZoneId.of(timeZoneId)).getOffset();
        LocalDateTime date = LocalDateTime.ofEpochSecond(TimeUnit.MINUTES.toSeconds(minutes), 0, zoneOffset);
        return DateTimeFormatter.ofPattern("hh:mm a", Locale.US).format(date);
    }

    /**
     * Seconds read in UTC: 45000 gives "12:30 PM".
     */
    public static String formatSecondsToTime(long seconds) {
        LocalDateTime date = LocalDateTime.ofEpochSecond(seconds, 0, ZoneOffset.UTC);
        return DateTimeFormatter.ofPattern("hh:mm a", Locale.US).format(date);
    }

    /**
     * timeStamp is epoch seconds, turned into milliseconds for SimpleDateFormat, and printed as a
     * three-letter month, two-digit day and four-digit year.
     */
    public static String formatTimeStampToShortDate(long timeStamp, String timeZone) {
        // TimeZone.getTimeZone falls back to GMT for an id it does not recognise instead of
        // throwing.
        TimeZone fromOffsetTimeZone = TimeZone.getTimeZone(timeZone);
        DateFormat format = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        format.setTimeZone(fromOffsetTimeZone);
        return format.format(TimeUnit.SECONDS.toMillis(timeStamp));
    }

    /**
     * Same conversion as above, printed as ISO yyyy-MM-dd.
     */
    public static String formatTimeStampToSimpleDate(long timeStamp, String timeZone) {
        TimeZone fromOffsetTimeZone = TimeZone.getTimeZone(timeZone);
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(fromOffsetTimeZone);
        return format.format(TimeUnit.SECONDS.toMillis(timeStamp));
    }

    /**
     * Same conversion, printed with the full month name.
     */
    public static String formatTimeStampToDate(long time, String timeZone) {
        TimeZone fromOffsetTimeZone = TimeZone.getTimeZone(timeZone);
        DateFormat format = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
        format.setTimeZone(fromOffsetTimeZone);
        return format.format(TimeUnit.SECONDS.toMillis(time));
    }

    public static long getCurrentTimeSeconds() {
        // Truncates the milliseconds, so the value never runs ahead of the clock.
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }

    /**
     * Full month name, day and year, then a 12-hour time with AM/PM, in the zone's rules for that
     * instant.
     */
    public static String formatDateTime(long time, String timeZone) {
        TimeZone fromOffsetTimeZone = TimeZone.getTimeZone(timeZone);
        DateFormat format = new SimpleDateFormat("MMMM dd, yyyy / hh:mm a", Locale.US);
        format.setTimeZone(fromOffsetTimeZone);
        return format.format(TimeUnit.SECONDS.toMillis(time));
    }

    /**
     * Uses the zone's current offset, as in formatMinutesToTime, rather than the offset at time.
     */
    public static String formatTimestampToSimpleDateTime(long time, String timeZoneId) {
        LocalDateTime date = LocalDateTime.ofEpochSecond(time, 0, ZonedDateTime.now(ZoneId.of(timeZoneId)).getOffset());
        return DateTimeFormatter.ofPattern("MMMM dd, yyyy hh:mm a", Locale.US).format(date);
    }

    public static String formatTimestampToDateTime(long time, String timeZoneId) {
        LocalDateTime date = LocalDateTime.ofEpochSecond(time, 0, ZonedDateTime.now(ZoneId.of(timeZoneId)).getOffset());
        return DateTimeFormatter.ofPattern("MMMM dd, yyyy / hh:mm a", Locale.US).format(date);
    }

    public static int getHoursFromSeconds(long seconds) {
        // The cast applies before the division, so the long is narrowed to int first; 5400 gives
        // 1, and hours are not wrapped at a day, so 90000 gives 25.
        return (int) seconds / 3600;
    }

    public static int getMinutesFromSeconds(long seconds) {
        // Whole hours are removed by % 3600 first: 5400 gives 30.
        return (int) (seconds % 3600) / 60;
    }


    /**
     * True when the same local time six days later falls in another month, so only dates in the
     * last six days of their month in the system default zone qualify: in a 30-day month, day 24
     * gives false and day 25 gives true.
     */
    public static boolean isMonthsEdge(Date date) {

        ZoneId zoneId = ZoneId.systemDefault();
        ZonedDateTime zdt = ZonedDateTime.ofInstant(Instant.ofEpochMilli(date.getTime()), zoneId);
        LocalDateTime a = zdt.toLocalDateTime();

        // ofLocal with the original offset keeps that offset if the shifted local time is
        // ambiguous.
        ZonedDateTime zdtPlus = ZonedDateTime.ofLocal(LocalDateTime.of(a.toLocalDate().plusDays(6), a.toLocalTime()), zdt.getZone(), zdt.getOffset());
        return (zdt.getMonthValue() != zdtPlus.getMonthValue());

    }

    public static String getDayNameByIndex(int index) {
        // Maps a 0-based index counted from Sunday onto DayOfWeek: 0 becomes MONDAY then one day
        // back SUNDAY, and 6 becomes SUNDAY then SATURDAY; indexes outside 0 to 6 make
        // DayOfWeek.of throw.
        DayOfWeek dayOfWeek = DayOfWeek.of(++index).plus(-1);
        org.threeten.bp.format.DateTimeFormatterBuilder formatterBuilder = new org.threeten.bp.format.DateTimeFormatterBuilder();
        formatterBuilder.appendText(ChronoField.DAY_OF_WEEK, TextStyle.FULL);
        return formatterBuilder.toFormatter(Locale.US).format(dayOfWeek);
    }

    /**
     * The input is converted from seconds to milliseconds, then printed as a 12-hour time in the
     * given zone's rules for that instant.
     */
    public static String getTimeFromMinutes(long timeStamp, String timeZone) {
        TimeZone fromOffsetTimeZone = TimeZone.getTimeZone(timeZone);
        long seconds = TimeUnit.SECONDS.toMillis(timeStamp);

        DateFormat format;
        format = new SimpleDateFormat("hh:mm a", Locale.US);
        format.setTimeZone(fromOffsetTimeZone);
        return format.format(new Date(seconds));
    }

    /**
     * No time zone is set on the format, so the device default zone applies; timeStamp is epoch
     * seconds.
     */
    public static String getFormattedSelectedDate(long timeStamp) {
        DateFormat format;
        format = new SimpleDateFormat("EEEE, MMM d, yyyy", Locale.US);
        return format.format(new Date(TimeUnit.SECONDS.toMillis(timeStamp)));

    }

    /**
     * Default zone as well, with a three-letter month and an unpadded day.
     */
    public static String getFormattedSelectedShortDate(long timeStamp) {
        DateFormat format;
        format = new SimpleDateFormat("MMM d, yyyy", Locale.US);
        return format.format(new Date(TimeUnit.SECONDS.toMillis(timeStamp)));

    }

    /**
     * Formats the widget's Date as yyyy-MM-dd in the device default zone.
     */
    public static String getFormattedCalendarDay(com.prolificinteractive.materialcalendarview.CalendarDay date) {
        DateFormat format;
        format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return format.format(date.getDate());

    }

    /**
     * Returns the yyyyMMdd digits as an int in the value's own zone, so a later day always gives a
     * larger number.
     */
    public static int getFormattedDate(DaltavikDateTime daltavikDateTime) {
        DateFormat format;
        format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(daltavikDateTime.getZonedDateTime().getZone().getId()));
        return Integer.parseInt(format.format(TimeUnit.SECONDS.toMillis(daltavikDateTime.toSeconds())));

    }

    /**
     * Seconds under a minute are dropped: 5400 gives "01:30", 7200 gives "02:00", 1800 gives
     * "00:30" and 59 gives "00:00"; hours are not wrapped at 24.
     */
    public static String getSimpleFormattedTime(int secondsDuration) {
        int hours = (secondsDuration / 3600);
        int min = (secondsDuration % 3600) / 60;
        if (hours > 0 && min > 0)
            return String.format(Locale.getDefault(), "%02d:%02d", hours, min);
        else if (hours > 0)
            return String.format(Locale.getDefault(), "%02d:00", hours);
        else
            return String.format(Locale.getDefault(), "00:%02d", min);
    }

    /**
     * 5400 gives "1h 30m", 7200 gives "2h", 1800 gives "30m", and anything under a minute gives
     * "0m".
     */
    public static String getFormattedTime(long secondsDuration) {
        long hours = (secondsDuration / 3600);
        long min = (secondsDuration % 3600) / 60;
        if (hours > 0 && min > 0)
            return String.format(Locale.getDefault(), "%dh %dm", hours, min);
        else if (hours > 0)
            return String.format(Locale.getDefault(), "%dh", hours);
        else
            return String.format(Locale.getDefault(), "%dm", min);
    }

    public static DaltavikDateTime getStartOfDay(DaltavikDateTime daltavikDateTime) {
        // The sub-second part is kept; if local midnight falls in a gap, ZonedDateTime moves the
        // time forward to a valid one.
        ZonedDateTime zonedDateTime = daltavikDateTime.getZonedDateTime().withHour(0).withMinute(0).withSecond(0);
        return DaltavikDateTime.fromZonedDateTime(zonedDateTime);
    }

    public static DaltavikDateTime getEndOfDay(DaltavikDateTime daltavikDateTime) {
        // 23:59:59 with the nano part kept, so the time is not necessarily the last instant of the
        // day.
        ZonedDateTime zonedDateTime = daltavikDateTime.getZonedDateTime().withHour(23).withMinute(59).withSecond(59);
        return DaltavikDateTime.fromZonedDateTime(zonedDateTime);
    }

    public static DaltavikDateTime getMonthStartDate(DaltavikDateTime daltavikDateTime) {
        ZonedDateTime zonedDateTime = daltavikDateTime.getZonedDateTime();
        // Day 1 at 00:00:00, nanos kept.
        zonedDateTime = zonedDateTime.withDayOfMonth(1)
                .withHour(0)
                .withMinute(0)
                .withSecond(0);
        return DaltavikDateTime.fromZonedDateTime(zonedDateTime);
    }

    public static DaltavikDateTime getMonthEndDate(DaltavikDateTime daltavikDateTime) {
        ZonedDateTime zonedDateTime = daltavikDateTime.getZonedDateTime();
        // lengthOfMonth gives 28 to 31 days, so February in a leap year ends on the 29th.
        int lastDayOfTheMonth = zonedDateTime.toLocalDate().lengthOfMonth();
        zonedDateTime = zonedDateTime.withDayOfMonth(lastDayOfTheMonth)
                .withHour(23)
                .withMinute(59)
                .withSecond(59);
        return DaltavikDateTime.fromZonedDateTime(zonedDateTime);
    }

    public static DaltavikDateTime plusDays(DaltavikDateTime date, int days) {
        // Adds days as fixed 86,400,000 ms blocks and subtracts one millisecond: days 0 gives one
        // millisecond before date, and calendar days longer or shorter around offset changes are
        // not taken into account.
        return DaltavikDateTime.fromMillis(date.toMillis() + TimeUnit.DAYS.toMillis(days) - 1);

    }

    /**
     * Returns UTC epoch seconds for the calendar day at duration seconds after midnight: duration
     * 34200 sets 09:30:00.
     */
    public static String getDateTimeTimestamp(long duration, com.prolificinteractive.materialcalendarview.CalendarDay calendarDay) {

        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US);
        cal.set(Calendar.YEAR, calendarDay.getYear());
        // CalendarDay's month and Calendar.MONTH are both zero-based, so the value passes through
        // unchanged.
        cal.set(Calendar.MONTH, calendarDay.getMonth());
        cal.set(Calendar.DAY_OF_MONTH, calendarDay.getDay());

        // Calendar is lenient by default, so a duration of a day or more gives an hour of 24 or
        // above and rolls into the next day.
        cal.set(Calendar.HOUR_OF_DAY, getHoursFromSeconds(duration));
        cal.set(Calendar.MINUTE, getMinutesFromSeconds(duration));

        cal.set(Calendar.SECOND, 0);

        Date time = cal.getTime();

        // The milliseconds left from the current time are not cleared, but converting to seconds
        // drops them.
        return String.valueOf(TimeUnit.MILLISECONDS.toSeconds(time.getTime()));

    }

    public static com.prolificinteractive.materialcalendarview.CalendarDay localDateToCalendarDay(String date) {
        // Parses ISO yyyy-MM-dd and throws DateTimeParseException on other text; the 1-based month
        // is lowered by one for CalendarDay.
        LocalDate authorizedTokenDate = LocalDate.parse(date);
        return new com.prolificinteractive.materialcalendarview.CalendarDay(authorizedTokenDate.getYear(), authorizedTokenDate.getMonth().getValue() - 1, authorizedTokenDate.getDayOfMonth());
    }

    public static com.prolificinteractive.materialcalendarview.CalendarDay getCalendarDay(DaltavikDateTime daltavikDateTime) {
        // One is subtracted from getMonth to fit CalendarDay's zero-based month.
        return new com.prolificinteractive.materialcalendarview.CalendarDay(daltavikDateTime.getYear(), daltavikDateTime.getMonth() - 1, daltavikDateTime.getDayOfMonth());
    }

    public static String formatEducationTimestampToDateTime(long timestamp) {
        // Always read in UTC, with no zone parameter.
        LocalDateTime date = LocalDateTime.ofEpochSecond(timestamp, 0, ZoneOffset.UTC);
        return DateTimeFormatter.ofPattern("MMM d, yyyy / hh:mm a", Locale.US).format(date);
    }

    public static String formatEducationTimestampToTime(long timestamp) {
        LocalDateTime date = LocalDateTime.ofEpochSecond(timestamp, 0, ZoneOffset.UTC);
        return DateTimeFormatter.ofPattern("hh:mm a", Locale.US).format(date);
    }

    public static int formatEducationTimestampToDaySeconds(long timestamp) {
        // Seconds since midnight in UTC, dropping seconds: a timestamp at 09:30:45 UTC gives
        // 34200.
        LocalDateTime date = LocalDateTime.ofEpochSecond(timestamp, 0, ZoneOffset.UTC);
        int hourSeconds = Integer.parseInt(DateTimeFormatter.ofPattern("HH", Locale.US).format(date)) * 3600;
        int minuteSeconds = Integer.parseInt(DateTimeFormatter.ofPattern("mm", Locale.US).format(date)) * 60;
        return hourSeconds + minuteSeconds;
    }

    public static String formatDate(String dateString) throws ParseException {
        SimpleDateFormat sourceDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat targetDateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
        // SimpleDateFormat is lenient by default, so out-of-range fields roll over rather than
        // fail; text that cannot be parsed at its start throws ParseException.
        return targetDateFormat.format(sourceDateFormat.parse(dateString));
    }

    public static String formatScheduleDate(String dateString) throws ParseException {
        SimpleDateFormat sourceDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat targetDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        // Same conversion with a three-letter month.
        return targetDateFormat.format(sourceDateFormat.parse(dateString));
    }

    public static int daysLeft(String sourceDate) throws ParseException {
        SimpleDateFormat sourceDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date dateGiven = sourceDateFormat.parse(sourceDate);
        Date currentDate = new Date();
        long totalMillies = currentDate.getTime() - dateGiven.getTime();
        // Whole days elapsed since the date's midnight in the default zone, subtracted from 7: a
        // date two and a half days ago gives 5, one more than a week ago gives a negative number,
        // and toDays truncates toward zero, so a date less than a day ahead still gives 7.
        return 7 - (int) TimeUnit.MILLISECONDS.toDays(totalMillies);
    }

    public static int daysLeft(long timestamp) {
        Date currentDate = new Date();
        long totalMillies = currentDate.getTime() - timestamp;
        // Unlike the String overload, returns whole days elapsed since timestamp, given in
        // milliseconds, without subtracting from 7.
        return (int) TimeUnit.MILLISECONDS.toDays(totalMillies);
    }

}
