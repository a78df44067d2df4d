/*
 * Builds SalonMetrics from one PaymentOrder. It holds the salon name, an address formatted by the
 * field's AddressFormatter, cent amounts converted to dollars, and a formatted date.
 */
package app.mapper;

import com.daltavik.core.entities.payments.PaymentOrder;
import com.daltavik.core.utils.DateTimeUtils;

import app.booking.model.SalonMetrics;
import app.format.AddressFormatter;
import app.mapper2.ListMapper;

import java.text.ParseException;

public class PaymentOrderMapper extends ListMapper<PaymentOrder, SalonMetrics> {

    public AddressFormatter addressFormatter = new AddressFormatter();

    @Override
    public SalonMetrics map(PaymentOrder order) {
        SalonMetrics salonMetrics = new SalonMetrics();
        salonMetrics.salonName = order.getSalon().getName();
        salonMetrics.address = addressFormatter.format(order.getAddress());
        // Dividing by the float 100f keeps the fraction, so 1250 cents becomes 12.5 rather than
        // the 12 that integer division would give.
        salonMetrics.servicesTotal = order.getServiceTotalEnteredCent() / 100f;
        salonMetrics.tax = order.getTaxValueCent() / 100f;
        salonMetrics.servicesAndTax = order.getServiceAndTaxCent() / 100f;
        salonMetrics.tip = order.getTipCent() / 100f;
        salonMetrics.total = order.getTotalCent() / 100f;
        // If the date cannot be parsed, date keeps its default and the rest of the mapping is
        // still returned.
        try {
            salonMetrics.date = DateTimeUtils.formatDate(order.getDate());
        } catch (ParseException e) {
        }

        return salonMetrics;
    }
}
