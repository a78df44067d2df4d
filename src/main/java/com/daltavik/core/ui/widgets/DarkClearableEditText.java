/*
 * Dark-theme variant of the clear field whose init picks white as the default text color and
 * applies it, or gray when the view starts disabled.
 */
package com.daltavik.core.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import app.drawable.ColorIds;
import app.drawable.DrawableIds;

/**
 * 다크 테마를 위한 edit text
 */
public class DarkClearableEditText extends ClearableEditText {
    public DarkClearableEditText(Context context) {
        super(context);
    }

    public DarkClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DarkClearableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(Context context) {
        // Called through the parent constructors in place of the parent init, so the clear icon
        // and background are set again here; attribute reading in the parent still runs first.
        addClearButton(context);
        mDefaultColor = ContextCompat.getColor(context, ColorIds.white);
        mErrorColor = ContextCompat.getColor(context, ColorIds.red);
        mDisabledColor = ContextCompat.getColor(context, ColorIds.frz_gray);
        setBackground(context.getResources().getDrawable(DrawableIds.bg_clearable_edit_text_underline));
        setTextColor(isEnabled() ? mDefaultColor : mDisabledColor);
    }
}
