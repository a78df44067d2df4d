/*
 * Presenter contract for the card-entry screen: one call submits a card with its raw expiry text.
 */
package app.payments.cardentry;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.payments.CardBundle;

public interface CardEntryPresenter extends DaltavikPresentationContract.DaltavikPresenter<CardEntryView>{

    void submitCard(String cardExpires, CardBundle card);
}
