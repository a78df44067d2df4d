/*
 * Highlights today's date by drawing a filled circle behind its label and recoloring the label
 * text. Color and radius are fixed when the decorator is built. The circle is centered in the
 * day's line box.
 */
package com.daltavik.core.ui.widgets.decoration.calendar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ForegroundColorSpan;
import android.text.style.LineBackgroundSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class TodayDecorator implements DayViewDecorator {
    /**
     * Radius used by the two-argument constructor, in the same pixel units the span passes to
     * drawCircle.
     */
    public static final int DEFAULT_BACKGROUND_RADIUS = 18;
    public int mTextColor;
    public int mBackgroundColor;
    public int mBackgroundRadius;

    public TodayDecorator(int textColor, int backgroundColor) {
        this(textColor, backgroundColor, DEFAULT_BACKGROUND_RADIUS);
    }

    public TodayDecorator(int textColor, int backgroundColor, int backgroundRadius) {
        mTextColor = textColor;
        mBackgroundColor = backgroundColor;
        mBackgroundRadius = backgroundRadius;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Only the single day equal to CalendarDay.today() is matched.
        return day.equals(CalendarDay.today());
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Two spans are added: the background circle and a foreground color for the digits.
        view.addSpan(new CircleSpan(mBackgroundColor, mBackgroundRadius));
        view.addSpan(new ForegroundColorSpan(mTextColor));
    }

    public static class CircleSpan implements LineBackgroundSpan {
        /**
         * The radius of the background circle
         */
        public int radius;
        /**
         * The color of the background circle
         */
        public int color;

        /**
         * Create a span to draw a circle
         *
         * @param color the color for the span
         */
        private CircleSpan(int color, int radius) {
            this.color = color;
            this.radius = radius;
        }

        @Override
        public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lineNum) {
            final int oldColor = p.getColor();
            // A color of 0 leaves the paint's current color in place, so the circle is drawn in
            // whatever color the paint already carries.
            if (color != 0) {
                p.setColor(color);
            }

            float centerX = (left + right) / 2.0f;
            // This is the vertical midpoint of the line box: for top 10 and bottom 50 it gives (10
            // - 50) / 2 + 50 = 30.
            float centerY = (top - bottom) / 2.0f + bottom;

            c.drawCircle(centerX, centerY, radius, p);

            // Restoring the color keeps the shared Paint unchanged for the text drawn after the
            // background.
            p.setColor(oldColor);
        }
    }

    /**
     * Equal when text color, background color and radius all match; hashCode combines the same
     * three values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TodayDecorator decorator = (TodayDecorator) o;

        if (mTextColor != decorator.mTextColor) return false;
        if (mBackgroundColor != decorator.mBackgroundColor) return false;
        return mBackgroundRadius == decorator.mBackgroundRadius;

    }

    @Override
    public int hashCode() {
        int result = mTextColor;
        result = 31 * result + mBackgroundColor;
        result = 31 * result + mBackgroundRadius;
        return result;
    }
}
