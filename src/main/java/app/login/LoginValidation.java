/*
 * Holds the email and password validation flags and error texts for the view.
 */
package app.login;

public class LoginValidation {
    public boolean invalidEmail;
    public String emailError;

    public boolean invalidPassword;
    public String passwordError;
}
