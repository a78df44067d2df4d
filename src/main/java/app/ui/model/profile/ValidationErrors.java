package app.ui.model.profile;

/**
 * Result of validating a SignUpForm: for each field whether it failed and the message to show.
 */
public class ValidationErrors {
    public boolean emailInvalid;
    public String emailMessage;
    public boolean passwordInvalid;
    public String passwordMessage;
    public boolean firstNameInvalid;
    public String firstNameMessage;
    public boolean lastNameInvalid;
    public String lastNameMessage;
    public boolean phoneInvalid;
    public String phoneMessage;
    public boolean salonNameInvalid;
    public String salonNameMessage;
    public String addressMessage;
    public String zipMessage;

    public ValidationErrors() {
    }
}
