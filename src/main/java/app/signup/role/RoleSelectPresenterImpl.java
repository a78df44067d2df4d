/*
 * Presenter for role selection. It wraps the chosen user type in an IntHolder and posts it on the
 * event bus. It is registered on that bus between attachView and detachView.
 */
package app.signup.role;

import android.text.TextUtils;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.counter.IntHolder;
import app.data.PreferencesStorage;
import com.squareup.otto.Bus;

public class RoleSelectPresenterImpl extends BasePresenter implements RoleSelectPresenter {

    public Bus eventBus;
    public PreferencesStorage referralStore;

    public RoleSelectPresenterImpl(
            Bus eventBus,
            PreferencesStorage referralStore) {
        this.eventBus = eventBus;
        this.referralStore = referralStore;
    }

    @Override
    public void selectUserType(int userType) {
        IntHolder holder = new IntHolder(userType);
        eventBus.post(holder);
    }

    @Override
    public void attachView(DaltavikPresentationContract.DaltavikView view) {
        // After the base class stores the view, the title is set at once: a non-empty referral
        // code selects the referral title. The cast means attachView requires a RoleSelectView.
        super.attachView((RoleSelectView) view);
        eventBus.register(this);
        ((RoleSelectView) getView()).showSignUpTitle(!TextUtils.isEmpty(referralStore.getReferralCode()));
    }

    @Override
    public void detachView() {
        super.detachView();
        eventBus.unregister(this);
    }
}
