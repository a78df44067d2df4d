/*
 * Marks days of a MaterialCalendarView with a filled dot drawn below the day label, one decorator
 * per availability marker. A marker supplies a millisecond date and an availability flag. The date
 * is matched against each calendar day. The flag decides whether the dot span is added. The dot is
 * drawn by a LineBackgroundSpan that temporarily swaps the paint color.
 */
package com.daltavik.core.ui.widgets.decoration.calendar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.core.utils.DateTimeUtils;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.ArrayList;
import java.util.List;

public class AvailableDayDecorator implements DayViewDecorator {
    public AvailableDay mDayMarker;

    public int mRadius;
    public int mPadding;
    public int mMarkerColor;

    public AvailableDayDecorator(AvailableDay marker, int markerColor, int radius, int padding) {
        mDayMarker = marker;
        mMarkerColor = markerColor;
        mRadius = radius;
        mPadding = padding;
    }

    /**
     * Builds one decorator per marker, all sharing the same color, radius and padding; an empty
     * list gives an empty result.
     */
    public static List<DayViewDecorator> from(int markerColor, int radius, int padding, List<AvailableDay> markers) {
        List<DayViewDecorator> decorators = new ArrayList<>(markers.size());
        for (AvailableDay marker : markers) {
            decorators.add(new AvailableDayDecorator(marker, markerColor, radius, padding));
        }
        return decorators;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Converts the marker's millisecond timestamp into a CalendarDay through DateTimeUtils and
        // matches only the day that is equal to it.
        return day.equals(DateTimeUtils.getCalendarDay(DaltavikDateTime.fromMillis(mDayMarker.getDateMillis())));
    }

    @Override
    public void decorate(DayViewFacade view) {
        // A matched day whose marker is not available gets no span, so it shows no dot.
        if (mDayMarker.isAvailable()) {
            view.addSpan(new AvailableDaySpan(mRadius, mMarkerColor, mPadding));
        }
    }

    public static class AvailableDaySpan implements LineBackgroundSpan {
        public int radius;
        public int color;
        public int padding;

        private AvailableDaySpan(int radius, int color, int padding) {
            this.radius = radius;
            this.color = color;
            this.padding = padding;
        }

        @Override
        public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lineNumber) {
            final int oldColor = p.getColor();
            p.setColor(color);

            // The dot is centered horizontally and placed padding pixels below the line bottom,
            // for example left 0, right 100, bottom 40, padding 6 gives a center of (50, 46).
            c.drawCircle((left + right) / 2f, bottom + padding, radius, p);

            // Restoring the original color keeps later drawing with the shared Paint unaffected.
            p.setColor(oldColor);
        }
    }

    public interface AvailableDay {
        long getDateMillis();
        boolean isAvailable();
    }
}
