/*
 * Wraps text in a SpannableString with one bold span over its whole length; empty text gets a
 * zero-length span and null text throws.
 */
package app.format;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import app.spannable.Converter;

public class BoldTextFormatter implements Converter<String, Spannable> {

  @Override public Spannable convert(String text) {

    SpannableString spanString = new SpannableString(text);
    spanString.setSpan(new StyleSpan(Typeface.BOLD), 0 , text.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    return spanString;
  }
}
