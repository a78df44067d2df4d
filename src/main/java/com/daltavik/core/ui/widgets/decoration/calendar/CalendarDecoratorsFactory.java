/*
 * Assembles the fixed decorator lists for the calendar screens, reading colors, drawables and the
 * circle radius from resources of the given Context. Each method returns a new list, so callers
 * may change it freely. Past days are tinted and, in the search list, also disabled. Upcoming
 * weekends are recolored in three of the four lists. Today gets a filled circle with contrasting
 * text. The last entry sets the selection drawable.
 */
package com.daltavik.core.ui.widgets.decoration.calendar;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.daltavik.core.R;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;

import java.util.ArrayList;
import java.util.List;

public class CalendarDecoratorsFactory {
    public static List<DayViewDecorator> getSearchCalendarDecorators(Context context) {
        ArrayList<DayViewDecorator> decorators = new ArrayList<>();

        // Passing true disables days before today, so they cannot be picked in the search
        // calendar.
        decorators.add(new PassedDayDecorator(ContextCompat.getColor(context, R.color.frz_gray), true));
        // Weekend days before today are not matched here, so they keep only the passed-day tint;
        // if today is a Saturday or Sunday, both this and the today decorator match it.
        decorators.add(new UpcomingWeekendDecorator(ContextCompat.getColor(context, R.color.blue)));
        decorators.add(new TodayDecorator(ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.frz_blue),
                context.getResources().getDimensionPixelSize(R.dimen.calendar_day_decoration_radius)));
        // With true the selection drawable applies only to today and later days, which matches the
        // disabled past days above.
        decorators.add(new SelectedDayDecorator(ContextCompat.getDrawable(context, R.drawable.selector_calendar_selected_day), true));

        return decorators;
    }

    public static List<DayViewDecorator> getEducationCalendarDecorators(Context context) {
        ArrayList<DayViewDecorator> decorators = new ArrayList<>();

        decorators.add(new PassedDayDecorator(ContextCompat.getColor(context, R.color.white_transparent_30), true));
        // The background color is a fully transparent resource and the radius is 0, so the today
        // circle has no size; only the text color distinguishes today.
        decorators.add(new TodayDecorator(ContextCompat.getColor(context, R.color.color_blue),
                ContextCompat.getColor(context, R.color.white_full_transparent), 0));
        // Passing false applies the drawable to every day.
        decorators.add(new SelectedDayDecorator(ContextCompat.getDrawable(context, R.drawable.selector_calendar_education_selected_day), false));

        return decorators;
    }

    public static List<DayViewDecorator> getTimeSelectionCalendarDecorators(Context context) {
        ArrayList<DayViewDecorator> decorators = new ArrayList<>();

        // Past days are tinted but stay selectable here, and unlike the search list the selection
        // drawable is not limited to upcoming dates.
        decorators.add(new PassedDayDecorator(ContextCompat.getColor(context, R.color.frz_gray), false));
        decorators.add(new UpcomingWeekendDecorator(ContextCompat.getColor(context, R.color.blue)));
        decorators.add(new TodayDecorator(ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.frz_blue),
                context.getResources().getDimensionPixelSize(R.dimen.calendar_day_decoration_radius)));
        decorators.add(new SelectedDayDecorator(ContextCompat.getDrawable(context, R.drawable.selector_calendar_selected_day), false));

        return decorators;
    }

    public static List<DayViewDecorator> getBookCalendarDecorators(Context context) {
        ArrayList<DayViewDecorator> decorators = new ArrayList<>();

        // Built exactly like the time-selection list, so both calendars look and behave the same.
        decorators.add(new PassedDayDecorator(ContextCompat.getColor(context, R.color.frz_gray), false));
        decorators.add(new UpcomingWeekendDecorator(ContextCompat.getColor(context, R.color.blue)));
        decorators.add(new TodayDecorator(ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.frz_blue),
                context.getResources().getDimensionPixelSize(R.dimen.calendar_day_decoration_radius)));
        decorators.add(new SelectedDayDecorator(ContextCompat.getDrawable(context, R.drawable.selector_calendar_selected_day), false));

        return decorators;
    }
}
