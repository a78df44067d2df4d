/*
 * Presenter contract for the card form: submit card fields with a mode, and check a zip code
 * separately before submission.
 */
package app.ui.cardzip;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface CardZipPresenter extends DaltavikPresentationContract.DaltavikPresenter<CardZipView>{
    void submitCard(String cardNumberField,
                    String expiryDate,
                    String cvc,
                    String zip,
                    int mode);
    void validateZip(String zip);
}
