/*
 * Callbacks the ticket order presenter drives: loading and error notices, the card list with its
 * starting index, the loaded purchase and the selection, and the outcomes for too few tickets, a
 * sold-out class or a failed purchase.
 */
package app.education.ticket.payment;

import com.daltavik.core.base.DaltavikPresentationContract;

import java.util.List;

public interface TicketOrderView extends DaltavikPresentationContract.DaltavikView {

    void showNoInternet();

    void showLoading();

    void hideLoading();

    void showError();

    void showCards(List<PaymentCard> cards, int initialIndex);

    void showSelection(CardSelection selection);

    void showCardAdded();

    void showPurchase(PaymentOrderDetails details);

    void showNotEnoughTickets();

    void showSoldOut();

    void showPurchaseFailed();

    void showSelectionError(CardSelection selection);
}
