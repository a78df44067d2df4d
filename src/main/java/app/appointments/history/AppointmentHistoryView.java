/*
 * Callbacks the history presenter drives: replacing or appending appointment lists, loading, error
 * and no-network feedback, toggling the empty state, and ending paging through finishLoadMore.
 */
package app.appointments.history;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.ui.model.booking.AppointmentListItem;

import java.util.List;

public interface AppointmentHistoryView extends DaltavikPresentationContract.DaltavikView {
    void showAppointments(List<AppointmentListItem> appointments);

    void addAppointments(List<AppointmentListItem> appointments);

    void showNoInternet();

    void showLoading();

    void hideLoading();

    void showError();

    void finishLoadMore();

    void showEmptyState();

    void hideEmptyState();
}
