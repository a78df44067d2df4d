/*
 * Order details loaded for a class and ticket count. They include the saved cards and a status
 * that the presenter passes on as the starting card index.
 */
package app.education.ticket.payment;

import java.util.List;

public class PaymentOrderDetails {

    public long orderNumber;
    public long amount;
    public long classId;
    public String courseName;
    public String orderCode;
    public int ticketCount;
    public String description;
    public int status;
    public List<PaymentCard> cards;
}
