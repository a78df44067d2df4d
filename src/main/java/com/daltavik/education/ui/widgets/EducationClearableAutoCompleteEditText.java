package com.daltavik.education.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import app.resources.ColorRes;

import b.i.e.a_2;

import com.daltavik.core.ui.widgets.ClearableAutoCompleteEditText;

public class EducationClearableAutoCompleteEditText extends ClearableAutoCompleteEditText {

    public EducationClearableAutoCompleteEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The error color is the same white as the default, so an error does not recolor the text;
     * disabled and hint text use frz_gray.
     */
    @Override
    public void init(final Context context) {
        addClearButton(context);
        mDefaultColor = a_2.c(context, ColorRes.white);
        mErrorColor = a_2.c(context, ColorRes.white);
        mDisabledColor = a_2.c(context, ColorRes.frz_gray);
        setHintTextColor(a_2.c(context, ColorRes.frz_gray));
        setTextColor(mDefaultColor);
    }

}
