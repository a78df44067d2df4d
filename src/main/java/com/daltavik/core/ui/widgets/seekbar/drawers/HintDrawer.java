/*
 * A View that draws a formatted hint text above a thumb. setValues formats the text, recomputes
 * its position and redraws. show and hide only toggle visibility. Sizing uses the configured hint
 * height and a width that is at least 150% of that height.
 */
package com.daltavik.core.ui.widgets.seekbar.drawers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.View;

import com.daltavik.core.ui.widgets.seekbar.HintTextFormatter;
import com.daltavik.core.ui.widgets.seekbar.RangeSeekBar;

@Deprecated
public class HintDrawer extends View {

    /**
     * Null or blank hints fall back to the value truncated to a long; other hints pass through.
     */
    public static final HintTextFormatter DEFAULT_TEXT_FORMATTER = (context, seekBar, hint, value) -> (hint == null || hint.trim().length() == 0) ? String.valueOf((long)value) : hint;

    public HintTextFormatter mTextFormatter;
    public Paint mTextPaint;
    public Rect mRect;
    public RangeSeekBar.HintConfig mHintConfig;
    public RangeSeekBar.SeekBar mInternalSeekBar;
    public String mHintText;
    public int mHintTextX;
    public int mHintTextY;

    public HintDrawer(Context context, RangeSeekBar.SeekBar seekBar, RangeSeekBar.HintConfig hintConfig, float textSize) {
        super(context);
        // Without this, a plain View skips onDraw.
        setWillNotDraw(false);
        mTextFormatter = DEFAULT_TEXT_FORMATTER;

        mInternalSeekBar = seekBar;
        mHintConfig = hintConfig;

        mRect = new Rect();

        mTextPaint = new Paint();
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(hintConfig.getHintTextColor());
        mTextPaint.setTextSize(textSize);
        // With SRC_OVER, the glyphs are painted in the hint colour over the pixels under them.
        mTextPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        mHintText = "";
        // The formatter must be resolved before placement. Placement measures mHintText, which
        // starts empty.
        applyTextFormatter();
        calculateHintPlacement();
    }

    private void applyTextFormatter() {
        mTextFormatter = (mHintConfig.getHintTextFormatter() == null) ? DEFAULT_TEXT_FORMATTER : mHintConfig.getHintTextFormatter();
    }

    private void calculateHintPlacement() {
        int height = (int) mHintConfig.getHintHeight();
        // A configured width of 0 means "measure the text". With height 40 and text measuring 30,
        // the minimum of 60 wins.
        int width = (int) ((mHintConfig.getHintWidth() == 0) ? mTextPaint.measureText(mHintText) : mHintConfig.getHintWidth());
        float defaultMinimumHintWidth = 1.5f * height; // 150% of height
        if(width < defaultMinimumHintWidth) { width = (int) defaultMinimumHintWidth; }

        // Centres the box on the thumb horizontally and places it directly above the thumb's top.
        mRect.left = mInternalSeekBar.getWidth()/2 - width/2;
        mRect.top = mInternalSeekBar.getTop() - height;
        mRect.right = mRect.left + width;
        mRect.bottom = mRect.top + height;

        // The text is centred on the thumb, and its baseline is half the hint height above the
        // thumb's top.
        mHintTextX = (int) (mInternalSeekBar.getWidth()/2.0 - (mTextPaint.measureText(mHintText)/2f));
        mHintTextY = mInternalSeekBar.getTop() - height/2;
    }
    
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // draw hint text
        canvas.save();
        // Positions are thumb-relative, so the canvas is shifted to the thumb's left for this draw
        // only.
        canvas.translate(mInternalSeekBar.getLeft(), 0);
        canvas.drawText(mHintText, mHintTextX, mHintTextY, mTextPaint);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) mHintConfig.getHintHeight();
        int width = (int) ((mHintConfig.getHintWidth() == 0) ? mTextPaint.measureText(mHintText) : mHintConfig.getHintWidth());
        float defaultMinimumHintWidth = 1.5f * height; // 150% of height
        if(width < defaultMinimumHintWidth) { width = (int) defaultMinimumHintWidth; }

        // AT_MOST passes the computed width and height as upper bounds to the default measurement.
        int hintWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
        int hintHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);

        super.onMeasure(hintWidthMeasureSpec, hintHeightMeasureSpec);
    }

    public void setValues(String hint, float value) {
        applyTextFormatter();
        // toString drops any spans a formatter returns, since drawText here paints plain text.
        mHintText = mTextFormatter.format(getContext(), mInternalSeekBar, hint, value).toString();
        calculateHintPlacement();
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
        invalidate();
    }
}
