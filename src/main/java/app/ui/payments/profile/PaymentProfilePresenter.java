/*
 * Presenter contract for the payment profile screen: loading and submitting the profile, finding
 * address suggestions and place details, and asking for storage permission.
 */
package app.ui.payments.profile;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.google.GooglePlace;

public interface PaymentProfilePresenter extends DaltavikPresentationContract.DaltavikPresenter<PaymentProfileView> {

    void loadPaymentProfile();

    void submitPaymentProfile();

    void loadAddressDetails(GooglePlace googlePlace);

    void loadSuggestedAddresses(String addressQuery);

    void requestStoragePermission();
}
