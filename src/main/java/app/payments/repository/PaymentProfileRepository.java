package app.payments.repository;

import com.daltavik.core.entities.payments.Account;
import com.daltavik.core.entities.profile.ProfessionalProfile;
import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.ui.viewModels.payments.PaymentProfileViewModel;

import f.a.l_2;

/**
 * In PaymentProfileRepositoryImpl, getUserProfile and getProfessionalProfile come from stored
 * preferences, not from the network.
 */
public interface PaymentProfileRepository {

    l_2<UserProfile> getUserProfile();

    l_2<Account> getAccount();

    l_2<Account> updateAccount(PaymentProfileViewModel viewModel);

    l_2<Account> createAccount(PaymentProfileViewModel paymentProfileViewModel);

    l_2<Boolean> uploadLegalDocument(String fileUrl);

    l_2<ProfessionalProfile> getProfessionalProfile();
}
