/*
 * Declares the payment profile operations: reading the stored user and professional profiles,
 * fetching, creating or updating the payment account, and uploading a legal document.
 */
package app.payments.repository;

import com.daltavik.core.entities.payments.Account;
import com.daltavik.core.entities.profile.ProfessionalProfile;
import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.ui.viewModels.payments.PaymentProfileViewModel;

import io.reactivex.Observable;

public interface PaymentProfileRepository {

    Observable<UserProfile> getUserProfile();

    Observable<Account> getAccount();

    Observable<Account> updateAccount(PaymentProfileViewModel viewModel);

    Observable<Account> createAccount(PaymentProfileViewModel paymentProfileViewModel);

    Observable<Boolean> uploadLegalDocument(String fileUrl);

    Observable<ProfessionalProfile> getProfessionalProfile();
}
