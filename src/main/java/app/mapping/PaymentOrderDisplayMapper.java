/*
 * Maps a PaymentOrder to a ProductInfo receipt view. It chooses between cash and card display by
 * comparing the payment type text with enum names.
 */
package app.mapping;

import android.text.TextUtils;

import com.daltavik.core.entities.payments.PaymentOrder;
import com.daltavik.core.entities.payments.PaymentType;
import com.daltavik.core.utils.DateTimeUtils;

import app.format.AddressFormatter;
import app.mapper2.ListMapper;
import app.ui.model.booking.ProductInfo;

import java.text.ParseException;
import java.util.Locale;

public class PaymentOrderDisplayMapper extends ListMapper<PaymentOrder, ProductInfo>  {

    /**
     * Created in the constructor and reused for each order's address.
     */
    public AddressFormatter addressFormatter;

    public PaymentOrderDisplayMapper() {
        super();
        addressFormatter = new AddressFormatter();
    }


    @Override
    public ProductInfo map(PaymentOrder order) {

        ProductInfo t = new ProductInfo();
        t.salonName = order.getSalon().getName();
        t.address = addressFormatter.format(order.getAddress());
        t.total = order.getTotal();

        // The stored type is compared with the lower-cased enum name, so CASH matches "cash".
        // TextUtils.equals returns false for a null type instead of throwing.
        if (TextUtils.equals(order.getPaymentType(), PaymentType.CASH.name().toLowerCase(Locale.ROOT))) {
            t.cash = true;
        }
        else if (order.getCharge() != null) {
            if (TextUtils.equals(order.getPaymentType(), PaymentType.STRIPE.name().toLowerCase(Locale.ROOT))) {
                t.cardBrand = order.getCharge().getCardBrand();
                t.cardLast4 = order.getCharge().getCardLast4();
            }
        }

        // An unparsable date leaves date unset, and mapping still returns a result.
        try {
            t.date = DateTimeUtils.formatDate(order.getDate());
        } catch (ParseException e) {

        }


        return t;
    }
}
