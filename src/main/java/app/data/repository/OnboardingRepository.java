/*
 * Mixes synchronous reads of cached profile state with Observable lookups for referral codes,
 * referral variables and the current discount.
 */
package app.data.repository;

import com.daltavik.core.entities.ProfileCompletion;
import com.daltavik.core.entities.payments.Discount;
import com.daltavik.core.entities.profile.CompletionAttributes;
import com.daltavik.core.entities.profile.ProfessionalProfile;
import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.entities.share.ReferralVariables;

import io.reactivex.Observable;

public interface OnboardingRepository {

    /**
     * In OnboardingRepositoryImpl this is simply the logged-in state.
     */
    boolean isOnboardingComplete();

    UserProfile getUserProfile();

    ProfessionalProfile getProfessionalProfile();

    ProfileCompletion getProfileCompletion();

    Observable<ReferralVariables> getReferralVariables();

    /**
     * tab selects which group of completion attributes is returned.
     */
    CompletionAttributes getCompletionAttributes(String tab);

    int getCompletionPercent();

    void finishOnboarding();

    void clearOnboardingState();

    Observable<String> getClientReferralCode();

    Observable<String> getProfessionalReferralCode();

    Observable<Discount> getCurrentDiscount();
}
