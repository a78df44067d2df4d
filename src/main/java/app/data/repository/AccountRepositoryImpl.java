package app.data.repository;

import b.y.w;

import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import app.data.UserPreferences;

import f.a.l_2;
import f.a.q;

import m.r.a.e_2;

public class AccountRepositoryImpl implements AccountRepository {

    public SecuredDaltavikApi securedApi;

    public UserPreferences userSession;

    public q scheduler;

    public AccountRepositoryImpl(SecuredDaltavikApi securedApi, UserPreferences userSession,
                                 q scheduler) {

        this.securedApi = securedApi;
        this.userSession = userSession;
        this.scheduler = scheduler;

    }

    @Override
    public l_2<UserProfile> getProfile() {

        // Served from userSession with no network call, so it is only as current as the last
        // stored profile.
        return l_2.l(userSession.getUserProfile()).r(scheduler);

    }

    @Override
    public l_2<ErrorViewModel> changeEmail(String email, String code) {

        return securedApi.changeEmail(email, code)
                .m(this::toEmailError).r(scheduler);

    }

    /**
     * On 200 the stored profile in userSession is replaced by response.b, so later getProfile
     * calls return it. Otherwise hasError is set and the message comes from w.c0.
     */
    public ErrorViewModel toEmailError(e_2 error) throws Exception {

        ErrorViewModel errorViewModel = new ErrorViewModel();

        m.n response = error.a;

        if (response.a.c != 200) {

            errorViewModel.setHasError(true);

            errorViewModel.setMessage(w.c0(error.a.c.string()));

        } else {

            userSession.userProfile = (UserProfile) response.b;

        }

        return errorViewModel;

    }

    @Override
    public l_2<ErrorViewModel> changePassword(String oldPass, String newPass) {

        // Arguments go new password first, then old; keep this order when editing.
        return securedApi.changePassword(newPass, oldPass)
                .m(AccountRepositoryImpl::toPasswordError).r(scheduler);

    }

    /**
     * Any value other than 200 sets hasError, with the message built from the body string via
     * w.b0.
     */
    public static ErrorViewModel toPasswordError(e_2 error) throws Exception {

        ErrorViewModel errorViewModel = new ErrorViewModel();

        if (error.a.a.c != 200) {

            errorViewModel.setHasError(true);

            errorViewModel.setMessage(w.b0(error.a.c.string()));

        }

        return errorViewModel;

    }

}
