/*
 * Turns stored text plus a list of span metadata into a SpannableString. Each entry's start-to-end
 * range is made clickable through its handler and may also get a text color and bold style. The
 * text is fixed at construction, and a SpannableString argument contributes only its characters.
 */
package app.spannable;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import common.util.ViewUtils;

import com.daltavik.core.utils.spannables.SpannableMetadata;
import com.daltavik.core.utils.spannables.SpannableMetadataList;

public class MetadataSpanner implements Converter<SpannableMetadataList, SpannableString> {
    public interface ClickHandler {
        public void onClick();
    }

    public String text;

    public MetadataSpanner(String text) {
        this.text = text;
    }

    public MetadataSpanner(SpannableString text) {
        this.text = text.toString();
    }

    @Override
    public SpannableString convert(SpannableMetadataList source) {
        SpannableString spannable = new SpannableString(text);

        // A null or empty list returns the plain text with no spans.
        if (source != null && !source.getDataList().isEmpty()) {
            for (SpannableMetadata meta : source.getDataList()) {
                int start = meta.getStart();
                // Both offsets must lie within the text, or setSpan throws
                // IndexOutOfBoundsException.
                int end = meta.getEnd();

                boolean bold = meta.isBold();
                int color = meta.getColor();
                ClickHandler action = meta.getAction();

                // The current result is rewrapped on each pass, and the spans set so far carry
                // over into the new copy.
                spannable = new SpannableString(spannable);
                spannable.setSpan(new ActionClickableSpan(this, action), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // -1 means no custom color
                if (color != -1) {
                    spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (bold) {
                    ViewUtils.setStyleSpan(Typeface.BOLD, spannable, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        return spannable;
    }
}
