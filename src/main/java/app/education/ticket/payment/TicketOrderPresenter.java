/*
 * Checkout actions the ticket order screen calls: choose a class and ticket count, request a new
 * card, and place the order.
 */
package app.education.ticket.payment;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface TicketOrderPresenter extends DaltavikPresentationContract.DaltavikPresenter {

    void placeOrder(String sourceType, String email);

    void addCard();

    void selectTicket(long classId, int ticketId);
}
