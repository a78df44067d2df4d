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
        salonMetrics.name = order.getSalon().getName();
        salonMetrics.city = addressFormatter.format(order.getAddress());
        // Float division of cent amounts: 1999 gives 19.99f, stored as a float approximation.
        salonMetrics.rating = order.getServiceTotalEnteredCent() / 100f;
        salonMetrics.distanceKm = order.getTaxValueCent() / 100f;
        salonMetrics.minPrice = order.getServiceAndTaxCent() / 100f;
        salonMetrics.maxPrice = order.getTipCent() / 100f;
        salonMetrics.averageScore = order.getTotalCent() / 100f;
        // If the date cannot be parsed, country keeps its default and the rest of the mapping is
        // still returned.
        try {
            salonMetrics.country = DateTimeUtils.formatDate(order.getDate());
        } catch (ParseException e) {
        }

        return salonMetrics;
    }
}
