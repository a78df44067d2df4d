package app.checkout.validation;

import com.daltavik.core.entities.payments.CardBundle;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import app.payments.repository.CardDataSource;

import f.a.l_2;

/**
 * Forwards each CardOperations call to the CardDataSource and returns its result as is. It adds no
 * mapping or error handling of its own.
 */
public class CardOperationsAdapter implements CardOperations {

    public CardDataSource delegate;

    public CardOperationsAdapter(CardDataSource delegate) {
        this.delegate = delegate;
    }


    @Override
    public l_2<ErrorViewModel> addCard(CardBundle card) {
        return delegate.updateSubscriptionCard(card);
    }

    @Override
    public l_2<ErrorViewModel> updateCard(CardBundle card) {
        return delegate.updateExternalCard(card);
    }

    @Override
    public l_2<ErrorViewModel> deleteCard(CardBundle card) {
        return delegate.updateSourceCard(card);
    }

}
