/*
 * Forwards each operation's CardBundle to one CardDataSource method and returns that Observable
 * unchanged. add uses updateSubscriptionCard, update uses updateExternalCard and delete uses
 * updateSourceCard.
 */
package app.education.repository.accounts;

import com.daltavik.core.entities.payments.CardBundle;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import app.payments.repository.CardDataSource;

import io.reactivex.Observable;

public class CardRepositoryImpl implements CardRepository {

    /**
     * The only dependency; no subscribeOn is applied in this class.
     */
    public CardDataSource api;

    public CardRepositoryImpl(CardDataSource api) {
        this.api = api;
    }

    @Override
    public Observable<ErrorViewModel> addCard(CardBundle bundle) {
        return api.updateSubscriptionCard(bundle);
    }

    @Override
    public Observable<ErrorViewModel> updateCard(CardBundle bundle) {
        return api.updateExternalCard(bundle);
    }

    @Override
    public Observable<ErrorViewModel> deleteCard(CardBundle bundle) {
        return api.updateSourceCard(bundle);

    }
}
