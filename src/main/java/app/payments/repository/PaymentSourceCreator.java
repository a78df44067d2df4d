package app.payments.repository;

import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import f.a.l_2;

/**
 * Adds payment sources or external accounts from a token; the outcome arrives as an
 * ErrorViewModel.
 */
public interface PaymentSourceCreator {

    l_2<ErrorViewModel> createExternalAccount(String token);

    l_2<ErrorViewModel> addPaymentSource(String token);

    l_2<ErrorViewModel> addExternalAccountSource(String token);

    l_2<ErrorViewModel> addSubscriptionPaymentSource(String token);
}
