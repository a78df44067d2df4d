/*
 * Declares three expiry updates, one for each card kind, each emitting an ErrorViewModel that
 * reports success or failure.
 */
package app.payments.repository;

import com.daltavik.core.entities.payments.CardBundle;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import io.reactivex.Observable;

public interface CardDataSource {

    Observable<ErrorViewModel> updateSubscriptionCard(CardBundle cardBundle);

    Observable<ErrorViewModel> updateExternalCard(CardBundle cardBundle);

    Observable<ErrorViewModel> updateSourceCard(CardBundle cardBundle);
}
