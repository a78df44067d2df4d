/*
 * Formats two strings into a pattern and bolds each inserted value, placing the spans from the
 * pattern's text around each % rather than by searching the result.
 */
package app.spannable;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Pair;

import common.util.ViewUtils;

public class PairBoldFormatter implements Converter<Pair<String, String>, Spannable> {
    public String format;

    public PairBoldFormatter(String format) {
        this.format = format;
    }

    @Override
    public Spannable convert(Pair<String, String> source) {
        String text = String.format(format, source.first, source.second);
        SpannableString spannable = new SpannableString(text);

        int boldStart = format.split("%")[0].length();
        int boldEnd = boldStart + source.first.length();
        // The segment after the first % begins with the conversion letter, hence the minus one;
        // with "Hi %s and %s", "Ann" and "Bo", the spans are 3 to 6 and 11 to 13. Positions hold
        // only for bare two-character placeholders.
        int boldStart2 = boldEnd + format.split("%")[1].length() - 1;
        int boldEnd2 = boldStart2 + source.second.length();
        spannable.setSpan(new StyleSpan(Typeface.BOLD), boldStart, boldEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ViewUtils.setStyleSpan(Typeface.BOLD, spannable, boldStart2, boldEnd2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }
}
