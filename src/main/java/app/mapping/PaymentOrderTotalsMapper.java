/*
 * Maps a PaymentOrder to a PaymentQuote, turning cent amounts into float units and adding an extra
 * charge and a service list that are fixed at construction.
 */
package app.mapping;

import com.daltavik.core.entities.payments.PaymentOrder;

import app.format.AddressFormatter;
import app.mapper2.ListMapper;
import app.ui.model.booking.PaymentQuote;
import app.ui.model.booking.ServiceOption;

import java.util.List;

public class PaymentOrderTotalsMapper extends ListMapper<PaymentOrder, PaymentQuote> {

    public AddressFormatter addressFormatter;
    /**
     * Held in units, not cents, because it is added after the order total is divided by 100.
     */
    public float extraCharge;
    public List<ServiceOption> services;

    public PaymentOrderTotalsMapper(float extraCharge, List<ServiceOption> services) {
        super();
        this.addressFormatter = new AddressFormatter();
        this.services = services;
        this.extraCharge = extraCharge;
    }


    @Override
    public PaymentQuote map(PaymentOrder order) {

        PaymentQuote t = new PaymentQuote();
        t.salonName = order.getSalon().getName();
        t.address = addressFormatter.format(order.getAddress());
        // Each cent amount is divided by 100.0f, so 1250 gives 12.5.
        t.servicesTotal = order.getServiceTotalEnteredCent() / 100.0f;
        t.tax = order.getTaxValueCent() / 100.0f;
        t.servicesAndTax = order.getServiceAndTaxCent() / 100.0f;
        t.extraCharge = extraCharge;
        // A total of 2000 cents with an extraCharge of 1.5 gives 21.5.
        t.total = order.getTotalCent() / 100.0f + extraCharge;
        t.services = services;

        return t;
    }
}
