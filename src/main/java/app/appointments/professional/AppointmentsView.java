/*
 * Declares the callbacks the appointments presenter drives. They replace, append or diff the list,
 * toggle the empty, no-results and loading states, report errors and mark the list as exhausted.
 */
package app.appointments.professional;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.model.AppointmentItem;

import java.util.List;

public interface AppointmentsView extends DaltavikPresentationContract.DaltavikView {
    void hideEmptyState();

    void hideNoResults();

    void updateItems(List<AppointmentItem> items);

    void appendItems(List<AppointmentItem> items);

    void showEmptyState();

    void showNoResults();

    void setItems(List<AppointmentItem> items);

    void showNoInternet();

    void showLoading();

    void hideLoading();

    void showError();

    void onListExhausted();
}
