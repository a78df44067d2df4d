package app.education.repository.accounts;

import com.daltavik.core.entities.payments.CardBundle;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import f.a.l_2;

/**
 * Card operations taking a CardBundle; each returns an ErrorViewModel stream.
 */
public interface CardRepository {
    l_2<ErrorViewModel> deleteCard(CardBundle bundle);

    l_2<ErrorViewModel> updateCard(CardBundle bundle);

    l_2<ErrorViewModel> addCard(CardBundle bundle);
}
