package app.checkout.validation;

import com.daltavik.core.entities.payments.CardBundle;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import io.reactivex.Observable;

/**
 * Card actions, each answered with an Observable of ErrorViewModel.
 */
public interface CardOperations {

    Observable<ErrorViewModel> addCard(CardBundle card);

    Observable<ErrorViewModel> updateCard(CardBundle card);

    Observable<ErrorViewModel> deleteCard(CardBundle card);

}
