/*
 * View operations the presenter drives: progress, a no-internet dialog, error messages, closing,
 * and rendering the form, where fullRefresh chooses a full or partial redraw.
 */
package app.ui.salon.address.form;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.model.ReservationRequest;

public interface SalonNameFormView extends DaltavikPresentationContract.DaltavikView {

    void showNoInternetDialog();

    void showProgress();

    void hideProgress();

    void closeScreen();

    void showErrorMessage(String errorMessage);

    void showForm(ReservationRequest viewModel, boolean fullRefresh);
}
