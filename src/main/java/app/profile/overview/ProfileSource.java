/*
 * Declares profile reads and streams: synchronous access to the user and professional profiles, to
 * completion data and to per-tab completion attributes, plus Observable streams for the
 * payment-card check, the current discount and the two referral views.
 */
package app.profile.overview;

import com.daltavik.core.entities.ProfileCompletion;
import com.daltavik.core.entities.payments.Discount;
import com.daltavik.core.entities.profile.CompletionAttributes;
import com.daltavik.core.entities.profile.ProfessionalProfile;
import com.daltavik.core.entities.profile.UserProfile;

import app.share.referral.ReferralItem;

import io.reactivex.Observable;

public interface ProfileSource {
    UserProfile getUserProfile();
    void refreshProfile();
    Observable<Boolean> hasPaymentCard();
    CompletionAttributes getCompletionAttributes(String tabKey);
    Observable<Discount> getDiscount();
    int getPendingCount();
    Observable<ReferralItem> loadReferralStatus();
    ProfessionalProfile getProfessionalProfile();
    ProfileCompletion getProfileCompletionData();

    Observable<ReferralItem> loadReferralHistory();

    boolean canManageBusiness();
}
