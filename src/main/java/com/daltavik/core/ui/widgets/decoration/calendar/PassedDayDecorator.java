/*
 * Tints every day before today with one color and can also disable those days, keeping the
 * passed-day decorators of the calendar lists apart by value.
 */
package com.daltavik.core.ui.widgets.decoration.calendar;

import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class PassedDayDecorator implements DayViewDecorator {
    public int mPassedDayColor;
    public boolean mDisablePassedDay;

    public PassedDayDecorator(int passedDayColor, boolean disablePassedDay) {
        mPassedDayColor = passedDayColor;
        mDisablePassedDay = disablePassedDay;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Strictly before today, so today itself is never matched.
        return day.isBefore(CalendarDay.today());
    }

    @Override
    public void decorate(DayViewFacade view) {
        // When the flag is false, past days stay enabled but still receive the color span below.
        view.setDaysDisabled(mDisablePassedDay);
        view.addSpan(new ForegroundColorSpan(mPassedDayColor));
    }

    /**
     * Equal when both the color and the disable flag match; hashCode mixes the same two fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PassedDayDecorator decorator = (PassedDayDecorator) o;

        if (mPassedDayColor != decorator.mPassedDayColor) return false;
        return mDisablePassedDay == decorator.mDisablePassedDay;

    }

    @Override
    public int hashCode() {
        int result = mPassedDayColor;
        result = 31 * result + (mDisablePassedDay ? 1 : 0);
        return result;
    }
}
