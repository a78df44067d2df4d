/*
 * Turns the login, account-check and sign-up calls into Rx chains that emit one
 * RecommendationsState or RecommendationsData. Each chain first maps the HTTP Result into a result
 * object. On status 200 it copies booking and recommendation flags from
 * session.storage.preferences, then calls saveSession, which stores tokens and resets those same
 * booking keys. For a successful professional profile, a second step zips three securedApi calls
 * and writes profile, completion and payment flags into session. The session object is shared
 * state changed by these steps, and each public chain ends with subscribeOn(scheduler).
 */
package app.data.repository;

import android.text.TextUtils;

import app.data.repository.ErrorBodyParser;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.responses.AuthResponse;
import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.data.network.responses.PaymentDataResponse;
import com.daltavik.core.data.network.responses.ProfessionalProfileResponse;
import com.daltavik.core.entities.ProfileCompletion;
import com.daltavik.core.entities.QuaneRio;
import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.ui.viewModels.payments.PaymentDataViewModel;
import com.daltavik.core.utils.CookieUtils;

import common.util.ViewUtils;
import app.ui.model.profile.RecommendationsState;
import app.ui.model.profile.RecommendationsData;
import app.mapper2.PaymentDataMapper;
import app.data.UserPreferences;
import app.data.PreferencesStorage;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;

import okhttp3.Headers;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

/**
 * Fields are public and set once by the constructor; deviceInfo only supplies the referral code
 * sent on both sign-ups, while session is both read and written by the mapping steps.
 */
public class AuthRepositoryImpl implements AuthRepository {

    public DaltavikApi api;
    public SecuredDaltavikApi securedApi;
    public UserPreferences session;
    public PreferencesStorage deviceInfo;
    public Scheduler scheduler;

    public AuthRepositoryImpl(DaltavikApi api, SecuredDaltavikApi securedApi,
                              UserPreferences session,
                              PreferencesStorage deviceInfo,
                              Scheduler scheduler) {
        this.api = api;
        this.securedApi = securedApi;
        this.session = session;
        this.deviceInfo = deviceInfo;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<RecommendationsState> checkAccount(String email) {
        // The email-only call is mapped by mapLoginFacebook, which does exactly what mapLogin
        // does, so the result and session side effects match a password login. With delayErrors
        // false, an IOException thrown by the mapper ends the stream with onError.
        return api.loginFacebook(email)
                .flatMap(this::mapLoginFacebook, false, Integer.MAX_VALUE)
                .flatMap(this::fetchProfessionalDetails, false, Integer.MAX_VALUE)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<RecommendationsData> signUpPro(String first,
                                              String last,
                                              String email,
                                              String password,
                                              String phone,
                                              String address,
                                              String zip,
                                              String city,
                                              String state,
                                              int category,
                                              String salon,
                                              String salonPhone
    ) {
        // deviceInfo.getReferralCode() is read when signUpPro is called, not when the Observable
        // is subscribed; the follow-up step is fetchProSignUpDetails.
        return api.proSignUp(
                first,
                last,
                email,
                password,
                phone,
                address,
                zip,
                city,
                state,
                category,
                salon,
                salonPhone,
                deviceInfo.getReferralCode()
        ).flatMap(this::mapSignUp, false, Integer.MAX_VALUE)
                .flatMap(this::fetchProSignUpDetails, false, Integer.MAX_VALUE).subscribeOn(scheduler);
    }

    @Override
    public Observable<RecommendationsData> signUpClient(
            String first,
            String last,
            String email,
            String password,
            String phone,
            String zip,
            String city) {
        // Shares fetchProSignUpDetails with signUpPro, so a client sign-up skips the three extra
        // fetches only because the returned profile fails the isProfessional check there.
        return api.clientSignUp(first,
                last,
                email,
                password,
                phone,
                zip,
                city,
                deviceInfo.getReferralCode()
        ).flatMap(this::mapSignUpResult, false, Integer.MAX_VALUE)
                .flatMap(this::fetchProSignUpDetails, false, Integer.MAX_VALUE)
                .subscribeOn(scheduler);
    }

    /**
     * Identical to mapSignUp: it wraps toSignUpResult in a one-item Observable so the conversion
     * can sit inside a flatMap.
     */
    public ObservableSource<RecommendationsData> mapSignUpResult(Result response)
            throws Exception {
        return Observable.just(toSignUpResult(response.response()));
    }

    @Override
    public Observable<EmptyResponse> requestPasswordReset(String email) {
        // Passed straight through; no mapping or session change happens for a reset request.
        return api.resetPassword(email)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<QuaneRio> getQuaneRio() {
        // Goes through the securedApi client, unlike the login and sign-up calls, which use api.
        return securedApi.getQuaneRio().subscribeOn(scheduler);
    }

    /**
     * Used by login: unwraps the Retrofit Result to its Response, converts it with toLoginResult
     * and emits exactly one item.
     */
    public ObservableSource<RecommendationsState> mapLogin(Result response)
            throws Exception {
        return Observable.just(toLoginResult(response.response()));
    }

    /**
     * Zip combiner for fetchProfessionalDetails. Stores the professional profile in session and
     * sets the first-profile-completion flag to whether the qualify timestamp is non-empty, so
     * null or "" gives false. It maps paymentData through PaymentDataMapper and puts three
     * booleans under payment_profile, get_paid_card and payment_card. It returns the same result
     * object it received.
     */
    public RecommendationsState applyProfessionalData(RecommendationsState result,
                                                      ProfessionalProfileResponse response,
                                                      ProfileCompletion completion,
                                                      PaymentDataResponse paymentData)
            throws Exception {
        session.professionalProfile = response.getProfile();
        session.setFirstProfileCompletion(!TextUtils.isEmpty(completion.getQualifyTimestamp()));
        PaymentDataViewModel vm = new PaymentDataMapper().map(paymentData);
        ViewUtils.putBoolean(session.storage.preferences, "payment_profile", vm.isProAccountExists());
        ViewUtils.putBoolean(session.storage.preferences, "get_paid_card", vm.isProAccountHasCards());
        ViewUtils.putBoolean(session.storage.preferences, "payment_card", vm.isSubscriptionAccountHasCards());
        return result;
    }

    /**
     * Same body as applyProfessionalData, but typed for RecommendationsData; a change to one
     * usually belongs in the other too.
     */
    public RecommendationsData applyProSignUpData(RecommendationsData result,
                                                  ProfessionalProfileResponse response,
                                                  ProfileCompletion completion,
                                                  PaymentDataResponse paymentData)
            throws Exception {
        session.professionalProfile = response.getProfile();
        session.setFirstProfileCompletion(!TextUtils.isEmpty(completion.getQualifyTimestamp()));
        PaymentDataViewModel vm = new PaymentDataMapper().map(paymentData);
        ViewUtils.putBoolean(session.storage.preferences, "payment_profile", vm.isProAccountExists());
        ViewUtils.putBoolean(session.storage.preferences, "get_paid_card", vm.isProAccountHasCards());
        ViewUtils.putBoolean(session.storage.preferences, "payment_card", vm.isSubscriptionAccountHasCards());
        return result;
    }

    /**
     * Only status exactly 200 counts as success, so 201 or 204 take the error branch.
     */
    public final RecommendationsState toLoginResult(Response<AuthResponse> response)
            throws IOException {
        RecommendationsState result = new RecommendationsState();

        if (response.code() == 200) {
            Headers headers = response.headers();

            UserProfile profile = response.body().getUserProfile();

            result.profile = profile;
            // These reads must come before saveSession below, because saveSession resets book and
            // writes 0 to artist_id, salon_id and address_id. For example, a stored artist_id of
            // 42 is returned in the result while the preference becomes 0.
            result.book = session.storage.preferences.getBoolean("book", false);
            result.artistId = session.storage.preferences.getLong("artist_id", 0L);
            result.salonId = session.storage.preferences.getLong("salon_id", 0L);
            result.addressId = session.storage.preferences.getLong("address_id", 0L);
            result.portianka = session.hasPortianka();
            result.clientRecommendationFlow = session.storage.preferences.getBoolean("client_recommendation_flow", false);
            result.proRecommendationFlow = session.storage.preferences.getBoolean("pro_recommendation_flow", false);
            result.recommendationHash = session.storage.preferences.getString("recommendation_hash", "");
            result.products = session.getProducts();
            result.educationFlowActive = session.isEducationFlowActive();

            // Runs after the result is filled: it saves the tokens from the response headers and
            // resets the stored booking keys.
            saveSession(headers, profile);

            return result;
        }

        // On the error path result.profile is never set, which is why the follow-up step checks
        // hasError before touching the profile. serverError is true only for exactly 500, not for
        // 503 or other 5xx codes.
        result.hasError = true;
        result.serverError = response.code() == 500;
        // errorBody().string() reads the body once and may throw IOException, which the
        // surrounding flatMap turns into onError.
        String errorMessage = response.errorBody().string();
        result.errorMessage = ErrorBodyParser.message(errorMessage);
        return result;
    }

    /**
     * Twin of toLoginResult for sign-up. It differs only in the error branch, which picks ErrorBodyParser.title or
     * ErrorBodyParser.message depending on ErrorBodyParser.hasTitle.
     */
    public final RecommendationsData toSignUpResult(Response<AuthResponse> response)
            throws IOException {
        RecommendationsData result = new RecommendationsData();

        // Same success rules as toLoginResult: only 200 succeeds, and the booking keys are read
        // before saveSession resets them.
        if (response.code() == 200) {
            Headers headers = response.headers();

            UserProfile profile = response.body().getUserProfile();

            result.profile = profile;
            result.book = session.storage.preferences.getBoolean("book", false);
            result.artistId = session.storage.preferences.getLong("artist_id", 0L);
            result.salonId = session.storage.preferences.getLong("salon_id", 0L);
            result.addressId = session.storage.preferences.getLong("address_id", 0L);
            result.portianka = session.hasPortianka();
            result.clientRecommendationFlow = session.storage.preferences.getBoolean("client_recommendation_flow", false);
            result.proRecommendationFlow = session.storage.preferences.getBoolean("pro_recommendation_flow", false);
            result.recommendationHash = session.storage.preferences.getString("recommendation_hash", "");
            result.products = session.getProducts();
            result.educationFlowActive = session.isEducationFlowActive();

            saveSession(headers, profile);

            return result;
        }

        result.hasError = true;
        result.serverError = response.code() == 500;

        String errorMessage = response.errorBody().string();

        if (ErrorBodyParser.hasTitle(errorMessage)) {
            result.errorMessage = ErrorBodyParser.title(errorMessage);
        } else {
            result.errorMessage = ErrorBodyParser.message(errorMessage);
        }

        return result;
    }


    /**
     * Same conversion as mapLogin; used by checkAccount.
     */
    public ObservableSource<RecommendationsState> mapLoginFacebook(Result response)
            throws Exception {
        return Observable.just(toLoginResult(response.response()));
    }

    /**
     * Same as mapSignUpResult; used by signUpPro.
     */
    public ObservableSource<RecommendationsData> mapSignUp(Result response)
            throws Exception {
        return Observable.just(toSignUpResult(response.response()));
    }

    @Override
    public Observable<RecommendationsState> login(String email, String password) {
        // Password login: map to RecommendationsState, then fetch professional details when they
        // apply; the whole chain is subscribed on scheduler.
        return api.login(email, password)
                .flatMap(this::mapLogin, false, Integer.MAX_VALUE)
                .flatMap(this::fetchProfessionalDetails, false, Integer.MAX_VALUE)
                .subscribeOn(scheduler);
    }

    /**
     * Returns the result unchanged when it has an error or the profile is not professional;
     * hasError is tested first, so the unset profile on the error path is never dereferenced.
     * Otherwise it zips three securedApi calls. zip emits once every source has emitted, and an
     * error in any of them errors the whole login stream, even though tokens were already saved.
     */
    public final Observable<RecommendationsState> fetchProfessionalDetails(RecommendationsState result) {
        if (result.hasError || !result.profile.isProfessional()) {
            return Observable.just(result);
        }

        return Observable.zip(
                securedApi.getProfessionalProfile(),
                securedApi.getProfileCompletionData(),
                securedApi.getPaymentCompletionData(),
                (response, completion, paymentData)
                        -> applyProfessionalData(result, response, completion, paymentData)
        );
    }

    /**
     * Sign-up twin of fetchProfessionalDetails, with the same short-circuit and three-way zip,
     * combining through applyProSignUpData.
     */
    public final Observable<RecommendationsData> fetchProSignUpDetails(RecommendationsData result) {
        if (result.hasError || !result.profile.isProfessional()) {
            return Observable.just(result);
        }

        return Observable.zip(
                securedApi.getProfessionalProfile(),
                securedApi.getProfileCompletionData(),
                securedApi.getPaymentCompletionData(),
                (response, completion, paymentData)
                        -> applyProSignUpData(result, response, completion, paymentData)
        );
    }

    /**
     * Token values and expiration time come from the response headers via CookieUtils, and
     * session.userProfile is replaced. The booking selection is reset: book to false, and artist,
     * salon and address ids to 0.
     */
    public final void saveSession(Headers headers, UserProfile userProfile) {
        ViewUtils.putString(session.storage.preferences, "access_token", CookieUtils.getAccessToken(headers));
        ViewUtils.putString(session.storage.preferences, "refresh_token", CookieUtils.getRefreshToken(headers));
        ViewUtils.putLong(session.storage.preferences, "expiration_time", CookieUtils.getExpirationTime(headers));
        session.userProfile = userProfile;
        session.storage.setBook(false);
        ViewUtils.putLong(session.storage.preferences, "artist_id", 0L);
        ViewUtils.putLong(session.storage.preferences, "salon_id", 0L);
        ViewUtils.putLong(session.storage.preferences, "address_id", 0L);
    }
}
