package app.data.repository;

import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.entities.ProfileCompletion;
import com.daltavik.core.entities.payments.Discount;
import com.daltavik.core.entities.profile.CompletionAttributes;
import com.daltavik.core.entities.profile.ProfessionalProfile;
import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.entities.share.ReferralVariables;

import app.core.ClientProfilePresenter;
import app.data.UserPreferences;

import f.a.l_2;
import f.a.q;

/**
 * Onboarding state read from session. The two state-changing calls delegate to the cache
 * presenter.
 */
public class OnboardingRepositoryImpl implements OnboardingRepository {

    public UserPreferences session;
    public ClientProfilePresenter cache;
    public SecuredDaltavikApi securedApi;
    public q scheduler;

    public OnboardingRepositoryImpl(UserPreferences session, ClientProfilePresenter cache,
                                    SecuredDaltavikApi securedApi, q scheduler) {
        this.session = session;
        this.cache = cache;
        this.securedApi = securedApi;
        this.scheduler = scheduler;
    }

    @Override
    public boolean isOnboardingComplete() {
        // No separate onboarding flag exists; being logged in counts as complete.
        return session.isLoggedIn();
    }

    @Override
    public UserProfile getUserProfile() {
        return session.getUserProfile();
    }

    @Override
    public ProfessionalProfile getProfessionalProfile() {
        return session.getProfessionalProfile();
    }

    @Override
    public ProfileCompletion getProfileCompletion() {
        return session.getProfileCompletion();
    }

    @Override
    public l_2<ReferralVariables> getReferralVariables() {
        return securedApi.getReferralVariables().r(scheduler);
    }

    @Override
    public CompletionAttributes getCompletionAttributes(String tab) {
        // Dereferences the session's completion directly, so completion data must already be
        // loaded. getCompletionPercent has the same requirement.
        return session.getProfileCompletion().getAttributesByTab(tab);
    }

    @Override
    public int getCompletionPercent() {
        return session.getProfileCompletion().getComplete();
    }

    @Override
    public void finishOnboarding() {
        // Only reloads profile completion through cache. clearOnboardingState likewise only
        // reloads appointments, and neither changes session here.
        cache.loadProfileCompletion();
    }

    @Override
    public void clearOnboardingState() {
        cache.loadAppointments();
    }

    @Override
    public l_2<String> getClientReferralCode() {
        return securedApi.getClientReferralCode().r(scheduler);
    }

    @Override
    public l_2<String> getProfessionalReferralCode() {
        return securedApi.getProfessionalReferralCode().r(scheduler);
    }

    @Override
    public l_2<Discount> getCurrentDiscount() {
        return securedApi.getCurrentUserDiscount().r(scheduler);
    }
}
