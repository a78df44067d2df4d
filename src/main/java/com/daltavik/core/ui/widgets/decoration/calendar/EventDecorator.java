/*
 * Places event dots under calendar days from a list of CalendarMarker entries, one decorator per
 * marker. shouldDecorate matches the marker's date. decorate then picks a span from the marker's
 * book and block flags. Marking both flags draws two dots side by side, one in the book color and
 * one in the block color. Marking one flag draws a single centered dot. Equality covers the marker
 * and every drawing parameter.
 */
package com.daltavik.core.ui.widgets.decoration.calendar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import com.daltavik.core.entities.CalendarMarker;
import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.core.utils.DateTimeUtils;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.ArrayList;
import java.util.List;

public class EventDecorator implements DayViewDecorator {
    public CalendarMarker mMarker;

    public int mRadius;
    public int mPadding;
    public int mBookColor;
    public int mBlockColor;

    public EventDecorator(CalendarMarker marker, int bookColor, int blockColor, int radius, int padding) {
        mMarker = marker;
        mBookColor = bookColor;
        mBlockColor = blockColor;
        mRadius = radius;
        mPadding = padding;
    }

    /**
     * Creates one decorator per marker with shared colors and sizes; duplicate markers yield
     * duplicate decorators.
     */
    public static List<DayViewDecorator> from(int bookColor, int blockColor, int radius, int padding, List<CalendarMarker> markerList) {
        List<DayViewDecorator> decorators = new ArrayList<>(markerList.size());
        for (CalendarMarker marker : markerList) {
            decorators.add(new EventDecorator(marker, bookColor, blockColor, radius, padding));
        }
        return decorators;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // The marker's date is converted to a CalendarDay through DateTimeUtils, and only that
        // single day matches.
        return day.equals(DateTimeUtils.getCalendarDay(DaltavikDateTime.fromMillis(mMarker.getDate())));
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The combined case has to be tested first, since either single-flag branch would
        // otherwise catch it. A marker with neither flag adds no span.
        if (mMarker.isBook() && mMarker.isBlock()) {
            view.addSpan(new CompoundEventSpan(mRadius, mBookColor, mBlockColor, mPadding));
        } else
        if (mMarker.isBook()) {
            view.addSpan(new CommonEventSpan(mRadius, mBookColor, mPadding));
        } else
        if (mMarker.isBlock()) {
            view.addSpan(new CommonEventSpan(mRadius, mBlockColor, mPadding));
        }
    }

    /**
     * Draws two dots of the same radius on one baseline, so a day can show both event kinds at
     * once.
     */
    public static class CompoundEventSpan implements LineBackgroundSpan {
        public int radius;
        public int firstColor;
        public int secondColor;
        public int padding;

        private CompoundEventSpan(int radius, int firstColor, int secondColor, int padding) {
            this.radius = radius;
            this.firstColor = firstColor;
            this.secondColor = secondColor;
            this.padding = padding;
        }

        @Override
        public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lineNumber) {
            final int oldColor = p.getColor();
            float centerX = (left + right) / 2f;

            p.setColor(firstColor);
            // Each dot is offset 1.5 radii from the center, leaving a gap of one radius between
            // their edges. For example, center 50 and radius 4 give dots at 44 and 56, with edges
            // at 48 and 52.
            c.drawCircle(centerX - radius * 1.5f, bottom + padding, radius, p);

            p.setColor(secondColor);
            c.drawCircle(centerX + radius * 1.5f, bottom + padding, radius, p);

            // The caller's paint color is put back after both dots are drawn.
            p.setColor(oldColor);
        }
    }

    public static class CommonEventSpan implements LineBackgroundSpan {
        public int radius;
        public int color;
        public int padding;

        private CommonEventSpan(int radius, int color, int padding) {
            this.radius = radius;
            this.color = color;
            this.padding = padding;
        }

        @Override
        public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lineNumber) {
            final int oldColor = p.getColor();
            p.setColor(color);

            // The dot sits padding pixels below the line bottom, centered between left and right.
            c.drawCircle((left + right) / 2f, bottom + padding, radius, p);

            p.setColor(oldColor);
        }
    }

    /**
     * Two decorators are equal only if the marker and all four size and color values match. A null
     * marker equals only another null marker.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EventDecorator decorator = (EventDecorator) o;

        if (mBookColor != decorator.mBookColor) return false;
        if (mBlockColor != decorator.mBlockColor) return false;
        if (mRadius != decorator.mRadius) return false;
        if (mPadding != decorator.mPadding) return false;
        return mMarker != null ? mMarker.equals(decorator.mMarker) : decorator.mMarker == null;

    }

    /**
     * Combines the same fields that equals compares, using the usual multiply-by-31 scheme, so
     * equal decorators hash equally.
     */
    @Override
    public int hashCode() {
        int result = mMarker != null ? mMarker.hashCode() : 0;
        result = 31 * result + mBookColor;
        result = 31 * result + mBlockColor;
        result = 31 * result + mRadius;
        result = 31 * result + mPadding;
        return result;
    }
}
