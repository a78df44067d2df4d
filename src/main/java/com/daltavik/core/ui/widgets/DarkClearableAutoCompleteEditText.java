/*
 * Dark-theme variant of the autocomplete clear field that only changes the colors chosen in init:
 * white default text, and the disabled gray also used for the hint.
 */
package com.daltavik.core.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import app.drawable.ColorIds;
import app.drawable.DrawableIds;

public class DarkClearableAutoCompleteEditText extends ClearableAutoCompleteEditText {

    public DarkClearableAutoCompleteEditText(Context context) {
        super(context);
    }

    public DarkClearableAutoCompleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DarkClearableAutoCompleteEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(Context context) {
        // This override runs from the parent constructors' init call in place of the parent setup,
        // so it repeats the icon and background steps and applies the text and hint colors right
        // away.
        addClearButton(context);
        mDefaultColor = ContextCompat.getColor(context, ColorIds.white);
        mErrorColor = ContextCompat.getColor(context, ColorIds.red);
        mDisabledColor = ContextCompat.getColor(context, ColorIds.frz_gray);
        setBackground(context.getResources().getDrawable(DrawableIds.bg_clearable_edit_text_underline));
        setTextColor(mDefaultColor);
        setHintTextColor(mDisabledColor);
    }
}
