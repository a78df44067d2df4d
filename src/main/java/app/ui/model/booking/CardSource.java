package app.ui.model.booking;

/**
 * A saved payment card as the card lists show it: brand, last four digits, expiry label, whether
 * it has expired and whether it is the customer's default card.
 */
public class CardSource {
    public String id;
    public String brand;
    public String last4;
    public String expiryLabel;
    public int expiryMonth;
    public int expiryYear;
    public boolean expired;
    public boolean isDefault;

    public String getId() {
        return id;
    }
}
