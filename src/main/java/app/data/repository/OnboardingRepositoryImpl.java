/*
 * Serves onboarding state from session for the synchronous getters and from securedApi for
 * referral and discount lookups; each network Observable is subscribed on scheduler. The two
 * lifecycle methods only trigger loads on cache and return nothing.
 */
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

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class OnboardingRepositoryImpl implements OnboardingRepository {

    public UserPreferences session;
    public ClientProfilePresenter cache;
    public SecuredDaltavikApi securedApi;
    public Scheduler scheduler;

    public OnboardingRepositoryImpl(UserPreferences session, ClientProfilePresenter cache,
                                    SecuredDaltavikApi securedApi, Scheduler scheduler) {
        this.session = session;
        this.cache = cache;
        this.securedApi = securedApi;
        this.scheduler = scheduler;
    }

    @Override
    public boolean isOnboardingComplete() {
        // Onboarding counts as complete whenever session reports a logged-in user, with no
        // separate onboarding flag.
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
    public Observable<ReferralVariables> getReferralVariables() {
        return securedApi.getReferralVariables().subscribeOn(scheduler);
    }

    @Override
    public CompletionAttributes getCompletionAttributes(String tab) {
        // Requires session.getProfileCompletion() to be non-null; a null completion throws
        // NullPointerException here and in getCompletionPercent.
        return session.getProfileCompletion().getAttributesByTab(tab);
    }

    @Override
    public int getCompletionPercent() {
        return session.getProfileCompletion().getComplete();
    }

    @Override
    public void finishOnboarding() {
        // Triggers a profile-completion reload on cache; nothing is returned, so callers cannot
        // wait for it to finish.
        cache.loadProfileCompletion();
    }

    @Override
    public void clearOnboardingState() {
        // Only calls cache.loadAppointments; no session state is cleared in this method.
        cache.loadAppointments();
    }

    @Override
    public Observable<String> getClientReferralCode() {
        return securedApi.getClientReferralCode().subscribeOn(scheduler);
    }

    @Override
    public Observable<String> getProfessionalReferralCode() {
        return securedApi.getProfessionalReferralCode().subscribeOn(scheduler);
    }

    @Override
    public Observable<Discount> getCurrentDiscount() {
        return securedApi.getCurrentUserDiscount().subscribeOn(scheduler);
    }
}
