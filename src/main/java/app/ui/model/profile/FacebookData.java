package app.ui.model.profile;

/**
 * The Facebook profile fields a sign-up prefills (FacebookProfileLoader reads them from the
 * Graph response), with the referral code the user came with.
 */
public class FacebookData {
    public String id;
    public String email;
    public String firstName;
    public String lastName;
    public String gender;
    public String referralCode;

    public FacebookData() {
    }
}
