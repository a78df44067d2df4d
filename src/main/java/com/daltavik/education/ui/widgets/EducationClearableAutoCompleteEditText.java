package com.daltavik.education.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import app.resources.ColorRes;

import androidx.core.content.ContextCompat;

import com.daltavik.core.ui.widgets.ClearableAutoCompleteEditText;

public class EducationClearableAutoCompleteEditText extends ClearableAutoCompleteEditText {

    public EducationClearableAutoCompleteEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The error color is the same white as the default, so an error does not recolor the text;
     * disabled and hint text use white_transparent_70.
     */
    @Override
    public void init(final Context context) {
        addClearButton(context);
        mDefaultColor = ContextCompat.getColor(context, ColorRes.white);
        mErrorColor = ContextCompat.getColor(context, ColorRes.white);
        mDisabledColor = ContextCompat.getColor(context, ColorRes.white_transparent_70);
        setHintTextColor(ContextCompat.getColor(context, ColorRes.white_transparent_70));
        setTextColor(mDefaultColor);
    }

}
