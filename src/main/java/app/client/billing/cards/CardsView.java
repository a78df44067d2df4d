package app.client.billing.cards;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.ui.model.booking.CardSource;

import java.util.List;

public interface CardsView extends DaltavikPresentationContract.DaltavikView {
    void showNoInternet();
    void showProgress();
    void hideProgress();
    void showError();
    void showCards(List<CardSource> cards);
    void showContent();
    void showEmpty();
    /**
     * Removes one row by adapter index without reloading the whole list.
     */
    void removeCard(int position);
}
