package app.data.repository;

import android.text.TextUtils;

import b.y.w;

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

import i.r.a_2;

import retrofit2.adapter.rxjava2.Result;

/**
 * Registers a business for the current user. Only on success does it refresh the session's user
 * profile, professional profile and completion.
 */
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
        a_2 builder = new a_2();

        // userTypeId goes as its string form. The remaining fields are added as given, including
        // empty ones.
        builder.a("userTypeId", String.valueOf(request.userTypeId));
        builder.a("salonName", request.salonName);
        builder.a("salonPhone", request.salonPhone);
        builder.a("address", request.address);
        builder.a("zip", request.zip);
        builder.a("city", request.city);
        builder.a("state", request.state);
        builder.a("suite", request.suite);

        // The typed referral code and the stored hidden one are each added only when non-empty.
        if (!TextUtils.isEmpty(request.referralCode)) {
            builder.a("referralCode", request.referralCode);
        }

        if (!TextUtils.isEmpty(session.storage.getReferralCode())) {
            builder.a("hiddenReferralCode", session.storage.getReferralCode());
        }

        return securedApi.addBusiness(builder.b())
                .i(this::mapCreateBusinessResult, false, Integer.MAX_VALUE)
                .subscribeOn(scheduler);
    }

    public ObservableSource mapCreateBusinessResult(Result response)
            throws Exception {
        // On failure no follow-up requests are made. The message is chosen by w.T between w.d0 and
        // w.b0, as in toSignUpResult.
        if (!response.a.a()) {
            ErrorViewModel errorViewModel = new ErrorViewModel();
            errorViewModel.setHasError(true);

            String errorMessage = response.a.c.string();

            if (w.T(errorMessage)) {
                errorViewModel.setMessage(w.d0(errorMessage));
            } else {
                errorViewModel.setMessage(w.b0(errorMessage));
            }

            return Observable.l(errorViewModel);
        }

        // Professional profile and completion are fetched only after the business was created.
        return Observable.x(
                securedApi.getProfessionalProfile(),
                securedApi.getProfileCompletionData(),
                (response1, response2) -> applyBusinessResult(response, response1, response2)
        );
    }

    /**
     * The user profile comes from the add-business response body. First profile completion is
     * forced to false, unlike sign-up, which derives it from the qualify timestamp.
     */
    public ErrorViewModel applyBusinessResult(Result response,
                                              ProfessionalProfileResponse profile,
                                              ProfileCompletion completion) throws Exception {
        session.userProfile = (UserProfile) response.a.b;
        session.profileCompletion = completion;
        session.professionalProfile = profile.getProfile();
        session.setFirstProfileCompletion(false);

        return new ErrorViewModel();
    }

}
