/*
 * Formats one string into the pattern and returns it as a Spannable with no styles.
 */
package app.spannable;

import android.text.Spannable;
import android.text.SpannableString;

public class SinglePlainFormatter implements Converter<String, Spannable> {
    public String format;

    public SinglePlainFormatter(String format) {
        this.format = format;
    }

    @Override
    public Spannable convert(String source) {
        return new SpannableString(String.format(format, source));
    }
}
