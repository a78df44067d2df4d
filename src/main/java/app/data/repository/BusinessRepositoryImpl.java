/*
 * Creates a business for the signed-in user by posting a form through securedApi, then refreshes
 * the cached profile data in session. A non-2xx reply becomes an ErrorViewModel with hasError set.
 * A 2xx reply triggers two more securedApi calls zipped together; their results are written to
 * session, and then a fresh ErrorViewModel without the error flag is emitted. The chain is
 * subscribed on scheduler.
 */
package app.data.repository;

import android.text.TextUtils;

import app.data.repository.ErrorBodyParser;

import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.responses.ProfessionalProfileResponse;
import com.daltavik.core.entities.ProfileCompletion;
import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import app.ui.model.booking.BusinessRequest;
import app.data.UserPreferences;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;

import okhttp3.FormBody;

import retrofit2.adapter.rxjava2.Result;

public class BusinessRepositoryImpl implements BusinessRepository {

    public SecuredDaltavikApi securedApi;
    public UserPreferences session;
    public Scheduler scheduler;

    public BusinessRepositoryImpl(SecuredDaltavikApi securedApi, UserPreferences session,
                                  Scheduler scheduler) {
        this.securedApi = securedApi;
        this.session = session;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<ErrorViewModel> createBusiness(BusinessRequest request) {
        // The eight core fields are always added; the two referral fields are added only when
        // non-empty, since TextUtils.isEmpty treats null and "" alike.
        FormBody.Builder builder = new FormBody.Builder();

        builder.add("userTypeId", String.valueOf(request.userType));
        builder.add("salonName", request.businessName);
        builder.add("salonPhone", request.phone);
        builder.add("address", request.address);
        builder.add("zip", request.zip);
        builder.add("city", request.city);
        builder.add("state", request.state);
        builder.add("suite", request.suite);

        if (!TextUtils.isEmpty(request.referralCode)) {
            builder.add("referralCode", request.referralCode);
        }

        // referralCode comes from the request and hiddenReferralCode from stored storage, so both
        // can be sent in the same form.
        if (!TextUtils.isEmpty(session.storage.getReferralCode())) {
            builder.add("hiddenReferralCode", session.storage.getReferralCode());
        }

        return securedApi.addBusiness(builder.build())
                .flatMap(this::mapCreateBusinessResult, false, Integer.MAX_VALUE)
                .subscribeOn(scheduler);
    }

    public ObservableSource mapCreateBusinessResult(Result response)
            throws Exception {
        // On failure no follow-up requests are made. The message is chosen by ErrorBodyParser.hasTitle between ErrorBodyParser.title and
        // ErrorBodyParser.message, as in toSignUpResult.
        if (!response.response().isSuccessful()) {
            ErrorViewModel errorViewModel = new ErrorViewModel();
            errorViewModel.setHasError(true);

            String errorMessage = response.response().errorBody().string();

            if (ErrorBodyParser.hasTitle(errorMessage)) {
                errorViewModel.setMessage(ErrorBodyParser.title(errorMessage));
            } else {
                errorViewModel.setMessage(ErrorBodyParser.message(errorMessage));
            }

            return Observable.just(errorViewModel);
        }

        // isSuccessful accepts any 2xx code, which is wider than the exact 200 check used for
        // login. If either follow-up fetch fails, the stream errors even though the business was
        // already created.
        return Observable.zip(
                securedApi.getProfessionalProfile(),
                securedApi.getProfileCompletionData(),
                (response1, response2) -> applyBusinessResult(response, response1, response2)
        );
    }

    /**
     * Casts the raw body of the create response to UserProfile and stores it; a body of another
     * type throws ClassCastException. Completion and professional profile replace the session
     * copies, and the first-profile-completion flag is always cleared here.
     */
    public ErrorViewModel applyBusinessResult(Result response,
                                              ProfessionalProfileResponse profile,
                                              ProfileCompletion completion) throws Exception {
        session.userProfile = (UserProfile) response.response().body();
        session.profileCompletion = completion;
        session.professionalProfile = profile.getProfile();
        session.setFirstProfileCompletion(false);

        return new ErrorViewModel();
    }

}
