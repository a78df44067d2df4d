/*
 * Plain text fields for a profile: title, subtitle, bio, location, website and phone.
 */
package app.ui.model.profile;

public class ProfileText {
    public String title;
    public String subtitle;
    public String bio;
    public String location;
    public String website;
    public String phone;
}
