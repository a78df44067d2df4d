/*
 * Presenter contract for submitting an expiry date string against a card bundle.
 */
package app.ui.cardexpiry;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.payments.CardBundle;

public interface CardExpiryPresenter extends DaltavikPresentationContract.DaltavikPresenter<CardExpiryView>{
    void submit(String expiryDate, CardBundle cardBundle);
}
