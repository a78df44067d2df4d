/*
 * Presenter contract: loadForm fetches and shows the form, and saveForm validates and persists the
 * edited request.
 */
package app.ui.salon.address.form;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.model.ReservationRequest;

public interface SalonNameFormPresenter extends DaltavikPresentationContract.DaltavikPresenter<SalonNameFormView> {

    void loadForm();

    void saveForm(ReservationRequest formModel);
}
