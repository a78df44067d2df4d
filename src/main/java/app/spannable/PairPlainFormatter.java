/*
 * Formats the pair's two strings into the pattern in order and wraps the result as a Spannable
 * with no styling.
 */
package app.spannable;

import android.text.Spannable;
import android.text.SpannableString;

public class PairPlainFormatter implements Converter<androidx.core.util.Pair<String, String>, Spannable> {
    public String format;

    public PairPlainFormatter(String format) {
        this.format = format;
    }

    @Override
    public Spannable convert(androidx.core.util.Pair<String, String> source) {
        String text = String.format(format, source.first, source.second);

        return new SpannableString(text);
    }
}
