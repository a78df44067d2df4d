/*
 * Runs the login flow between the view, the auth gateway and local storage. Both login paths check
 * the network and then subscribe a LoginObserver, which stores the result and requests the legal
 * documents. Each document is shown in turn, and each acceptance arrives through the event bus at
 * onAgreementProceed. When none remain, fingerprint sign-in is offered if the sensor works, it is
 * not yet enabled and password credentials are pending; otherwise navigateAfterLogin picks the
 * next screen. Fingerprint sign-in decrypts the stored credentials and calls login again.
 */
package app.login;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.util.Pair;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.LegalDocument;
import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.VersionUtils;
import com.daltavik.core.utils.validators.EmailValidator;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import com.daltavik.core.utils.validators.PasswordValidator;
import com.daltavik.daltavik.R;

import analytics.event.AnalyticsDispatcher;
import app.auth.gateway.AuthGateway;
import app.booking.TimestampHolder;
import app.core.ClientProfilePresenter;
import app.core.KeystoreCipher;
import app.data.PreferencesStorage;
import app.data.UserPreferences;
import app.ui.model.profile.RecommendationsState;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.security.KeyStoreException;
import java.util.List;

public class LoginPresenterImpl extends BasePresenter implements LoginPresenter {
    public ClientProfilePresenter userSession;
    public UserPreferences profileManager;
    public Scheduler scheduler;
    public Bus eventBus;
    public AuthGateway authService;
    public ErrorValidationHolder validationHolder;
    public NetworkConnectionWrapper networkWrapper;
    public AnalyticsDispatcher requestInterceptors;
    public KeystoreCipher fingerprintHelper;
    public PreferencesStorage settings;

    /**
     * Set by LoginObserver on a successful result; navigateAfterLogin and the follow-up screens
     * read it.
     */
    public RecommendationsState loginResult;
    /**
     * Documents the user still has to accept; onAgreementProceed removes accepted ones and shows
     * the first remaining.
     */
    public List<LegalDocument> legalDocuments;
    /**
     * Email and password of the last login that passed validation; it stays null if only Facebook
     * login was used, which is why the fingerprint offer requires it.
     */
    public Pair<String, String> pendingCredentials;

    public LoginPresenterImpl(Bus eventBus,
                              AuthGateway authService,
                              ClientProfilePresenter userSession,
                              UserPreferences profileManager,
                              ErrorValidationHolder validationHolder,
                              NetworkConnectionWrapper networkWrapper,
                              AnalyticsDispatcher requestInterceptors,
                              KeystoreCipher fingerprintHelper, PreferencesStorage settings, Scheduler scheduler) {

        this.eventBus = eventBus;
        this.authService = authService;
        this.userSession = userSession;
        this.profileManager = profileManager;
        this.validationHolder = validationHolder;
        this.networkWrapper = networkWrapper;
        this.requestInterceptors = requestInterceptors;
        this.fingerprintHelper = fingerprintHelper;
        this.settings = settings;
        this.scheduler = scheduler;
    }

    @Override
    public void attachView(DaltavikPresentationContract.DaltavikView view) {
        super.attachView((LoginView) view);
        // Registering lets onAgreementProceed receive bus events while a view is attached;
        // detachView unregisters.
        eventBus.register(this);
    }

    @Override
    public void detachView() {
        // Stops a pending fingerprint scan before the view goes away.
        cancelFingerprintLogin();
        eventBus.unregister(this);
        super.detachView();
    }

    @Override
    @SuppressLint("NewApi")
    public void startFingerprintLogin() {
        // Nothing is shown unless the device can use fingerprints and the user has enabled
        // fingerprint sign-in.
        if (fingerprintHelper.canUseFingerprint()) {
            if (settings.isFingerprintAuth()) {
                ((LoginView) getView()).showFingerprintPrompt();
                KeystoreCipher helper = fingerprintHelper;
                // The listener is installed before the scan starts, so both sensor results and the
                // fallback error below go through it.
                helper.listener = new KeystoreCipher.FingerprintCallback() {
                    @Override
                    public void onError(String errorMessage) {
                        ((LoginView) getView()).showFingerprintError(errorMessage);
                    }

                    // A matched finger signs in with the credentials saveFingerprintCredentials sealed.
                    @Override
                    public void onAuthenticated() {
                        // Decrypts the values saved under user_l and user_p by
                        // saveFingerprintCredentials; if none were saved, decrypt receives null.
                        login(helper.decrypt(settings.preferences.getString("user_l", null)),
                                helper.decrypt(settings.preferences.getString("user_p", null)));
                    }
                };
                try {
                    // The scan starts only when the fingerprint manager exists and both key store
                    // and encrypt cipher initialise. The cipher is wrapped in a CryptoObject when
                    // present, flags are 0, and the return skips the error below.
                    if (helper.fingerprintManagerCompat != null && helper.initKeyStore() && helper.initEncryptCipher()) {
                        CancellationSignal cancellationSignal = new CancellationSignal();
                        // Kept on the helper so cancelFingerprintLogin can stop this scan.
                        helper.cancellationSignal = cancellationSignal;
                        helper.fingerprintManagerCompat.authenticate(
                                helper.cipher != null ? new FingerprintManagerCompat.CryptoObject(helper.cipher) : null,
                                0, cancellationSignal, helper.callback, null);
                        return;
                    }
                } catch (KeyStoreException e) {
                    // a key store failure is reported as the sensor not being available
                }
                // Reached when any setup step returns false or the key store throws; the listener
                // then shows the not-available message on the view.
                helper.listener.onError(helper.context.getResources()
                        .getString(R.string.fingerprint_error_fingerprint_not_available));
            }
        }
    }

    @Override
    public void cancelFingerprintLogin() {
        KeystoreCipher helper = fingerprintHelper;
        // The signal is only cancelled on Marshmallow and higher. It is cleared afterwards, so a
        // second call does nothing.
        if (VersionUtils.isMarshmallowAndHigher()) {
            CancellationSignal cancellationSignal = helper.cancellationSignal;
            if (cancellationSignal != null) {
                cancellationSignal.cancel();
                helper.cancellationSignal = null;
            }
        }
        if (getView() != null) {
            ((LoginView) getView()).hideFingerprintPrompt();
        }
    }

    @Override
    public void login(String login, String password) {
        // Without a network, no validation runs and nothing is sent.
        if (!networkWrapper.isNetworkAvailable()) {
            ((LoginView) getView()).showNetworkError();
            return;
        }

        // Both validators run even if the email fails, so each field gets its own error.
        EmailValidator emailValidator = new EmailValidator(validationHolder);
        boolean validEmail = emailValidator.isValid(login);
        PasswordValidator passwordValidator = new PasswordValidator(validationHolder);
        boolean validPassword = passwordValidator.isValid(password);

        // The credentials are kept and the request is sent only when both checks pass.
        if (validEmail && validPassword) {
            pendingCredentials = new Pair<>(login, password);

            authService.login(login, password)
                    .observeOn(scheduler)
                    .subscribe(new LoginObserver(this));

        }

        // Validation results are shown after every networked call, including a valid one, where
        // both flags are false and the errors are whatever the validators report.
        LoginValidation validation = new LoginValidation();
        validation.invalidEmail = !validEmail;
        validation.emailError = emailValidator.getError();
        validation.invalidPassword = !validPassword;
        validation.passwordError = passwordValidator.getError();
        ((LoginView) getView()).showValidationErrors(validation);
    }

    @Override
    public void loginWithFacebook(String token) {
        if (!networkWrapper.isNetworkAvailable()) {
            ((LoginView) getView()).showNetworkError();
            return;
        }

        // The Facebook token is sent without validation, and pendingCredentials is left unchanged.
        authService.fetchAccount(token)
                .observeOn(scheduler)
                .subscribe(new LoginObserver(this));
    }

    /**
     * Requires loginResult, which LoginObserver sets before legal documents load. Business or
     * master users go home, or to the professional banner after a booking link. Everyone else
     * sees their name. The follow-up screens below can add to this.
     */
    public final void navigateAfterLogin() {
        // clearReferral runs on every navigation before any screen is chosen.
        UserProfile profile = loginResult.profile;
        settings.clearReferral();
        if (profile.hasBusiness() || profile.isMaster()) {
            if (loginResult.portianka) {
                ((LoginView) getView()).showProfessionalBanner();
            } else {
                ((LoginView) getView()).showHome();
            }
        } else {
            ((LoginView) getView()).showUserName(profile.getFullname());
        }

        // Each flag is tested on its own, apart from the branch above; with book and
        // proRecommendationFlow both true, showSubscription and then showDeal both run.
        if (loginResult.book) {
            ((LoginView) getView()).showSubscription(loginResult);
        }

        if (loginResult.clientRecommendationFlow) {
            ((LoginView) getView()).showProfessionalInfo(loginResult);
        }

        if (loginResult.proRecommendationFlow) {
            ((LoginView) getView()).showDeal(loginResult);
        }

        // These steps need an attached view. Course id and ticket count must both be non-zero
        // before credits and usage show; for example, course 12 with 0 tickets shows nothing more.
        if (loginResult.educationFlowActive && getView() != null) {
            ((LoginView) getView()).showCompanyInfo();
            if (profileManager.isEducationBuyTicket()) {
                if (profileManager.getEducationCourseId() != 0 && profileManager.getEducationTicketCount() != 0) {
                    ((LoginView) getView()).showCredits(profileManager.getEducationCourseId());
                    ((LoginView) getView()).showUsage(profileManager.getEducationCourseId(), profileManager.getEducationTicketCount());
                }
            } else if (profileManager.isEducationAddClass() && profileManager.getUserProfile().isProfessional()) {
                // Three payment states for a professional adding a class. With neither a payment
                // profile nor a get-paid card, password expiry is shown and the class form flag is
                // set. With a profile and no card, the terms warning is shown and the flag is set
                // too. With both, the business warning is shown and the flag is left alone. A card
                // without a profile matches none of these.
                if (!profileManager.hasPaymentProfile() && !profileManager.hasGetPaidCard()) {
                    ((LoginView) getView()).showPasswordExpiry();
                    profileManager.setEducationShowClassForm(true);
                } else if (profileManager.hasPaymentProfile() && !profileManager.hasGetPaidCard()) {
                    ((LoginView) getView()).showTermsWarning();
                    profileManager.setEducationShowClassForm(true);
                } else if (profileManager.hasPaymentProfile() && profileManager.hasGetPaidCard()) {
                    ((LoginView) getView()).showBusinessWarning();
                }
            }
            // The education flow is cleared after either branch, so it is handled on one login
            // only.
            profileManager.clearEducationFlow();
        }
    }

    @Override
    public void saveFingerprintCredentials() {
        // Marks fingerprint sign-in as enabled, so later results skip the offer and
        // startFingerprintLogin goes ahead.
        settings.preferences.edit().putBoolean("fingerprint_auth", true).apply();

        // Requires pendingCredentials from a validated password login; both values are encrypted
        // before being stored under the keys that startFingerprintLogin reads.
        String encryptedLogin = fingerprintHelper.encrypt(pendingCredentials.first);
        String encryptedPass = fingerprintHelper.encrypt(pendingCredentials.second);
        settings.preferences.edit().putString("user_l", encryptedLogin).apply();
        SharedPreferences.Editor editor = settings.preferences.edit();
        editor.putString("user_p", encryptedPass);
        editor.apply();
        navigateAfterLogin();
    }

    @Override
    public void clearSavedCredentials() {
        // Putting null removes the stored login and password; the fingerprint_auth flag stays as
        // it is.
        settings.preferences.edit().putString("user_l", null).apply();
        SharedPreferences.Editor editor = settings.preferences.edit();
        editor.putString("user_p", null);
        editor.apply();
        // Navigation goes on after clearing, as it does after saving.
        navigateAfterLogin();
    }

    /**
     * The four onLegal methods are the subscriber callbacks for the legal documents request that
     * LoginObserver starts.
     */
    public void onLegalSubscribe(Disposable d) throws Exception {
        ((LoginView) getView()).showLoading();
    }

    public void onLegalComplete() throws Exception {
        if (getView() != null) {
            ((LoginView) getView()).hideLoading();
        }
    }

    public void onLegalError(Throwable e) throws Exception {
        if (getView() != null) {
            ((LoginView) getView()).showLoadFailure();
        }
    }

    /**
     * Results that arrive after the view detaches are dropped, and legalDocuments is only set
     * while a view is attached.
     */
    public void onLegalDocumentsLoaded(List<LegalDocument> documents) throws Exception {
        if (getView() != null) {
            legalDocuments = documents;
            // Shows the first document if there is one. Otherwise it offers fingerprint sign-in
            // when eligible, and failing that it navigates.
            if (documents.size() > 0) {
                ((LoginView) getView()).showLegalDocument(legalDocuments.get(0));
            } else if (fingerprintHelper.canUseFingerprint() && !settings.isFingerprintAuth() && pendingCredentials != null) {
                ((LoginView) getView()).showPasswordConfirm();
            } else {
                navigateAfterLogin();
            }
        }
    }

    @Subscribe
    public void onAgreementProceed(TimestampHolder holder) {
        // A null holder skips the document bookkeeping and goes straight to the fingerprint offer
        // or navigation.
        if (holder == null) {
            if (fingerprintHelper.canUseFingerprint() && !settings.isFingerprintAuth() && pendingCredentials != null) {
                ((LoginView) getView()).showPasswordConfirm();
            } else {
                navigateAfterLogin();
            }
            return;
        }

        // Removes accepted entries, matching each document's legal id against the holder's
        // timestamp.
        for (int i = 0; i < legalDocuments.size(); i++) {
            if (legalDocuments.get(i).getLegalId() != holder.timestamp) continue;
            legalDocuments.remove(i);
        }

        // The same three-way choice as onLegalDocumentsLoaded, made on the list that remains.
        if (legalDocuments.size() > 0) {
            ((LoginView) getView()).showLegalDocument(legalDocuments.get(0));
        } else if (fingerprintHelper.canUseFingerprint() && !settings.isFingerprintAuth() && pendingCredentials != null) {
            ((LoginView) getView()).showPasswordConfirm();
        } else {
            navigateAfterLogin();
        }
    }
}
