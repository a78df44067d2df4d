/*
 * Extends the round thumb with time text. While the thumb moves, it shows only FROM or TILL. At
 * rest, it shows a twelve-hour time with AM or PM below and a smaller gray label above. The value
 * is read as minutes of the day.
 */
package com.daltavik.core.ui.widgets.seekbar.drawers;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.daltavik.core.ui.widgets.seekbar.RangeSeekBar;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeThumbnailDrawer extends ColorThumbnailDrawer {

    public Paint mTextPaint;
    public Rect mTextBoundsRect;
    public int mTextMargin;


    public TimeThumbnailDrawer(RangeSeekBar.SeekBar seekBar, RangeSeekBar.ViewConfig viewConfig, RangeSeekBar.ThumbConfig thumbConfig) {
        super(seekBar, viewConfig, thumbConfig);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(thumbConfig.getThumbTextColor());
        mTextPaint.setTextSize(thumbConfig.getThumbTextSize());
        mTextBoundsRect = new Rect();
        mTextMargin = thumbConfig.getThumbTextMargin();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        String labelText = (mInternalSeekBar.getPlacement() == 1) ? "FROM" : "TILL";

        // Size and colour are reset on each draw because the resting branch leaves the paint small
        // and gray.
        if (mInternalSeekBar.isInMove()) {
            mTextPaint.setTextSize(mThumbConfig.getThumbTextSize());
            mTextPaint.setColor(mThumbConfig.getThumbTextColor());
            mTextPaint.getTextBounds(labelText, 0, labelText.length(), mTextBoundsRect);

            int hintTextX = (mInternalSeekBar.getWidth()/2 - (mTextBoundsRect.right - mTextBoundsRect.left)/2);
            int hintTextY = mViewConfig.getLineBottom() - mViewConfig.getSeekBarHeight()/2 + (mTextBoundsRect.bottom - mTextBoundsRect.top)/2;

            canvas.drawText(labelText, hintTextX, hintTextY, mTextPaint);
        } else {
            int seekBarValueTotalMinutes = (int) mInternalSeekBar.getCurrentValue();

            int hours = (int) TimeUnit.MINUTES.toHours(seekBarValueTotalMinutes);
            int minutes = (int) (seekBarValueTotalMinutes - TimeUnit.HOURS.toMinutes(hours));
            // Traces: 810 gives 13:30, shown as "01:30" PM. 0 shows "12:00" AM. 1440 is hours 24,
            // shown as 12 AM.
            int displayHours = (hours > 12 && hours <= 24) ? hours - 12 : ((hours==0 && minutes == 0) ? 12 : hours);

            String labelTopText = String.format(Locale.ENGLISH, "%02d:%02d", displayHours, minutes);
            mTextPaint.setTextSize(mThumbConfig.getThumbTextSize());
            mTextPaint.setColor(mThumbConfig.getThumbTextColor());
            mTextPaint.getTextBounds(labelTopText, 0, labelTopText.length(), mTextBoundsRect);

            int hintTextX = (mInternalSeekBar.getWidth()/2 - (mTextBoundsRect.right - mTextBoundsRect.left)/2);
            int timeTextHeight = mTextBoundsRect.bottom - mTextBoundsRect.top;
            // The baseline sits half the time text's height below the bar centre, so the time
            // appears centred. The other two lines are offset from it by that height plus the
            // margin.
            int hintTextY = mViewConfig.getLineBottom() - mViewConfig.getSeekBarHeight()/2 + timeTextHeight/2;

            canvas.drawText(labelTopText, hintTextX, hintTextY, mTextPaint);

            String labelBottomText = (hours >= 12 && hours < 24) ? "PM" : "AM";
            
            mTextPaint.getTextBounds(labelBottomText, 0, labelBottomText.length(), mTextBoundsRect);

            hintTextX = (mInternalSeekBar.getWidth()/2 - (mTextBoundsRect.right - mTextBoundsRect.left)/2);

            // below the time text
            canvas.drawText(labelBottomText, hintTextX, hintTextY + timeTextHeight + mTextMargin, mTextPaint);

            // The smaller gray label uses a default typeface, which stays on the paint for later
            // draws.
            mTextPaint.setTextSize(mThumbConfig.getThumbTextSize() - 4);
            mTextPaint.setTypeface(Typeface.DEFAULT);
            mTextPaint.setColor(Color.GRAY);
            mTextPaint.getTextBounds(labelText, 0, labelText.length(), mTextBoundsRect);

            hintTextX = (mInternalSeekBar.getWidth()/2 - (mTextBoundsRect.right - mTextBoundsRect.left)/2);

            // above the time text
            canvas.drawText(labelText, hintTextX, hintTextY - timeTextHeight - mTextMargin, mTextPaint);
        }
    }
}
