/*
 * Maps a payment Card to a PaymentCard view model. It formats the expiry as two-digit month,
 * slash, year, and marks the card default when its id equals the id given to the constructor. For
 * expired cards map returns null instead of a model.
 */
package education.mapping;

import android.text.TextUtils;

import com.daltavik.core.entities.payments.Card;
import com.daltavik.core.utils.DateTimeUtils;

import app.education.ticket.payment.PaymentCard;
import app.mapper2.ListMapper;

import java.util.Locale;

public class CardToViewModelMapper extends ListMapper<Card, PaymentCard> {

    /**
     * A null or empty value marks no card as default.
     */
    public String selectedCardId;

    @Override
    public PaymentCard map(Card d) {
        PaymentCard c = new PaymentCard();

        // The card's id, not a card number, is stored in fullNumber, and that same id is compared
        // with selectedCardId below.
        c.fullNumber = d.getId();
        c.brand = d.getBrand();
        c.lastFour = d.getLastNumbers();

        // Pads the month to two digits, so 3 becomes 03. The month uses the default locale, while
        // the final join uses English.
        String month = String.format(
                Locale.getDefault(),
                "%02d",
                d.getExpiryMonth()
        );
        String year = String.valueOf(d.getExpiryYear());
        // substring(2) drops the first two characters, so a four-digit year keeps its last two
        // digits. A one-character year throws StringIndexOutOfBoundsException.
        year = year.substring(2);
        String format = "%s/%s";
        String expiry = String.format(Locale.ENGLISH, format, month, year);
        c.expiry = expiry;

        int expiryMonth = d.getExpiryMonth();
        int expiryYear = d.getExpiryYear();
        // Every field is filled before this check, but the whole object is discarded when
        // DateTimeUtils reports the month and year as past.
        boolean dateExpired = DateTimeUtils.isDateExpired(expiryMonth, expiryYear);
        c.isExpired = dateExpired;

        // True only for a non-empty selectedCardId that equals this card's id.
        c.isDefault = selectedCardId != null && !TextUtils.isEmpty(selectedCardId) &&
                TextUtils.equals(selectedCardId, d.getId());

        c.holderName = d.getCustomer();

        // expired cards are left out
        if (c.isExpired) {
            return null;
        }

        return c;
    }

    public CardToViewModelMapper(String selectedCardId) {
        this.selectedCardId = selectedCardId;
    }

    public CardToViewModelMapper() {
    }
}
