/*
 * Presenter contract for the card form: checkZipCode checks a zip remotely, and submitCard
 * validates and sends the card.
 */
package app.education.payment;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface AddressPresenter extends DaltavikPresentationContract.DaltavikPresenter<AddressView> {
    void submitCard(String cardNumber, String exp, String cvc, String zip, int source);

    void checkZipCode(String zip);
}
