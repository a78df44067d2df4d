/*
 * Presenter for the sign-up method screen. It forwards both kinds of sign-up request unchanged to
 * the event bus. From stored referral data it decides which labels the view shows. It is
 * registered on the bus between attachView and detachView.
 */
package app.signup.method;

import android.text.TextUtils;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.counter.SlotHolder;
import app.booking.counter.TaggedCounter;
import app.data.PreferencesStorage;
import com.squareup.otto.Bus;

public class SignUpMethodPresenterImpl extends BasePresenter implements SignUpMethodPresenter {

    public Bus eventBus;
    public PreferencesStorage referralStore;

    public SignUpMethodPresenterImpl(
            Bus eventBus, PreferencesStorage referralStore) {
        this.eventBus = eventBus;
        this.referralStore = referralStore;
    }

    @Override
    public void loadReferralInfo(int userType) {
        // With no attached view nothing happens. With no referral code the generic labels show,
        // and with one, any non-zero user type gets the pro labels.
        if (getView() != null) {
            if (TextUtils.isEmpty(referralStore.getReferralCode())) {
                ((SignUpMethodView) getView()).showSignUpUsingLabels();
            } else {
                // User type 0 is a client
                if (userType == 0) {
                    // The artist name takes priority over the salon name. If both are empty, a
                    // client sees no label change at all.
                    if (!TextUtils.isEmpty(referralStore.preferences.getString("referral_artist_name", ""))) {
                        ((SignUpMethodView) getView()).showReferralLabel(
                                referralStore.preferences.getString("referral_artist_name", ""));
                    } else if (!TextUtils.isEmpty(referralStore.preferences.getString("referral_salon_name", ""))) {
                        ((SignUpMethodView) getView()).showReferralLabel(
                                referralStore.preferences.getString("referral_salon_name", ""));
                    }
                } else {
                    ((SignUpMethodView) getView()).showProLabels();
                }
            }
        }
    }

    @Override
    public void postEvent(SlotHolder slotHolder) {
        // Posted as is; whatever subscribes to SlotHolder on the bus acts on it.
        eventBus.post(slotHolder);
    }

    @Override
    public void attachView(DaltavikPresentationContract.DaltavikView view) {
        // The cast requires the view to be a SignUpMethodView, which loadReferralInfo relies on.
        super.attachView((SignUpMethodView) view);
        eventBus.register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        eventBus.unregister(this);
    }

    @Override
    public void postFacebookSignUp(TaggedCounter profileHolder) {
        // Carries the Facebook profile together with the user type that FacebookLoginCallback
        // packed.
        eventBus.post(profileHolder);
    }
}
