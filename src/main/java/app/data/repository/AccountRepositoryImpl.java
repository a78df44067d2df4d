/*
 * Implements account changes over the secured API and reads the profile from the injected
 * UserPreferences. changeEmail and changePassword map each retrofit Result to an ErrorViewModel,
 * and only a successful email change writes back into userSession. Every returned Observable
 * subscribes on the injected scheduler.
 */
package app.data.repository;

import app.data.repository.ErrorBodyParser;

import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import app.data.UserPreferences;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import retrofit2.adapter.rxjava2.Result;

public class AccountRepositoryImpl implements AccountRepository {

    public SecuredDaltavikApi securedApi;

    public UserPreferences userSession;

    public Scheduler scheduler;

    public AccountRepositoryImpl(SecuredDaltavikApi securedApi, UserPreferences userSession,
                                 Scheduler scheduler) {

        this.securedApi = securedApi;
        this.userSession = userSession;
        this.scheduler = scheduler;

    }

    @Override
    public Observable<UserProfile> getProfile() {

        // userSession.getUserProfile() is evaluated when getProfile is called, not on
        // subscription, so the Observable carries the profile as it was at that moment.
        return Observable.just(userSession.getUserProfile()).subscribeOn(scheduler);

    }

    @Override
    public Observable<ErrorViewModel> changeEmail(String email, String code) {

        // An exception thrown inside toEmailError, such as one from reading the error body, is
        // delivered by the map as onError.
        return securedApi.changeEmail(email, code)
                .map(this::toEmailError).subscribeOn(scheduler);

    }

    /**
     * On 200 the stored profile in userSession is replaced by response.body(), so later getProfile
     * calls return it. Otherwise hasError is set and the message comes from ErrorBodyParser.errorKey.
     */
    public ErrorViewModel toEmailError(Result error) throws Exception {

        ErrorViewModel errorViewModel = new ErrorViewModel();

        retrofit2.Response response = error.response();

        // Only 200 counts as success; a 201 or 204 also sets hasError.
        if (response.code() != 200) {

            errorViewModel.setHasError(true);

            // errorBody().string() consumes the body, so it can be read only once per response.
            errorViewModel.setMessage(ErrorBodyParser.errorKey(error.response().errorBody().string()));

        } else {

            userSession.userProfile = (UserProfile) response.body();

        }

        return errorViewModel;

    }

    @Override
    public Observable<ErrorViewModel> changePassword(String oldPass, String newPass) {

        // Unlike changeEmail, this mapping touches no stored state.
        return securedApi.changePassword(newPass, oldPass)
                .map(AccountRepositoryImpl::toPasswordError).subscribeOn(scheduler);

    }

    /**
     * Any value other than 200 sets hasError, with the message built from the body string via
     * ErrorBodyParser.message.
     */
    public static ErrorViewModel toPasswordError(Result error) throws Exception {

        ErrorViewModel errorViewModel = new ErrorViewModel();

        if (error.response().code() != 200) {

            errorViewModel.setHasError(true);

            errorViewModel.setMessage(ErrorBodyParser.message(error.response().errorBody().string()));

        }

        return errorViewModel;

    }

}
