/*
 * Formats the text into the pattern, then bolds from the text's first position in the result
 * through to the end.
 */
package app.format;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import app.spannable.Converter;

public class BoldSubstringFormatter implements Converter<String, Spannable> {

  public String pattern;

  public BoldSubstringFormatter(String pattern) {

    this.pattern = pattern;
  }

  @Override public Spannable convert(String text) {

    String patternResult = String.format(pattern, text);

    SpannableString spanString = new SpannableString(patternResult);
    // Example: pattern "Hi %s!" with Ann gives "Hi Ann!" with bold from 3 to 7, so the trailing !
    // is bold too; an earlier copy of the text in the pattern would move the start.
    spanString.setSpan(new StyleSpan(Typeface.BOLD), patternResult.indexOf(text),
        patternResult.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    return spanString;
  }
}
