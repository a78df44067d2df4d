/*
 * Produces the short weekday header labels for the calendar. Saturday and Sunday are tinted with
 * the configured color, and other days are returned as plain text.
 */
package com.daltavik.core.ui.widgets.decoration.calendar;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.format.WeekDayFormatter;

import java.util.Calendar;
import java.util.Locale;

public class DaltavikWeekDayFormatter implements WeekDayFormatter {
    public final Calendar mCalendar = Calendar.getInstance();
    public int mDayColor;

    public DaltavikWeekDayFormatter(int dayColor) {
        mDayColor = dayColor;
    }

    @Override
    public CharSequence format(int dayOfWeek) {
        // One Calendar is reused for every call. Setting DAY_OF_WEEK moves it to that weekday so
        // getDisplayName returns the short name in the default locale.
        mCalendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        String dayLabel = mCalendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
        if (dayOfWeek == Calendar.SUNDAY || dayOfWeek == Calendar.SATURDAY) {
            SpannableString spanDayLabel = new SpannableString(dayLabel);
            // The span covers the whole label, from 0 to its length.
            spanDayLabel.setSpan(new ForegroundColorSpan(mDayColor), 0, spanDayLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spanDayLabel;
        }
        return dayLabel;
    }
}
