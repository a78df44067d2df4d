/*
 * Mutable holder for the class, ticket and order details the checkout presenter collects.
 */
package app.education.ticket.payment;

public class CardSelection {

    public String orderCode;
    public String description;
    public long classId;
    public int ticketId;
    public long amount;
}
