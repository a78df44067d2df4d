/*
 * Card operations keyed by a CardBundle: delete, update and add, each reporting its outcome as an
 * Observable of ErrorViewModel.
 */
package app.education.repository.accounts;

import com.daltavik.core.entities.payments.CardBundle;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import io.reactivex.Observable;

public interface CardRepository {
    Observable<ErrorViewModel> deleteCard(CardBundle bundle);

    Observable<ErrorViewModel> updateCard(CardBundle bundle);

    Observable<ErrorViewModel> addCard(CardBundle bundle);
}
