/*
 * Sets the selection drawable for calendar days, either for all days or only for today and later.
 * Past days then fall back to whatever selection look the calendar has by default.
 */
package com.daltavik.core.ui.widgets.decoration.calendar;

import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class SelectedDayDecorator implements DayViewDecorator {
    public Drawable mSelectorDrawable;
    public boolean mOnlyUpcomingDates;

    public SelectedDayDecorator(Drawable selectorDrawable, boolean onlyUpcomingDates) {
        mSelectorDrawable = selectorDrawable;
        mOnlyUpcomingDates = onlyUpcomingDates;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // When mOnlyUpcomingDates is false every day matches. Otherwise a day matches if it equals
        // today or falls after it.
        return !mOnlyUpcomingDates || day.equals(CalendarDay.today()) || day.isAfter(CalendarDay.today());
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(mSelectorDrawable);
    }

    /**
     * Equality depends only on mOnlyUpcomingDates; the drawable is not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SelectedDayDecorator that = (SelectedDayDecorator) o;

        return mOnlyUpcomingDates == that.mOnlyUpcomingDates;

    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the flag, giving 1 or 0.
        return (mOnlyUpcomingDates ? 1 : 0);
    }
}
