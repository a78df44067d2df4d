/*
 * Plain data for one saved payment card, shown as one pager page.
 */
package app.education.ticket.payment;

public class PaymentCard {

    public String brand;
    public String holderName;
    public String lastFour;
    public String expiry;
    public boolean isExpired;
    public boolean isDefault;
    public String fullNumber;
}
