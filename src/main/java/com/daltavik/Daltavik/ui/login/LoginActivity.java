/*
 * A login screen offering email and password, Facebook and fingerprint sign-in, where the
 * presenter decides every outcome. onCreate binds the views, builds the two fingerprint dialogs,
 * registers the Facebook callback and attaches the presenter. Clicks then go to login, to the
 * Facebook manager, or to the sign-up and reset screens. The presenter answers through LoginView
 * callbacks: validation errors, messages on the root view, the progress view, the fingerprint
 * dialogs, a legal document dialog, and many navigation targets. Fingerprint login starts in
 * onResume and is cancelled in onPause. Facebook results reach FacebookLoginCallback through
 * onActivityResult.
 */
package com.daltavik.Daltavik.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.daltavik.Daltavik.ui.client.ClientMainActivity;
import com.daltavik.Daltavik.ui.client.book.ClientBookActivity;
import com.daltavik.Daltavik.ui.password.PasswordResetActivity;
import com.daltavik.Daltavik.ui.professional.ProfessionalMainActivity;
import com.daltavik.Daltavik.ui.recommendations.client.shipping.ClientShippingActivity;
import com.daltavik.Daltavik.ui.recommendations.professional.shipping.ProShippingActivity;
import com.daltavik.Daltavik.ui.signup.SignUpActivity;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.LegalDocument;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ClearableEditText;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.utils.DeviceUtils;
import com.daltavik.education.ui.classitem.ClassItemActivity;
import com.daltavik.education.ui.details.DetailsActivity;
import com.daltavik.education.ui.main.EducationActivity;
import com.daltavik.education.ui.payment.EducationPaymentActivity;
import com.daltavik.education.ui.payment.EducationWarmUpActivity;
import com.daltavik.education.ui.payment.getPaid.EducationGetPaidActivity;
import com.daltavik.daltavik.R;
import com.google.android.material.textfield.TextInputLayout;

import analytics.event.AnalyticsDispatcher;
import app.core.ClientProfilePresenter;
import app.core.KeystoreCipher;
import app.data.repository.AuthRepository;
import app.data.repository.LegalDocumentRepository;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.login.LoginFactory;
import app.di.login.LoginModule;
import app.di.login.LoginSessionFactory;
import app.appointments.booking.BookingData;
import app.ui.base.BaseInjectActivity;
import app.ui.model.profile.RecommendationsState;
import app.legal.LegalDialogFragment;
import app.login.FacebookLoginCallback;
import app.login.LoginPresenter;
import app.login.LoginValidation;
import app.login.LoginView;
import app.core.network.AddressFormFragment;
import app.core.storage.PhotoCropDialog;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import education.share.ShareClassFragment;
import education.filter.EducationFilterFragment;
import dagger.internal.DaggerCollections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public class LoginActivity extends BaseInjectActivity implements LoginView {

    public View backgroundView;
    public TextView titleView;
    public ClearableEditText emailEditText;
    public ClearableEditText passwordEditText;
    public TextInputLayout emailInputLayout;
    public TextInputLayout passwordInputLayout;
    public TextView authLabel;
    public TextView resetPasswordLabel;
    public ProgressView progressView;

    /**
     * The shared Facebook login manager; onCreate registers its callback against callbackManager.
     */
    public LoginManager facebookLoginManager;
    /**
     * Collects the Facebook results that onActivityResult forwards to it.
     */
    public CallbackManager callbackManager;

    /**
     * Offers fingerprint login; its single "no thanks" action cancels the fingerprint attempt.
     */
    public AlertDialog fingerprintDialog;
    /**
     * Asks whether to save the credentials for fingerprint login: "sure" saves them and "no
     * thanks" clears them.
     */
    public AlertDialog assignFingerprintDialog;

    public LoginPresenter presenter;

    public static void start(Activity context) {
        common.util.ViewUtils.startWithTransition(context, LoginActivity.class, R.anim.animation1, R.anim.animation2);
    }

    @Override
    public void injectDependencies(FeatureScopeMarker marker) {
        AppComponentImpl component = (AppComponentImpl) marker;
        // The module holds this activity and feeds both factories below.
        LoginModule module = new LoginModule(this);
        Provider<AuthRepository> authRepositoryProvider = component.authRepositoryProvider;
        Provider<LegalDocumentRepository> legalDocumentRepositoryProvider = component.legalDocumentRepositoryProvider;
        // The session provider is memoized, so the presenter factory shares one session instance
        // through it.
        Provider sessionProvider = dagger.internal.DoubleCheck.provider(new LoginFactory(module, authRepositoryProvider,
                legalDocumentRepositoryProvider));
        AppComponentImpl.NetworkCheckerProvider networkCheckerProvider = component.networkCheckerProvider;
        Provider<KeystoreCipher> keystoreCipherProvider = component.keystoreCipherProvider;
        AppComponentImpl.PreferencesProvider preferencesProvider = component.preferencesProvider;
        AppComponentImpl.UserRepositoryProvider userRepositoryProvider = component.userRepositoryProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = component.schedulerProvider;
        Provider<AnalyticsDispatcher> analyticsDispatcherProvider = component.analyticsDispatcherProvider;
        Provider<ClientProfilePresenter> clientProfilePresenterProvider = component.clientProfilePresenterProvider;
        AppComponentImpl.FingerprintManagerProvider fingerprintManagerProvider = component.fingerprintManagerProvider;
        AppComponentImpl.EventBusProvider eventBusProvider = component.eventBusProvider;
        // DoubleCheck returns the same presenter on every get; get is called once, at the end of
        // this method.
        Provider presenterProvider = dagger.internal.DoubleCheck.provider(new LoginSessionFactory(module, eventBusProvider, sessionProvider,
                clientProfilePresenterProvider, userRepositoryProvider, fingerprintManagerProvider, networkCheckerProvider,
                analyticsDispatcherProvider, keystoreCipherProvider, preferencesProvider,
                schedulerProvider));

        // Injector factories for the fragments this screen can host
        HashMap map = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        map.put(OnLocationFormFragment.class, component.onLocationFormInjectorProvider);
        map.put(DaltavikAddressFormFragment.class, component.lightAddressFormInjectorProvider);
        map.put(DarkDaltavikAddressFormFragment.class, component.darkAddressFormInjectorProvider);
        map.put(AddressFormFragment.class, component.addressFormFragmentInjectorProvider);
        map.put(LearnClassesFragment.class, component.learnClassesInjectorProvider);
        map.put(TeachClassesFragment.class, component.teachClassesInjectorProvider);
        map.put(PhotoCropDialog.class, component.photoCropInjectorProvider);
        map.put(ShareClassFragment.class, component.shareClassInjectorProvider);
        map.put(EducationFilterFragment.class, component.educationFilterInjectorProvider);
        // The map holds nine entries here and is never empty, so the read-only wrapper is what
        // gets used.
        Map injectorFactories = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        Map keyedInjectorFactories = Collections.emptyMap();
        // Replaces the inherited androidInjector so that the nine listed fragment classes can be
        // injected while this screen hosts them.
        this.androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorFactories, keyedInjectorFactories);

        // The factory comes from a raw Provider, so its result is cast to LoginPresenter here.
        presenter = (LoginPresenter) presenterProvider.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in);

        initActionBar(findViewById(R.id.toolbar));
        backgroundView = findViewById(R.id.background_view);
        titleView = findViewById(R.id.tv_title);
        emailEditText = findViewById(R.id.edt_login_email);
        passwordEditText = findViewById(R.id.edt_login_password);
        emailInputLayout = findViewById(R.id.text_input_layout_log_in_email);
        passwordInputLayout = findViewById(R.id.text_input_layout_log_in_password);
        resetPasswordLabel = findViewById(R.id.tv_log_in_login_reset_password_label);
        authLabel = findViewById(R.id.tv_auth);
        progressView = findViewById(R.id.progress_view);

        // The login button goes through login, which hides the keyboard before the presenter is
        // called.
        resetPasswordLabel.setOnClickListener(this::onResetPasswordClick);
        authLabel.setOnClickListener(this::onSignUpClick);
        findViewById(R.id.fb_facebook_log_in).setOnClickListener(this::onFacebookLoginClick);
        findViewById(R.id.btn_log_in_login).setOnClickListener(v -> login());

        titleView.setText(R.string.auth_label_log_in);

        UiHelper.changeBackgroundToWhite(backgroundView);

        emailEditText.setEnabledInputLayout(emailInputLayout);
        passwordEditText.setEnabledInputLayout(passwordInputLayout);
        passwordEditText.setPasswordInputType();

        authLabel.setText(getString(R.string.auth_label_sign_up));
        UiHelper.setRightCompoundDrawables(this, resetPasswordLabel, R.drawable.ic_arrow_right_without_border_small, R.color.frz_gray);

        // Both dialogs are built once here, then shown or dismissed later by presenter callbacks.
        fingerprintDialog = AlertDialogHelper.getSingleActionDialog(this, getString(R.string.fingerprint_label_fingerprint),
                getString(R.string.fingerprint_label_login_with_fingerprint),
                androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_fingerprint),
                getString(R.string.common_no_thanks),
                () -> presenter.cancelFingerprintLogin());

        assignFingerprintDialog = AlertDialogHelper.getDoubleActionDialog(
                this,
                getString(R.string.fingerprint_label_assign_fingerprint),
                getString(R.string.fingerprint_label_assign_its_handy),
                androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_fingerprint),
                getString(R.string.common_sure),
                getString(R.string.common_no_thanks),
                () -> presenter.saveFingerprintCredentials(),
                () -> presenter.clearSavedCredentials());

        facebookLoginManager = LoginManager.getInstance();
        callbackManager = CallbackManager.Factory.create();

        // The callback has to be registered before any Facebook login starts; the results arrive
        // through onActivityResult below.
        facebookLoginManager.registerCallback(callbackManager, new FacebookLoginCallback(this));

        // The presenter is attached last, once the dialogs and views its callbacks use exist.
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        presenter.detachView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forward the Facebook SDK never receives the login result, and
        // FacebookLoginCallback is never called.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with onResume so that fingerprint listening runs only while the screen is in the
        // foreground.
        presenter.cancelFingerprintLogin();
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.startFingerprintLogin();
    }

    @Override
    public void onBackPressed() {
        // When this is the only screen in the task, the client main screen opens first, so backing
        // out of login lands there and does not leave the app.
        if(isTaskRoot()){
            new ClientMainActivity.ClientMainLauncher(this).start();
        }
        super.onBackPressed();
    }

    public void onResetPasswordClick(View view) {
        PasswordResetActivity.start(this);
        overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    public void onSignUpClick(View view) {
        SignUpActivity.start(this);
        overridePendingTransition(R.anim.animation1, R.anim.animation2);
        // Sign-up finishes this screen, so going back from sign-up does not return here; the
        // reset-password path keeps the login screen.
        finish();
    }

    public void onFacebookLoginClick(View view) {
        // Asks Facebook for no read permissions beyond the default.
        facebookLoginManager.logInWithReadPermissions(this, Collections.emptyList());
    }

    public final void login() {
        DeviceUtils.clearFocusAndHideKeyboard(this);
        presenter.login(emailEditText.getText().toString().trim(), passwordEditText.getText().toString());
    }

    @Override
    public void showValidationErrors(LoginValidation validation) {
        // Each field is marked on its own, and a null error clears any message left from an
        // earlier attempt.
        boolean invalidEmail = validation.invalidEmail;
        String emailError = validation.emailError;
        emailEditText.setValidated(!invalidEmail);
        emailInputLayout.setError(invalidEmail ? emailError : null);

        boolean invalidPassword = validation.invalidPassword;
        String passwordError = validation.passwordError;
        passwordEditText.setValidated(!invalidPassword);
        passwordInputLayout.setError(invalidPassword ? passwordError : null);
    }

    @Override
    public void showNetworkError() {
        // The network, failure, blocked and custom-message callbacks all report on rootView and do
        // not open a screen.
        UiHelper.showNoInternet(rootView);
    }

    @Override
    public void showErrorMessage(String message) {
        UiHelper.showError(rootView, message);
    }

    @Override
    public void showLoadFailure() {
        UiHelper.showSomethingWrong(rootView);
    }

    @Override
    public void showBusinessWarning() {
        // A business warning opens the class item screen through its startCreate entry.
        ClassItemActivity.startCreate(this);
    }

    @Override
    public void showLoading() {
        progressView.show();
    }

    @Override
    public void hideLoading() {
        progressView.hide();
    }

    @Override
    public void showTermsWarning() {
        EducationGetPaidActivity.start(this);
    }

    @Override
    public void showAccountBlocked() {
        UiHelper.showError(rootView, getString(R.string.common_app_not_available));
    }

    @Override
    public void showProfessionalInfo(RecommendationsState state) {
        // A missing product list is replaced by an empty one before the shipping screen opens;
        // showDeal does the same.
        ClientShippingActivity.start(this, state.products != null ? state.products : new ArrayList<>(), state.recommendationHash);
    }

    @Override
    public void showProfessionalBanner() {
        new ProfessionalMainActivity.IntentBuilder(this).start();
    }

    @Override
    public void showDeal(RecommendationsState state) {
        ProShippingActivity.start(this, state.products != null ? state.products : new ArrayList<>());
    }

    @Override
    public void showSubscription(RecommendationsState state) {
        // The state ids are copied into booking fields as named: artistId into endTime, salonId
        // into createdAt and addressId into duration.
        BookingData bookingData = new BookingData();
        bookingData.endTime = state.artistId;
        bookingData.createdAt = state.salonId;
        bookingData.duration = state.addressId;

        Intent intent = new Intent(this, ClientBookActivity.class);
        // The booking screen receives this object under the appointment_data key.
        intent.putExtra("appointment_data", bookingData);
        startActivity(intent);
        overridePendingTransition(R.anim.animation1, R.anim.animation2);

    }

    @Override
    public void showCompanyInfo() {
        EducationActivity.start(this, true);
    }

    @Override
    public void showPasswordExpiry() {
        EducationWarmUpActivity.launch(this, 1111);
    }

    @Override
    public void showCredits(long userId) {
        DetailsActivity.start(this, userId, 10121);
    }

    @Override
    public void showUsage(long userId, int status) {
        // The user id and status are passed straight to the payment screen.
        EducationPaymentActivity.launch(this, userId, status);
    }

    @Override
    public void showUserName(String userName) {
        // The user name is ignored; any value opens the client main screen.
        new ClientMainActivity.ClientMainLauncher(this).start();
    }

    @Override
    public void showFingerprintPrompt() {
        fingerprintDialog.show();
    }

    @Override
    public void showPasswordConfirm() {
        assignFingerprintDialog.show();
    }

    @Override
    public void hideFingerprintPrompt() {
        // Guards against a call made before onCreate has built the dialog, and against dismissing
        // a dialog that is not showing.
        if (fingerprintDialog != null && fingerprintDialog.isShowing()) {
            fingerprintDialog.dismiss();
        }
    }

    @Override
    public void showFingerprintError(String message) {
        // Fingerprint errors use a short toast instead of the root-view messages used for the
        // other errors.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLegalDocument(LegalDocument document) {
        LegalDialogFragment.showSignDocument(getSupportFragmentManager(), document);
    }

    @Override
    public void showHome() {
        // Opens the same screen as showProfessionalBanner.
        new ProfessionalMainActivity.IntentBuilder(this).start();
    }
}
