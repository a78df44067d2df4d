/*
 * Pairs each channel (email, push, SMS, marketing and newsletter) with an enabled flag and its
 * address, token, phone number or code.
 */
package app.ui.model.profile;

public class ToggleSettings {
    public boolean emailEnabled;
    public String emailAddress;
    public boolean pushEnabled;
    public String pushToken;
    public boolean smsEnabled;
    public String phoneNumber;
    public boolean marketingEnabled;
    public String marketingCode;
    public boolean newsletterEnabled;
    public String newsletterEmail;
}
