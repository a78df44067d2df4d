package app.booking.model;

import java.util.List;

/**
 * A payment order as an invoice: salon, address, date and amounts.
 */
public class SalonMetrics {
    public String salonName;
    public String address;
    public String date;
    public float servicesTotal;
    public float servicesAndTax;
    public float tip;
    public float tax;
    public float total;

    /**
     * lineItems starts null, and there is no getter that defaults it to an empty list.
     */
    public List<LineItem> lineItems;

    public SalonMetrics() {
    }
}
