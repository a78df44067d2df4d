package com.daltavik.core.ui.helpers;

import android.content.Context;
import android.view.View;

import com.daltavik.core.ui.widgets.DaltavikCalendarView;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.List;

/**
 * Sets up a screen's calendar view: month or week display, the day decorators and the listener
 * of picked days.
 */
public class DaltavikCalendarHelper {

    public Context context;
    public DaltavikCalendarView calendarView;

    public DaltavikCalendarHelper(Context context) {
        this.context = context;
    }

    public void setupCalendar(View rootView, DaltavikCalendarView calendarView) {
        setupCalendar(rootView, calendarView, false);
    }

    /**
     * A collapsed calendar shows one week; otherwise the whole month.
     */
    public void setupCalendar(View rootView, DaltavikCalendarView calendarView, boolean collapsed) {
        this.calendarView = calendarView;
        calendarView.setCalendarMode(collapsed ? CalendarMode.WEEKS : CalendarMode.MONTHS);
    }

    public void setupEducationCalendar(View rootView, DaltavikCalendarView calendarView, boolean collapsed) {
        calendarView.isEducation = true;
        setupCalendar(rootView, calendarView, collapsed);
        // the education calendar sits on dark blue (its decorators dim past days with white): light days and titles
        calendarView.setDayTextAppearance(com.daltavik.core.R.style.TextAppearance_EducationCalendarDate);
        calendarView.setCalendarHeaderTextColor(androidx.core.content.ContextCompat.getColor(context, com.daltavik.core.R.color.white),
                androidx.core.content.ContextCompat.getColor(context, com.daltavik.core.R.color.white_transparent_70));
    }

    public void addDecorators(List<DayViewDecorator> decorators) {
        calendarView.getCalendarView().addDecorators(decorators);
    }

    public void clearDecorators() {
        calendarView.getCalendarView().removeDecorators();
    }

    public void expandCalendar() {
        calendarView.setCalendarMode(CalendarMode.MONTHS);
    }

    public void collapseCalendar() {
        calendarView.setCalendarMode(CalendarMode.WEEKS);
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        calendarView.setOnDateChangedListener(listener);
    }
}
