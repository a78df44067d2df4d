/*
 * Formats a minute-of-day value as a three-line twelve-hour hint: a label, the time and AM or PM.
 * The label is gray and the time is drawn at the normal text size.
 */
package com.daltavik.core.ui.widgets.seekbar;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import app.drawable.Colors;
import app.drawable.Dimens;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class HintTimeFormatter implements HintTextFormatter {

    @Override
    public CharSequence format(Context context, RangeSeekBar.SeekBar seekBar, String hint, float value) {
        int time = (int) value;
        int hours = (int) TimeUnit.MINUTES.toHours(time);
        int minutes = (int) (time - TimeUnit.HOURS.toMinutes(hours));

        // Traces: 810 gives hours 13, minutes 30, shown as "01:30" PM. 0 gives "12:00" AM. 1440
        // gives hours 24, shown as 12 with AM.
        int displayHours = (hours > 12 && hours <= 24) ? hours - 12 : ((hours == 0 && minutes == 0) ? 12 : hours);
        String amPm = (hours >= 12 && hours < 24) ? "PM" : "AM";
        // Placement 1 marks the start thumb as FROM; any other placement reads TILL.
        String labelText = (seekBar.getPlacement() == 1) ? "FROM" : "TILL";
        // Locale.ENGLISH keeps the digits ASCII, so the span offsets below match the text.
        String hintText = String.format(Locale.ENGLISH, "%s\n%02d:%02d\n%s", labelText, displayHours, minutes, amPm);

        SpannableString spannableString = new SpannableString(hintText);
        ForegroundColorSpan hintFgColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, Colors.frz_gray));
        spannableString.setSpan(hintFgColorSpan, 0, labelText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int hintTextSize = context.getResources().getDimensionPixelSize(Dimens.text_normal);
        AbsoluteSizeSpan hintTextSpan = new AbsoluteSizeSpan(hintTextSize);
        // Starts after the label and its newline and spans the five time characters.
        spannableString.setSpan(hintTextSpan, labelText.length() + 1, (labelText.length() + 1) + "00:00".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }
}
