/*
 * Adapts a CardDataSource to CardOperations by passing each CardBundle through unchanged and
 * returning the delegate's Observable as is. Add goes to updateSubscriptionCard, update goes to
 * updateExternalCard and delete goes to updateSourceCard.
 */
package app.checkout.validation;

import com.daltavik.core.entities.payments.CardBundle;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import app.payments.repository.CardDataSource;

import io.reactivex.Observable;

public class CardOperationsAdapter implements CardOperations {

    /**
     * Set by the constructor; every card call goes through it.
     */
    public CardDataSource delegate;

    public CardOperationsAdapter(CardDataSource delegate) {
        this.delegate = delegate;
    }


    @Override
    public Observable<ErrorViewModel> addCard(CardBundle card) {
        return delegate.updateSubscriptionCard(card);
    }

    @Override
    public Observable<ErrorViewModel> updateCard(CardBundle card) {
        return delegate.updateExternalCard(card);
    }

    @Override
    public Observable<ErrorViewModel> deleteCard(CardBundle card) {
        return delegate.updateSourceCard(card);
    }

}
