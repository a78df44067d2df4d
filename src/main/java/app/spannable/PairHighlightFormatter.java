package app.spannable;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import common.util.ViewUtils;

public class PairHighlightFormatter implements Converter<androidx.core.util.Pair<String, String>, Spannable> {
    public String format;

    public PairHighlightFormatter(String format) {
        this.format = format;
    }

    @Override
    public Spannable convert(androidx.core.util.Pair<String, String> source) {
        String text = String.format(format, source.first, source.second);

        // The first value's position is its first match in the formatted text, so a value also
        // appearing earlier bolds the earlier occurrence. The second value's position is found by
        // formatting with a marker in its place.
        int boldStart = text.indexOf(source.first);
        int boldEnd = boldStart + source.first.length();
        int boldStart2 = String.format(format, source.first, "\uFFFF").indexOf('\uFFFF');
        int boldEnd2 = boldStart2 + source.second.length();

        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), boldStart, boldEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ViewUtils.setStyleSpan(Typeface.BOLD, spannable, boldStart2, boldEnd2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }
}
