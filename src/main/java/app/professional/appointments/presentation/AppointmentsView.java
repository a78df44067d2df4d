/*
 * The screen side of the history list: replacing and appending items, the empty and no-results
 * states, loading, error and no-internet messages, and closing pagination.
 */
package app.professional.appointments.presentation;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.model.AppointmentItem;

import java.util.List;

public interface AppointmentsView extends DaltavikPresentationContract.DaltavikView {

    void replaceItems(List<AppointmentItem> items);

    void hideEmptyState();

    void hideNoSearchResults();

    void showEmptyState();

    void appendItems(List<AppointmentItem> items);

    void showNoSearchResults();

    void showNoInternet();

    void showLoading();

    void hideLoading();

    void showError();

    void finishPagination();
}
