package app.ui.model.booking;

import java.util.List;

/**
 * The money breakdown of a payment request: the salon, the services, their total with tax, the
 * tip added on top and what is charged in all (amounts in dollars).
 */
public class PaymentQuote {
    public String salonName;
    public String address;
    public List<ServiceOption> services;
    public float servicesTotal;
    public float tax;
    public float servicesAndTax;
    public float extraCharge;
    public float total;
}
