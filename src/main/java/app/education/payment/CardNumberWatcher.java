/*
 * Updates the card-brand icon beside the card number field as the user types, reading the
 * activity's public field and image view directly, so both must be set before the first text
 * change.
 */
package app.education.payment;

import androidx.core.content.ContextCompat;

import com.daltavik.core.base.listeners.OnTextChangeListener;
import com.daltavik.core.ui.helpers.CardHelper;
import com.daltavik.education.ui.payment.card.add.EducationPaymentCardActivity;



public class CardNumberWatcher extends OnTextChangeListener {

    public final EducationPaymentCardActivity activity;

    public CardNumberWatcher(EducationPaymentCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field's current text rather than the s argument, and maps the brand Stripe
        // guesses from a partial number to an icon resource.
        int cardBrandIconResId = CardHelper.getIconResIdFromCardBrand(com.stripe.android.CardUtils.getPossibleCardType(activity.cardNumberField.getText()));

        // A result of -1 means no icon matched, so the image is cleared rather than left showing
        // an earlier brand.
        activity.cardIconView.setImageDrawable(cardBrandIconResId != -1 ? ContextCompat.getDrawable(activity.cardNumberField.getContext(), cardBrandIconResId) : null);
    }
}
