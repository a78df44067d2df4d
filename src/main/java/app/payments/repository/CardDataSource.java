package app.payments.repository;

import com.daltavik.core.entities.payments.CardBundle;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import f.a.l_2;

/**
 * Each card update reports its outcome through the ErrorViewModel's error flag.
 */
public interface CardDataSource {

    l_2<ErrorViewModel> updateSubscriptionCard(CardBundle cardBundle);

    l_2<ErrorViewModel> updateExternalCard(CardBundle cardBundle);

    l_2<ErrorViewModel> updateSourceCard(CardBundle cardBundle);
}
