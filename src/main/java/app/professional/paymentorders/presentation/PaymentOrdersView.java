/*
 * The screen side of the pending list: replacing, appending and diff-updating items, the empty,
 * no-results, loading, error and no-internet states, closing pagination, and the two payment order
 * creation messages.
 */
package app.professional.paymentorders.presentation;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.model.AppointmentItem;

import java.util.List;

public interface PaymentOrdersView extends DaltavikPresentationContract.DaltavikView {

    void updateItems(List<AppointmentItem> items);

    void showPaymentOrderCashCreated();

    void hideEmptyState();

    void appendItems(List<AppointmentItem> items);

    void hideNoSearchResults();

    void showEmptyState();

    void replaceItems(List<AppointmentItem> items);

    void showNoSearchResults();

    void showNoInternet();

    void showLoading();

    void hideLoading();

    void showError();

    void finishPagination();

    void showPaymentOrderCreated();
}
