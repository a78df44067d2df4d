package app.ui.model.booking;

/**
 * A new business (salon or freelancer listing) as the listing form fills it in.
 */
public class BusinessRequest {
    public int userType;
    public String businessName;
    public String address;
    public String zip;
    public String city;
    public String state;
    public String suite;
    public String phone;
    public String referralCode;
}
