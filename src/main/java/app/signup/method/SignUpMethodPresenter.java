/*
 * Contract for the sign-up method presenter: post a plain login event, post a Facebook sign-up,
 * and choose labels from referral data.
 */
package app.signup.method;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.counter.SlotHolder;
import app.booking.counter.TaggedCounter;

public interface SignUpMethodPresenter
        extends DaltavikPresentationContract.DaltavikPresenter {

    void postEvent(SlotHolder slotHolder);

    void postFacebookSignUp(TaggedCounter profileHolder);

    void loadReferralInfo(int userType);
}
