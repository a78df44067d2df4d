package app.client.appointments2;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.model.AppointmentItem;

import java.util.List;

/**
 * Callbacks the presenter uses to drive the appointments list screen: three ways to apply a list
 * of items, plus loading, error, empty and end-of-paging states.
 */
public interface ClientAppointmentsView extends DaltavikPresentationContract.DaltavikView {

    void showItems(List<AppointmentItem> items);

    void appendItems(List<AppointmentItem> items);

    void replaceItems(List<AppointmentItem> items);

    void showNoInternet();

    void showLoading();

    void hideLoading();

    void showError();

    void onLoadFinished();

    void showEmptyMessage();

    void hideEmptyMessage();

}
