/*
 * Declares the operations the cards screen asks of its presenter: load, set default, delete.
 */
package app.client.billing.cards;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface CardsPresenter extends DaltavikPresentationContract.DaltavikPresenter<CardsView> {
    void setDefaultCard(String cardId);
    void deleteCard(String cardId, int position);
    void loadCards();
}
