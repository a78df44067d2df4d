/*
 * Formats a value as two zero-padded fields, value/60 and value%60, so 135 gives "02:15". The
 * first five characters get the normal text size.
 */
package com.daltavik.core.ui.widgets.seekbar;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import app.drawable.Dimens;

import java.util.Locale;

public class HintSimpleTimeFormatter implements HintTextFormatter {

    @Override
    public CharSequence format(Context context, RangeSeekBar.SeekBar seekBar, String hint, float value) {
        String hintText = String.format(Locale.getDefault(), "%02d:%02d", (int)(value/60f), (int)(value%60f));
        SpannableString spannableString = new SpannableString(hintText);
        int hintTextSize = context.getResources().getDimensionPixelSize(Dimens.text_normal);
        AbsoluteSizeSpan hintTextSpan = new AbsoluteSizeSpan(hintTextSize);
        // The span covers exactly the length of "00:00", the width of a two-digit field pair.
        spannableString.setSpan(hintTextSpan, 0, "00:00".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
