/*
 * Client sign-up screen. It inflates the form, sets up how the fields behave and builds the text
 * with the two legal links, and leaves validation and the request to a ClientSignUpPresenter that
 * it creates itself in inject. The presenter must be injected before onActivityCreated, which
 * attaches it and asks it to prefill the form from any FacebookData passed through the newInstance
 * arguments. The email button reads the six inputs into a ProfileText and submits it. The
 * presenter then calls back through the ClientSignUpView methods to show loading, errors and
 * per-field validation, or to open follow-up screens. When the view is destroyed, the presenter is
 * detached and the Facebook login session is ended.
 */
package app.signup.client;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.daltavik.Daltavik.ui.client.ClientMainActivity;
import com.daltavik.Daltavik.ui.client.book.ClientBookActivity;
import com.daltavik.Daltavik.ui.recommendations.client.shipping.ClientShippingActivity;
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
import com.redmadrobot.inputmask.MaskedTextChangedListener;

import app.appointments.booking.BookingData;
import app.data.repository.AuthRepository;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.injection.cache.CacheStoreFactory;
import app.injection.cache.CacheEntryFactory;
import app.injection.cache.CacheStoreModule;
import app.ui.base.BaseInjectActivity;
import app.ui.base.BaseInjectFragment;
import app.ui.model.profile.FacebookData;
import app.ui.model.profile.ProfileText;
import app.ui.model.profile.RecommendationsData;
import app.ui.model.profile.ToggleSettings;

import dagger.internal.DoubleCheck;

import java.util.Locale;

import javax.inject.Provider;

public class ClientSignUpFragment extends BaseInjectFragment implements ClientSignUpView {

    /**
     * Argument key under which newInstance stores the FacebookData and from which
     * onActivityCreated reads it back.
     */
    private static final String FACEBOOK_DATA_KEY = "FACEBOOK_DATA_KEY";
    /**
     * Request codes passed to the launchers for the warm-up and course-details screens.
     */
    private static final int WARM_UP_REQUEST_CODE = 1111;
    private static final int DETAILS_REQUEST_CODE = 10121;
    /**
     * These view references are assigned in onCreateView and stay null until then, so only code
     * that runs after onCreateView may use them.
     */
    public ScrollView scrollView;
    public TextInputLayout emailLayout;
    public TextInputLayout passwordLayout;
    public TextInputLayout firstNameLayout;
    public TextInputLayout lastNameLayout;
    public TextInputLayout phoneLayout;
    public TextInputLayout referralCodeLayout;
    public TextView agreementView;
    public ClearableEditText emailInput;
    public ClearableEditText passwordInput;
    public ClearableEditText firstNameInput;
    public ClearableEditText lastNameInput;
    public ClearableEditText phoneInput;
    public ClearableEditText referralCodeInput;

    public ProgressView progressView;
    public Toolbar toolbar;
    public TextView titleView;

    /**
     * Assigned by inject. onActivityCreated uses it right away, so inject must have run by then.
     */
    public ClientSignUpPresenter presenter;

    /**
     * A null facebookData is stored as it is, comes back as null in onActivityCreated, and makes
     * fillForm leave the form empty.
     */
    public static ClientSignUpFragment newInstance(FacebookData facebookData) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(FACEBOOK_DATA_KEY, facebookData);
        ClientSignUpFragment fragment = new ClientSignUpFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attaching comes before fillForm because fillForm writes its values through the attached
        // view. Attaching also sends the sign-up start analytics event.
        presenter.attachView(this);
        if (getArguments() != null) {
            presenter.setFacebookData((FacebookData) getArguments().getParcelable(FACEBOOK_DATA_KEY));
        }
        presenter.fillForm();

        // The host must be a BaseInjectActivity, or this cast throws.
        BaseInjectActivity activity = (BaseInjectActivity) getActivity();
        activity.initActionBar(toolbar);

        titleView.setText(R.string.sign_up_label_client_sign_up);

        emailInput.setEnabledInputLayout(emailLayout);
        passwordInput.setEnabledInputLayout(passwordLayout);
        passwordInput.setPasswordInputType();
        firstNameInput.setEnabledInputLayout(firstNameLayout);
        lastNameInput.setEnabledInputLayout(lastNameLayout);
        phoneInput.setEnabledInputLayout(phoneLayout);
        referralCodeInput.setEnabledInputLayout(referralCodeLayout);

        firstNameInput.setBlockedCharFilter();
        lastNameInput.setBlockedCharFilter();

        // Formats the phone digits with this mask as the user types. submitForm strips the
        // brackets, spaces and hyphens out again before submitting.
        phoneInput.addTextChangedListener(
                new MaskedTextChangedListener("([000]) [000]-[0000]", true, phoneInput, null, null)
        );

        String userAgreementTemplate = getResources().getString(R.string.sign_up_label_agreement_template);
        // Splitting on the literal text $s gives the pieces of template text before, between and
        // after the two placeholders.
        String[] split = userAgreementTemplate.split("\\$s");
        // Uses Locale.ROOT so the upper-casing of the link words does not follow the device
        // language's case rules.
        String userAgreement = getResources().getString(R.string.sign_up_label_user_agreement).toUpperCase(Locale.ROOT);
        String privacyPolicy = getResources().getString(R.string.sign_up_label_privacy_policy).toUpperCase(Locale.ROOT);
        int blue = ContextCompat.getColor(getContext(), R.color.blue);
        // The first link starts where the first placeholder started. Formatting also removes the
        // two characters before $s, so 2 is subtracted. For a template like "Accept %1$s and
        // %2$s." the pieces are "Accept %1", " and %2" and ".", and last = 9 - 2 = 7, which is
        // where the user agreement text begins in the formatted string.
        int last = split[0].length() - 2;
        SpannableString ss = new SpannableString(String.format(userAgreementTemplate, userAgreement, privacyPolicy));
        // The range gets three spans: a click handler that opens the document, bold type and blue
        // colour.
        ss.setSpan(new UserAgreementSpan(this), last, last + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), last, last + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(blue), last, last + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Moves past the user agreement and the literal text between the placeholders, again
        // dropping the two characters before $s. In the example, " and %2" adds 7 - 2 = 5.
        last += userAgreement.length();
        last += split[1].length() - 2;
        ss.setSpan(new PrivacyPolicySpan(this), last, last + privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), last, last + privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(blue), last, last + privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
        agreementView.setText(ss);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_client_sign_up, container, false);
        scrollView = view.findViewById(R.id.scroll_view_container);
        progressView = view.findViewById(R.id.progress_view);

        toolbar = view.findViewById(R.id.toolbar);
        titleView = view.findViewById(R.id.tv_title);
        emailInput = view.findViewById(R.id.edt_sign_up_email);
        passwordInput = view.findViewById(R.id.edt_sign_up_password);
        firstNameInput = view.findViewById(R.id.edt_sign_up_first_name);
        lastNameInput = view.findViewById(R.id.edt_sign_up_last_name);
        phoneInput = view.findViewById(R.id.edt_sign_up_phone);
        referralCodeInput = view.findViewById(R.id.edt_sign_up_referral_code);

        emailLayout = view.findViewById(R.id.til_sign_up_email);
        passwordLayout = view.findViewById(R.id.til_sign_up_password);
        firstNameLayout = view.findViewById(R.id.til_sign_up_first_name);
        lastNameLayout = view.findViewById(R.id.til_sign_up_last_name);
        phoneLayout = view.findViewById(R.id.til_sign_up_phone);
        referralCodeLayout = view.findViewById(R.id.til_sign_up_referral_code);

        agreementView = view.findViewById(R.id.tv_agreement);

        View emailButton = view.findViewById(R.id.btn_sign_up_by_email);
        // The only submit path: a tap reads the form and sends it to the presenter.
        emailButton.setOnClickListener(v -> submitForm());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching first stops presenter callbacks from reaching a view that is being torn down.
        // Logging out and clearing the current token then ends the Facebook session, so a later
        // visit starts without it.
        presenter.detachView();
        LoginManager.getInstance().logOut();
        AccessToken.setCurrentAccessToken(null);
    }

    @Override
    public void inject(FeatureScopeMarker featureScopeMarker) {
        // Builds the presenter by hand from the app component's providers. The cast requires
        // featureScopeMarker to be an AppComponentImpl.
        AppComponentImpl component = (AppComponentImpl) featureScopeMarker;
        CacheStoreModule module = new CacheStoreModule(this);
        Provider<AuthRepository> authRepositoryProvider = component.authRepositoryProvider;
        // DoubleCheck caches the first instance the factory returns, so this gateway, built from
        // the cache store module and the auth repository, is created at most once for this
        // presenter.
        Provider gatewayProvider = DoubleCheck.provider(new CacheStoreFactory(module, authRepositoryProvider));
        AppComponentImpl.ErrorValidationHolderProvider errorValidationHolderProvider = component.errorValidationHolderProvider;
        AppComponentImpl.NetworkConnectionProvider networkConnectionProvider = component.networkConnectionProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = component.schedulerProvider;
        Provider analyticsProvider = component.analyticsDispatcherProvider;
        AppComponentImpl.PreferencesStorageProvider preferencesStorageProvider = component.preferencesStorageProvider;
        AppComponentImpl.UserPreferencesProvider userPreferencesProvider = component.userPreferencesProvider;
        // A new DoubleCheck over CacheEntryFactory is made each time inject runs, and its result
        // is cast to ClientSignUpPresenter.
        presenter = (ClientSignUpPresenter) DoubleCheck.provider(new CacheEntryFactory(
                module,
                gatewayProvider,
                errorValidationHolderProvider,
                networkConnectionProvider,
                schedulerProvider,
                analyticsProvider,
                preferencesStorageProvider,
                userPreferencesProvider
        )).get();
    }

    @Override
    public void scrollToFirstError() {
        // post defers the scroll until pending layout is done, so getTop is current. The target is
        // always the email layout, whichever field failed.
        scrollView.post(() -> scrollView.smoothScrollTo(0, emailLayout.getTop()));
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
    public void showNoInternet() {
        UiHelper.showNoInternet(getRootView());
    }

    @Override
    public void showSomethingWrong() {
        UiHelper.showSomethingWrong(getRootView());
    }

    @Override
    public void showNotAvailable() {
        // Shows the generic not-available text for replies flagged as server errors.
        UiHelper.showError(getRootView(), getString(R.string.common_app_not_available));
    }

    @Override
    public void showWelcome(String fullname) {
        // Opens the client main screen. Any booking, education or shipping screens the presenter
        // opens afterwards are started after it.
        ClientMainActivity.ClientMainLauncher clientMainLauncher =
                new ClientMainActivity.ClientMainLauncher(getActivity());
        clientMainLauncher.start();
    }

    @Override
    public void showErrorMessage(String cursor) {
        // Shows the given cursor text as an error on the root view.
        UiHelper.showError(getRootView(), cursor);
    }

    @Override
    public void showValidationErrors(ToggleSettings toggleSettings) {
        // The ToggleSettings fields serve as error slots: smsEnabled and phoneNumber carry the
        // password result, pushEnabled and pushToken the first name, marketingEnabled and
        // marketingCode the last name, and newsletterEnabled and newsletterEmail the phone. This
        // matches how the presenter fills them. The referral code field gets no error state here.
        applyFieldValidation(emailInput, emailLayout, toggleSettings.emailEnabled, toggleSettings.emailAddress);
        applyFieldValidation(passwordInput, passwordLayout, toggleSettings.smsEnabled, toggleSettings.phoneNumber);
        applyFieldValidation(firstNameInput, firstNameLayout, toggleSettings.pushEnabled, toggleSettings.pushToken);
        applyFieldValidation(lastNameInput, lastNameLayout, toggleSettings.marketingEnabled, toggleSettings.marketingCode);
        applyFieldValidation(phoneInput, phoneLayout, toggleSettings.newsletterEnabled, toggleSettings.newsletterEmail);
    }

    /**
     * The ProfileText fields hold other data than their names suggest: title is the email,
     * subtitle the password, bio and location the first and last names, website the phone digits
     * and phone the referral code.
     */
    public final void submitForm() {
        DeviceUtils.clearFocusAndHideKeyboard(getActivity());
        ProfileText profileText = new ProfileText();
        profileText.title = emailInput.getEditableText().toString().trim();
        // The password is not trimmed, so leading or trailing spaces are submitted as typed.
        profileText.subtitle = passwordInput.getEditableText().toString();
        profileText.bio = firstNameInput.getEditableText().toString().trim();
        profileText.location = lastNameInput.getEditableText().toString().trim();
        // Removes hyphens, parentheses, whitespace and plus signs, so "(555) 123-4567" becomes
        // "5551234567" before the phone validator sees it.
        profileText.website = phoneInput.getEditableText().toString().replaceAll("[-()\\s+]", "");
        profileText.phone = referralCodeInput.getEditableText().toString().trim();
        presenter.submitSignUp(profileText);
    }

    @Override
    public void openBooking(RecommendationsData data) {
        Activity activity = getActivity();
        // Copies the recommendation ids into BookingData fields with other names: artistId to
        // endTime, salonId to createdAt and addressId to duration.
        BookingData appointmentData = new BookingData();
        appointmentData.endTime = data.artistId;
        appointmentData.createdAt = data.salonId;
        appointmentData.duration = data.addressId;
        Intent intent = new Intent(activity, ClientBookActivity.class);
        intent.putExtra("appointment_data", appointmentData);
        activity.startActivity(intent);
        // Called right after startActivity so these two animations replace the default transition
        // to the booking screen.
        activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    @Override
    public void openShipping(RecommendationsData data) {
        // Passes the recommended products and the recommendation hash on to the shipping screen.
        ClientShippingActivity.start(getActivity(), data.getProducts(), data.recommendationHash);
    }

    @Override
    public void openWarmUp() {
        EducationWarmUpActivity.launch(getActivity(), WARM_UP_REQUEST_CODE);
    }

    @Override
    public void openGetPaid() {
        EducationGetPaidActivity.start(getActivity());
    }

    @Override
    public void openClassItem() {
        ClassItemActivity.startCreate(getActivity());
    }

    @Override
    public void openEducationMain() {
        EducationActivity.start(getActivity(), true);
    }

    @Override
    public void openEducationDetails(long courseId) {
        DetailsActivity.start(getActivity(), courseId, DETAILS_REQUEST_CODE);
    }

    @Override
    public void openEducationPayment(long courseId, int ticketCount) {
        EducationPaymentActivity.launch(getActivity(), courseId, ticketCount);
    }

    @Override
    public void setEmail(String email) {
        emailInput.setText(email);
    }

    @Override
    public void setFirstName(String firstName) {
        firstNameInput.setText(firstName);
    }

    @Override
    public void setLastName(String lastName) {
        lastNameInput.setText(lastName);
    }

    /**
     * A true flag marks the field as not validated and shows message on its layout. A false flag
     * marks it validated and sets the error to null, which clears any error from an earlier
     * submit. For example, a failed password makes smsEnabled true, so the phoneNumber text
     * appears under the password field.
     */
    public final void applyFieldValidation(ClearableEditText field, TextInputLayout layout, boolean valid, String message) {
        field.setValidated(!valid);
        layout.setError(valid ? message : null);
    }
}
