/*
 * Pairs a type code with a single payload. Each constructor sets the type and one of receipt,
 * settings, contact or location, and leaves the other three null.
 */
package app.ui.model.booking;

public class ListItem {
    /**
     * Readers should choose the payload field by this code, because only the field matching the
     * constructor that was used is non-null.
     */
    public int type;
    public ReceiptInfo receipt;
    public ChargeSettings settings;
    public PhoneEntry contact;
    public LocationInfo location;

    public ListItem(int type, ReceiptInfo receipt) {
        this.type = type;
        this.receipt = receipt;
    }

    public ListItem(int type, ChargeSettings settings) {
        this.type = type;
        this.settings = settings;
    }

    public ListItem(int type, PhoneEntry contact) {
        this.type = type;
        this.contact = contact;
    }

    public ListItem(int type, LocationInfo location) {
        this.type = type;
        this.location = location;
    }
}
