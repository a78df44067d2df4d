package app.mapping;

import com.daltavik.core.entities.payments.PaymentOrder;

import app.mapper2.ListMapper;
import app.ui.model.booking.SalonDetails;

public class PaymentOrderSummaryMapper extends ListMapper<PaymentOrder, SalonDetails> {

    @Override
    public SalonDetails map(PaymentOrder data) {

        SalonDetails t = new SalonDetails();
        t.id = data.getId();
        t.salonName = data.getSalon().getName();

        // Cents become float units, so 1250 gives 12.5. total and baseTotal both take the
        // total.
        t.tip = data.getTipCent() / 100.0f;
        t.total = data.getTotalCent() / 100.0f;
        t.baseTotal = data.getTotalCent() / 100.0f;

        return t;
    }
}
