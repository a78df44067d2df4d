/*
 * Clickable text span that forwards each click to a MetadataSpanner click handler and draws its
 * text without an underline.
 */
package app.spannable;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ActionClickableSpan extends ClickableSpan {
    public final MetadataSpanner.ClickHandler action;

    public ActionClickableSpan(MetadataSpanner metadataSpanner, MetadataSpanner.ClickHandler action) {
        super();
        this.action = action;
    }

    @Override
    public void onClick(View widget) {
        action.onClick();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so the default link color is not applied.
        ds.setUnderlineText(false);
    }
}
