/*
 * Maps a Charge to a TransactionRecord. It formats the amount with a PriceFormatter held for the
 * mapper's lifetime and parses the status text into the TransactionStatus enum.
 */
package app.mapping;

import com.daltavik.core.entities.payments.Charge;
import com.daltavik.core.entities.payments.TransactionStatus;
import com.daltavik.core.utils.DateTimeUtils;

import app.format.PriceFormatter;
import app.mapper2.ListMapper;
import app.ui.model.booking.TransactionRecord;

import java.util.Locale;
import java.util.TimeZone;

public class ChargeMapper extends ListMapper  {

    public PriceFormatter priceFormatter = new PriceFormatter();

    @Override
    public Object map(Object object) {
        Charge data = (Charge)object;

        TransactionRecord t = new TransactionRecord();
        t.salonName = data.getSalonName();
        // Created time is formatted with the ID of the device's default timezone.
        t.date = DateTimeUtils.formatDateTime(data.getCreated(), TimeZone.getDefault().getID());
        t.price = priceFormatter.format(data.getAmount());
        // Upper-casing with Locale.ROOT lets lowercase text match a constant name and avoids
        // locale-specific case rules. Text with no matching constant throws
        // IllegalArgumentException, and a null status throws NullPointerException.
        t.status = TransactionStatus.valueOf(data.getStatus().toUpperCase(Locale.ROOT));
        t.cardBrand = data.getCardBrand();
        t.cardLast4 = data.getCardLast4();

        return t;
    }
}
