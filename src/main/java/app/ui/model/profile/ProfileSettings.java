/*
 * A plain record of language, theme, dark mode and timezone, plus a paired switch and value for
 * each of location, analytics, cookies, biometrics and two-factor.
 */
package app.ui.model.profile;

public class ProfileSettings {
    public String language;
    public String themeName;
    public boolean darkMode;
    public String timezone;
    public boolean locationEnabled;
    public String locationLabel;
    public boolean analyticsEnabled;
    public String analyticsId;
    public boolean cookiesAccepted;
    public String cookieToken;
    public boolean biometricEnabled;
    public String biometricKey;
    public boolean twoFactorEnabled;
    public String twoFactorPhone;
}
