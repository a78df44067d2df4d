/*
 * Operations the payment-profile screen asks of its presenter: loading and submitting the profile,
 * address details and suggestions, and storage-permission checks; view attachment comes from the
 * base presenter contract.
 */
package payments.profile.form;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.google.GooglePlace;

public interface PaymentProfilePresenter extends DaltavikPresentationContract.DaltavikPresenter<PaymentProfileView> {
    void loadPaymentProfile();

    void submitPaymentProfile();

    void loadAddressDetails(GooglePlace place);

    void loadSuggestedAddresses(String text);

    void checkStoragePermissions();
}
