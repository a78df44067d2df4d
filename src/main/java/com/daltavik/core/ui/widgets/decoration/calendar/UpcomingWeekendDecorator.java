/*
 * Recolors Saturdays and Sundays from today onward with one color, leaving past weekends to other
 * decorators.
 */
package com.daltavik.core.ui.widgets.decoration.calendar;

import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

public class UpcomingWeekendDecorator implements DayViewDecorator {
    public int mUpcomingWeekendColor;

    public UpcomingWeekendDecorator(int upcomingWeekendColor) {
        mUpcomingWeekendColor = upcomingWeekendColor;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Reads the weekday from the CalendarDay's own Calendar, in Calendar.SUNDAY to
        // Calendar.SATURDAY constants.
        int dayOfWeek = day.getCalendar().get(Calendar.DAY_OF_WEEK);
        // Both conditions must hold: the day is today or later, and it is a Saturday or Sunday. A
        // past Saturday therefore does not match.
        return (day.equals(CalendarDay.today()) || day.isAfter(CalendarDay.today())) &&
               (dayOfWeek == Calendar.SUNDAY || dayOfWeek == Calendar.SATURDAY);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(mUpcomingWeekendColor));
    }

    /**
     * Equality and hashCode both rest on the color alone, as it is the only field.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UpcomingWeekendDecorator that = (UpcomingWeekendDecorator) o;

        return mUpcomingWeekendColor == that.mUpcomingWeekendColor;

    }

    @Override
    public int hashCode() {
        return mUpcomingWeekendColor;
    }
}
