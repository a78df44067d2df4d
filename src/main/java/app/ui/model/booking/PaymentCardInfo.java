package app.ui.model.booking;

/**
 * expired is stored on its own and is not derived from the expiry fields.
 */
public class PaymentCardInfo {
    public String id;
    public String brand;
    public String last4;
    public int expiryMonth;
    public String expiryYear;
    public boolean isDefault;
    public boolean expired;
    public String token;
    public String fingerprint;
    public long createdAt;
    public int sortOrder;
    /** The profile-photo consent the essentials screen reads (0 or 7: opted in). */
    public int profilePhotoOptIn;
}
