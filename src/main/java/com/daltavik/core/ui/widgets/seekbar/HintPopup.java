/*
 * Shows a value hint in a PopupWindow above a RangeSeekBar thumb. setValues stores the progress
 * and formats the text with the configured formatter, or the default one. show posts the placement
 * to the handler, which turns the stored progress into offsets from the seek bar. Call setValues
 * before show so the popup lands at the current value; hide cancels any show still queued.
 */
package com.daltavik.core.ui.widgets.seekbar;

import android.graphics.Point;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.drawable.Ids;
import app.drawable.Layouts;

public class HintPopup {

    /**
     * Falls back to the numeric value when the hint is null or blank, truncating toward zero:
     * value 42.9 with hint " " gives "42". Any other hint is returned unchanged.
     */
    public static final HintTextFormatter DEFAULT_TEXT_FORMATTER = (context, seekBar, hint, value) -> (hint == null || hint.trim().length() == 0) ? String.valueOf((long)value) : hint;

    public HintTextFormatter mTextFormatter;
    public PopupWindow mPopup;
    public RangeSeekBar.HintConfig mHintConfig;
    public View mPopupView;
    public RangeSeekBar mSeekBarView;
    public RangeSeekBar.SeekBar mInternalSeekBar;
    public TextView mHintTextView;
    public float mProgress;
    public Handler handler = new Handler();

    public HintPopup(RangeSeekBar seekBarView,
                            RangeSeekBar.SeekBar seekBar,
                            RangeSeekBar.HintConfig hintConfig,
                            float textSize) {
        mSeekBarView = seekBarView;
        mInternalSeekBar = seekBar;
        mHintConfig = hintConfig;
        LayoutInflater inflater = LayoutInflater.from(mSeekBarView.getContext());
        mPopupView = inflater.inflate(Layouts.view_seekbar_hint, null, false);
        mHintTextView = mPopupView.findViewById(Ids.tv_hint);
        mHintTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mPopup = new PopupWindow(mPopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mPopupView.setBackground(hintConfig.getHintBackground());
    }

    public void hide() {
        // Dropping queued callbacks first stops an earlier posted show from reopening the popup
        // after it was hidden.
        handler.removeCallbacksAndMessages(null);
        if(mPopup.isShowing()) {
            mPopup.dismiss();
        }
    }

    public void setValues(String hint, float value) {
        mProgress = value;
        // Re-read on every call, so a formatter set on the config later still takes effect.
        mTextFormatter = (mHintConfig.getHintTextFormatter() == null) ? DEFAULT_TEXT_FORMATTER : mHintConfig.getHintTextFormatter();
        mHintTextView.setText(mTextFormatter.format(mSeekBarView.getContext(), mInternalSeekBar, hint, value));

    }

    public void show() {
        handler.post(this::showPopupInternally);
    }

    private void showPopupInternally() {
        Point p = new Point(getHorizontalOffset(), getVerticalOffset());
        // The popup is shown at the window origin, then moved by update to offsets relative to the
        // seek bar.
        mPopup.showAtLocation(mSeekBarView, Gravity.NO_GRAVITY, 0, 0);
        mPopup.update(mSeekBarView, p.x, p.y, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
    
    private int getHorizontalOffset() {
        int l = mSeekBarView.getWidth() - mSeekBarView.getPaddingLeft() - mSeekBarView.getPaddingRight() - 2 * mSeekBarView.getDefaultPaddingLeftAndRight();
        // Maps progress linearly onto the usable track width l. With l 500, min 0, max 100 and
        // progress 25, rawX is 125; subtracting half of an 80 px popup width gives 85.
        int rawX = (int) (l * (mProgress - mSeekBarView.getMin()) / (mSeekBarView.getMax() - mSeekBarView.getMin()));
        rawX = rawX - mPopupView.getMeasuredWidth() / 2;

        // on top of thumb
        return rawX + mInternalSeekBar.getWidth()/2 + 15;
    }

    private int getVerticalOffset() {
        int l = mSeekBarView.getHeight() - mSeekBarView.getPaddingBottom() - mSeekBarView.getPaddingTop();
        // Negative so the popup rises from the seek bar's bottom edge by its own measured height
        // plus the bar's height inside its vertical padding.
        return - (mPopupView.getMeasuredHeight() + l);
    }
}
