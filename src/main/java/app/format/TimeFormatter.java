/*
 * Formats a slot's endMillis, read as a count of seconds, as a 12-hour "hh:mm AM/PM" time; a null
 * slot gives " - ".
 */
package app.format;

import androidx.annotation.Nullable;

import app.professional.book.model.BaseBookSlot;
import app.spannable.Converter;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeFormatter implements Converter<BaseBookSlot, String> {

    @Override
    public String convert(@Nullable BaseBookSlot fullTimeSlot) {

        int hour;
        int min;
        String amPm;
        if(fullTimeSlot!=null){
            hour = (int) TimeUnit.SECONDS.toHours(fullTimeSlot.endMillis);
            // Minutes are the total minutes less those of the whole hours, so 45000 s is hour 12,
            // minute 30, printed as "12:30 PM".
            min = (int) (TimeUnit.SECONDS.toMinutes(fullTimeSlot.endMillis) - TimeUnit.HOURS.toMinutes(hour));

            // convert the 24-hour value to a 12-hour clock
            if (hour == 0) {
                amPm = "AM";
                hour = 12;
            } else if (hour == 12) {
                amPm = "PM";
            } else if (hour > 12 && hour < 24) {
                amPm = "PM";
                hour = hour - 12;
            } else if (hour == 24) {
                // 86400 s gives hour 24, which prints as 12 AM, the same as 0.
                amPm = "AM";
                hour = hour - 12;
            } else {
                amPm = "AM";
            }

            return String.format(Locale.ENGLISH, "%02d:%02d %s", hour, min, amPm);
        }else {
            return " - ";
        }

    }
}
