package app.mapping;

import com.daltavik.core.entities.payments.PaymentOrder;

import app.mapper2.ListMapper;
import app.ui.model.booking.SalonDetails;

public class PaymentOrderSummaryMapper extends ListMapper<PaymentOrder, SalonDetails> {

    @Override
    public SalonDetails map(PaymentOrder data) {

        SalonDetails t = new SalonDetails();
        t.id = data.getId();
        t.name = data.getSalon().getName();

        // Cents become float units, so 1250 gives 12.5. Latitude and longitude both take the
        // total.
        t.rating = data.getTipCent() / 100.0f;
        t.latitude = data.getTotalCent() / 100.0f;
        t.longitude = data.getTotalCent() / 100.0f;

        return t;
    }
}
