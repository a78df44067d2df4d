/*
 * Adapts the onboarding repository and the payment source repository to the profile contract. Most
 * calls forward straight to the onboarding repository. The card check maps the customer stream to
 * a boolean. Both referral loaders zip a referral code with the shared referral variables, build a
 * mapper from the code and transform the variables with it. Only the referral loaders apply
 * subscribeOn with the injected scheduler; the other streams run wherever their repositories emit.
 */
package app.profile.overview;

import com.daltavik.core.entities.ProfileCompletion;
import com.daltavik.core.entities.payments.Discount;
import com.daltavik.core.entities.profile.CompletionAttributes;
import com.daltavik.core.entities.profile.ProfessionalProfile;
import com.daltavik.core.entities.profile.UserProfile;

import app.ui.mapper.ReferralInfoMapper;
import app.data.repository.OnboardingRepository;
import app.share.referral.ReferralItem;
import app.payments.repository.PaymentSourceRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class ProfileSourceImpl implements ProfileSource {

    public PaymentSourceRepository customerStore;
    public OnboardingRepository profileStore;
    /**
     * Replaced on every professional referral emission, so it always holds the mapper built from
     * the latest code; referralState plays the same role for the client stream.
     */
    public ReferralInfoMapper referralDetails;
    public Scheduler scheduler;
    public ReferralInfoMapper referralState;

    public ProfileSourceImpl(OnboardingRepository profileStore, PaymentSourceRepository customerStorage, Scheduler scheduler) {
        this.profileStore = profileStore;
        this.customerStore = customerStorage;
        this.scheduler = scheduler;
    }

    @Override
    public UserProfile getUserProfile() {
        return profileStore.getUserProfile();
    }

    /**
     * Delegates to finishOnboarding on the onboarding repository; nothing is returned to the
     * caller.
     */
    @Override
    public void refreshProfile() {
        profileStore.finishOnboarding();
    }

    @Override
    public Observable<Boolean> hasPaymentCard() {
        // True only when a customer exists, it has a sources object and that object lists at least
        // one card; a null customer or null sources yields false rather than throwing.
        return customerStore.getCustomer().map(customer -> (customer != null) && customer.getSources() != null && customer.getSources().getCards().size() > 0
        );
    }

    @Override
    public CompletionAttributes getCompletionAttributes(String tabKey) {
        return profileStore.getCompletionAttributes(tabKey);
    }

    @Override
    public Observable<Discount> getDiscount() {
        return profileStore.getCurrentDiscount();
    }

    /**
     * Returns the completion percent held by the onboarding repository.
     */
    @Override
    public int getPendingCount() {
        return profileStore.getCompletionPercent();
    }

    @Override
    public Observable<ReferralItem> loadReferralStatus() {
        // zip pairs the nth code with the nth variables emission and stops when either stream
        // completes, so one code and one variables result produce exactly one item.
        return Observable.zip(
                profileStore.getProfessionalReferralCode(),
                profileStore.getReferralVariables(),
                (s, referral) -> {
                    referralDetails = new ReferralInfoMapper(s);
                    return referralDetails.transform(referral);
                }
        ).subscribeOn(scheduler);
    }

    @Override
    public ProfessionalProfile getProfessionalProfile() {
        return profileStore.getProfessionalProfile();
    }

    @Override
    public ProfileCompletion getProfileCompletionData() {
        return profileStore.getProfileCompletion();
    }

    @Override
    public Observable<ReferralItem> loadReferralHistory() {
        return Observable.zip(
                profileStore.getClientReferralCode(),
                profileStore.getReferralVariables(),
                (s, referral) -> {
                    referralState = new ReferralInfoMapper(s);
                    return referralState.transform(referral);
                }
        ).subscribeOn(scheduler);
    }

    @Override
    public boolean canManageBusiness() {
        // True when the user profile either has a business or is a master; either flag on its own
        // is enough.
        return profileStore.getUserProfile().hasBusiness() || profileStore.getUserProfile().isMaster();
    }
}
