/*
 * Formats one string into a pattern and bolds the inserted value.
 */
package app.spannable;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

import common.util.ViewUtils;

public class SingleBoldFormatter implements Converter<String, Spannable> {
    public String format;

    public SingleBoldFormatter(String format) {
        this.format = format;
    }

    @Override
    public Spannable convert(String source) {
        String text = String.format(format, source);

        // The value starts where the text before the first % ends, so "Total: %s" with "42" bolds
        // 7 to 9, which holds only if that leading text contains no conversion.
        int boldStart = format.split("%")[0].length();
        int boldEnd = boldStart + source.length();

        SpannableString spannable = new SpannableString(text);
        ViewUtils.setStyleSpan(Typeface.BOLD, spannable, boldStart, boldEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
