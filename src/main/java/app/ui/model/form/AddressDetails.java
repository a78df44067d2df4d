/*
 * Holds two address lines, a city and a postal code; the constructor's zip argument is stored as
 * postalCode.
 */
package app.ui.model.form;

public class AddressDetails {
    public String line1;
    public String line2;
    public String city;
    public String postalCode;

    public AddressDetails(String line1, String line2, String city, String zip) {
        this.line1 = line1;
        this.line2 = line2;
        this.city = city;
        this.postalCode = zip;
    }
}
