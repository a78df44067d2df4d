/*
 * Extends the round thumb with a centred "mm:ss"-style label, value/60 and value%60 (for example
 * 135 gives "02:15"). The label is drawn in the thumb's text colour and size.
 */
package com.daltavik.core.ui.widgets.seekbar.drawers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.daltavik.core.ui.widgets.seekbar.RangeSeekBar;

import java.util.Locale;

public class SimpleTimeThumbnailDrawer extends ColorThumbnailDrawer {

    public Paint mTextPaint;
    public Rect mTextBoundsRect;

    public SimpleTimeThumbnailDrawer(RangeSeekBar.SeekBar seekBar, RangeSeekBar.ViewConfig viewConfig, RangeSeekBar.ThumbConfig thumbConfig) {
        super(seekBar, viewConfig, thumbConfig);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(thumbConfig.getThumbTextColor());
        mTextPaint.setTextSize(thumbConfig.getThumbTextSize());
        mTextBoundsRect = new Rect();
    }

    @Override
    public void draw(Canvas canvas) {
        // The parent leaves the canvas shifted to the thumb's left, so the coordinates below are
        // thumb-local.
        super.draw(canvas);

        float seekBarPosition = mInternalSeekBar.getCurrentValue();
        String labelText = String.format(Locale.getDefault(), "%02d:%02d", (int)(seekBarPosition/60f), (int)(seekBarPosition%60f));

        mTextPaint.getTextBounds(labelText, 0, labelText.length(), mTextBoundsRect);

        // Centres the text box on the thumb. Adding half its height to the bar centre puts the
        // baseline so the glyphs sit about centred.
        int hintTextX = (mInternalSeekBar.getWidth()/2 - (mTextBoundsRect.right - mTextBoundsRect.left)/2);
        int hintTextY = mViewConfig.getLineBottom() - mViewConfig.getSeekBarHeight()/2 + (mTextBoundsRect.bottom - mTextBoundsRect.top)/2;

        canvas.drawText(labelText, hintTextX, hintTextY, mTextPaint);
    }
}
