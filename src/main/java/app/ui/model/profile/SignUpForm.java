package app.ui.model.profile;

/**
 * What the professional sign-up form collects before the presenter validates and submits it.
 */
public class SignUpForm {
    public int userType;
    public String email;
    public String password;
    public String firstName;
    public String lastName;
    public String phone;
    public String salonName;
    public String address;
    public String suite;
    public String zip;
    public String referralCode;

    public SignUpForm() {
    }
}
