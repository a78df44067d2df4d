/*
 * Maps a stored payment Card to a CardSource with brand, last digits, expiry parts and an expired
 * flag.
 */
package app.mapping;

import com.daltavik.core.entities.payments.Card;
import com.daltavik.core.utils.DateTimeUtils;

import app.mapper2.ListMapper;
import app.ui.model.booking.CardSource;

import java.util.Locale;

public class CardMapper extends ListMapper  {

    @Override
    public Object map(Object object) {

        Card data = (Card)object;

        CardSource t = new CardSource();

        t.id = data.getId();
        t.brand = data.getBrand();
        t.last4 = data.getLastNumbers();
        // Numbers print without padding, so month 3 and year 27 give "3/27". Locale.ENGLISH keeps
        // ASCII digits whatever the device locale.
        t.expiryLabel = String.format(Locale.ENGLISH, "%d/%d", data.getExpiryMonth(), data.getExpiryYear());
        t.expiryMonth = data.getExpiryMonth();
        t.expiryYear = data.getExpiryYear();

        // check if date is expired
        t.expired = DateTimeUtils.isDateExpired(data.getExpiryMonth(), data.getExpiryYear());

        return t;
    }
}
