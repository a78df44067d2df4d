package app.checkout.validation;

import com.daltavik.core.entities.payments.CardBundle;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import f.a.l_2;

/**
 * Card actions, each answered with an l_2 of ErrorViewModel.
 */
public interface CardOperations {

    l_2<ErrorViewModel> addCard(CardBundle card);

    l_2<ErrorViewModel> updateCard(CardBundle card);

    l_2<ErrorViewModel> deleteCard(CardBundle card);

}
