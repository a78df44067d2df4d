/*
 * Drives the ticket checkout screen. It loads order details for a class and ticket count, keeps
 * the chosen values in one shared CardSelection, and places the order with a source type and
 * email. selectTicket and the card-added bus event both reload through loadOrderDetails, whose
 * result fills the selection. placeOrder then sends the description saved by that load, so details
 * must load first. While a view is attached, the presenter is registered on the Otto bus to
 * receive card-added events, and it posts AddCardEvent to request a new card.
 */
package app.education.ticket.payment;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.UserPreferences;
import app.modules.education.events.AddCardEvent;
import app.education.dialogs.model.DialogActionsModule;
import app.education.repository.accounts.CheckoutRepository;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.reactivex.Scheduler;

public class TicketOrderPresenterImpl extends BasePresenter implements TicketOrderPresenter {

    public UserPreferences userProvider;
    /**
     * Shared by all calls. loadOrderDetails writes the class and ticket, onPurchaseLoaded writes
     * the description, code and amount, and placeOrder and onOrderLoaded read them.
     */
    public CardSelection selection = new CardSelection();
    public CheckoutRepository cardRepository;
    public NetworkConnectionWrapper networkWrapper;
    public Scheduler scheduler;
    /**
     * The Otto bus this presenter registers on and posts AddCardEvent to.
     */
    public Bus repository;

    public TicketOrderPresenterImpl(Bus repository, CheckoutRepository cardRepository, UserPreferences userProvider, NetworkConnectionWrapper networkWrapper, Scheduler scheduler) {
        this.repository = repository;
        this.cardRepository = cardRepository;
        this.userProvider = userProvider;
        this.networkWrapper = networkWrapper;
        this.scheduler = scheduler;
    }


    /**
     * Handles the placed-order result. It is declared to throw Exception to match RxJava's
     * Consumer, whose accept may throw. A null or inactive filter sends the current selection to
     * showSelectionError. Otherwise the filter's query chooses the message, and any unknown query
     * passes the selection to showSelection.
     */
    public void onOrderLoaded(OrderResult result) throws Exception {
        if (getView() == null) {
            return;
        }

        // This check comes first, so the query is only read from an active filter.
        if (result.result == null || !result.result.active) {
            ((TicketOrderView) getView()).showSelectionError(selection);
            return;
        }

        // Only the two known queries get their own messages. Any other query shows the declined
        // payment.
        String query = result.result.query;
        if (query.equals("ticket-order.not_enough_tickets")) {
            ((TicketOrderView) getView()).showNotEnoughTickets();
        } else if (query.equals("ticket-order.sold_out")) {
            ((TicketOrderView) getView()).showSoldOut();
        } else {
            ((TicketOrderView) getView()).showSelection(selection);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void placeOrder(String sourceType, String email) {
        // When offline, the view is told and no checkout is created.
        if (!networkWrapper.isNetworkAvailable()) {
            ((TicketOrderView) getView()).showNoInternet();
            return;
        }

        // Uses the description saved by the last order-details load. It is still null if none has
        // finished.
        cardRepository.createCheckout(sourceType, email, selection.description)
                .observeOn(scheduler)
                .subscribe(
                        this::onOrderLoaded,
                        error -> {
                            if (getView() != null) ((TicketOrderView) getView()).showError();
                        },
                        () -> {
                            if (getView() != null) ((TicketOrderView) getView()).hideLoading();
                        },
                        disposable -> ((TicketOrderView) getView()).showLoading()

                );
    }


    /**
     * isAdding is true only on the reload after a card is added. In that case the pager starts on
     * the last card instead of the index given by the order status. Example: with three cards, the
     * starting index is 2.
     */
    public void onPurchaseLoaded(boolean isAdding, PaymentResult result) throws Exception {

        if (getView() == null) {
            return;
        }

        // Here a null or inactive filter means success: the details fill the selection before the
        // view receives them.
        if (result.result == null || !result.result.active) {
            PaymentOrderDetails details = result.purchase;
            // Overwritten on every load, so a later placeOrder uses the latest order's
            // description.
            selection.description = details.description;
            selection.orderCode = details.orderCode;
            selection.amount = details.amount;

            if (!isAdding) {
                ((TicketOrderView) getView()).showCards(details.cards, details.status);
            } else {
                ((TicketOrderView) getView()).showCards(details.cards, details.cards.size() - 1);
            }
            ((TicketOrderView) getView()).showPurchase(details);
            return;
        }

        // Reached only with an active filter. Any query other than the two known ones shows the
        // purchase as failed.
        if (result.result.query.equals("ticket-order.not_enough_tickets")) {
            ((TicketOrderView) getView()).showNotEnoughTickets();
        } else if (result.result.query.equals("ticket-order.sold_out")) {
            ((TicketOrderView) getView()).showSoldOut();
        } else {
            ((TicketOrderView) getView()).showPurchaseFailed();
        }


    }

    @SuppressLint("CheckResult")
    public final void loadOrderDetails(long classId, int ticketCount, boolean isAdding) {
        if (!networkWrapper.isNetworkAvailable()) {
            ((TicketOrderView) getView()).showNoInternet();
            return;
        }

        // Saved before the request so that onCardAdded can repeat it with the same class and
        // count.
        selection.classId = classId;
        // ticketId holds the ticket count passed in, and onCardAdded passes it back as the count.
        selection.ticketId = ticketCount;

        // Raw user types 0 and 3 order as owners
        boolean isOwner = userProvider.getUserProfile().getRawUserType() == 0
                || userProvider.getUserProfile().getRawUserType() == 3;

        // isOwner is sent with the class and count to the repository.
        cardRepository.getCheckoutOrder(isOwner, classId, ticketCount)
                .observeOn(scheduler)
                .subscribe(
                        result -> onPurchaseLoaded(isAdding, result),
                        error -> {
                            if (getView() != null) ((TicketOrderView) getView()).showError();
                        },
                        () -> {
                            if (getView() != null) ((TicketOrderView) getView()).hideLoading();
                        },
                        disposable -> ((TicketOrderView) getView()).showLoading()

                );
    }


    @Override
    public void attachView(DaltavikPresentationContract.DaltavikView view) {
        // repository.register receives this presenter on attach and repository.unregister on detach. Keep the two
        // paired with the view's lifetime.
        super.attachView((TicketOrderView) view);
        repository.register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        repository.unregister(this);
    }

    @Override
    public void addCard() {
        // Only posts the request. The reload happens in onCardAdded.
        repository.post(new AddCardEvent());
    }

    /**
     * Otto calls this for every DialogActionsModule posted while the presenter is registered; the
     * argument itself is not used. It reloads the saved class and count with isAdding true, so the
     * pager opens on the last card.
     */
    @Subscribe
    public void onCardAdded(DialogActionsModule ignored) {
        if (getView() != null) {
            ((TicketOrderView) getView()).showCardAdded();
            loadOrderDetails(selection.classId, selection.ticketId, true);
        }
    }

    @Override
    public void selectTicket(long classId, int ticketCount) {
        // A fresh selection lets the order status pick the starting card.
        loadOrderDetails(classId, ticketCount, false);
    }
}
