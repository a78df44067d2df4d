package app.ui.model.booking;

/**
 * The profile essentials form; hasImage is stored on its own and is not derived from imageUrl.
 */
public class PaymentCardInfo {
    public String email;
    public String firstName;
    public String lastName;
    public int genderId;
    public String phone;
    public boolean removeImage;
    public boolean hasImage;
    public String imageUrl;
    public String imagePath;
    public long imageId;
    public int userType;
    /** The profile-photo consent the essentials screen reads (0 or 7: opted in). */
    public int profilePhotoOptIn;
}
