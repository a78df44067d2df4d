/*
 * A span for the header's phone number that forwards taps to the header's current listener, if one
 * is set, and draws without the usual link underline.
 */
package app.professional.book.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class PhoneNumberClickSpan extends ClickableSpan {
	public final BookHeaderView header;

	public PhoneNumberClickSpan(BookHeaderView header) {
		this.header = header;
	}

	@Override
	public void onClick(final View widget) {
		if (header.phoneNumberClickListener != null) {
			header.phoneNumberClickListener.onClick(widget);
		}
	}

	@Override
	public void updateDrawState(final TextPaint ds) {
		ds.setUnderlineText(false);
	}
}
