/*
 * Shows the professional sign-up form, gathers its fields into a SignUpForm for the presenter, and
 * then carries out the presenter's callbacks: marking field errors, showing messages and progress,
 * or starting the next screens. inject builds the presenter before the view lifecycle runs.
 * onCreateView looks up the views. onActivityCreated then attaches the presenter, reads the user
 * type and any Facebook data from the arguments, sets up the fields, adds the address form as a
 * child fragment and builds the clickable agreement text. onDestroyView detaches the presenter and
 * ends the Facebook login session.
 */
package app.signup.professional;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.FragmentTransaction;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.daltavik.Daltavik.ui.client.book.ClientBookActivity;
import com.daltavik.Daltavik.ui.professional.ProfessionalMainActivity;
import com.daltavik.Daltavik.ui.recommendations.client.shipping.ClientShippingActivity;
import com.daltavik.Daltavik.ui.recommendations.professional.shipping.ProShippingActivity;
import com.daltavik.core.entities.LegalDocument;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ClearableEditText;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.utils.DeviceUtils;
import com.daltavik.core.utils.spannables.SpannableMetadataList;
import com.daltavik.education.ui.classitem.ClassItemActivity;
import com.daltavik.education.ui.details.DetailsActivity;
import com.daltavik.education.ui.main.EducationActivity;
import com.daltavik.education.ui.payment.EducationPaymentActivity;
import com.daltavik.education.ui.payment.EducationWarmUpActivity;
import com.daltavik.education.ui.payment.getPaid.EducationGetPaidActivity;
import com.daltavik.daltavik.R;
import com.google.android.material.textfield.TextInputLayout;

import app.appointments.booking.BookingData;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.injection.cache.CacheKeyModule;
import app.injection.cache.CacheSnapshotFactory;
import app.injection.cache.CacheKeyFactory;
import app.legal.LegalDialogFragment;
import app.spannable.MetadataSpanner;
import app.ui.base.BaseInjectActivity;
import app.ui.base.BaseInjectFragment;
import app.ui.model.profile.FacebookData;
import app.ui.model.profile.RecommendationsData;
import app.ui.model.profile.SignUpForm;
import app.ui.model.profile.ValidationErrors;

import common.util.ViewUtils;

import javax.inject.Provider;

import java.util.Locale;

public class ProfessionalSignUpFragment extends BaseInjectFragment
    implements ProfessionalSignUpView {

  /**
   * Both factories write this key and onActivityCreated reads it back; getInt yields 0 when the
   * arguments lack it.
   */
  private static final String EXTRA_USER_TYPE = "user_type";

  /**
   * No Facebook data is stored here, so the "FACEBOOK_DATA_KEY" lookup in onActivityCreated yields
   * null and the presenter skips pre-filling.
   */
  public static ProfessionalSignUpFragment newInstance(int userType) {
    Bundle args = new Bundle();
    args.putInt(EXTRA_USER_TYPE, userType);
    ProfessionalSignUpFragment fragment = new ProfessionalSignUpFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The Facebook profile stored here is handed to the presenter, which pre-fills email and names
   * from it and sends its id with the sign-up request.
   */
  public static ProfessionalSignUpFragment newInstanceWithFacebookData(int userType,
      FacebookData facebookData) {
    Bundle args = new Bundle();
    args.putInt(EXTRA_USER_TYPE, userType);
    args.putParcelable("FACEBOOK_DATA_KEY", facebookData);
    ProfessionalSignUpFragment fragment = new ProfessionalSignUpFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public Toolbar toolbar;
  public TextView titleView;
  public ClearableEditText emailField;
  public ClearableEditText passwordField;
  public ClearableEditText firstNameField;
  public ClearableEditText lastNameField;
  public ClearableEditText salonNameField;
  public ClearableEditText phoneField;
  public ClearableEditText referralCodeField;
  public ScrollView scrollContainer;
  public TextInputLayout emailLayout;
  public TextInputLayout passwordLayout;
  public TextInputLayout firstNameLayout;
  public TextInputLayout lastNameLayout;
  public TextInputLayout salonNameLayout;
  public TextInputLayout phoneLayout;
  public TextInputLayout referralCodeLayout;
  public ProgressView progressView;
  public TextView freelancerLabel;
  public TextView agreementText;

  /**
   * Created in onActivityCreated. submitForm reads address, suite and zip from it, and
   * showValidationErrors sends the address and zip errors to it.
   */
  public DaltavikAddressFormFragment addressForm;

  public ProfessionalSignUpPresenter presenter;

  /**
   * Stays 0 when there are no arguments. It chooses the title, the freelancer label and the name
   * hint, and it is sent with the form.
   */
  public int userType;

  // Wires the presenter from the app component's providers.
  @Override public void inject(FeatureScopeMarker component) {
    AppComponentImpl appComponent = (AppComponentImpl) component;
    CacheKeyModule module = new CacheKeyModule(this);
    // DoubleCheck makes every get on this provider return one gateway instance, built from the
    // auth repository provider.
    Provider gatewayProvider = dagger.internal.DoubleCheck.provider(
        new CacheKeyFactory(module, appComponent.authRepositoryProvider));
    // Builds the presenter from the gateway, error holder, network, scheduler, analytics and the
    // two preference providers and takes one instance with get. The cast requires the factory's
    // product to be a ProfessionalSignUpPresenter.
    presenter = (ProfessionalSignUpPresenter) dagger.internal.DoubleCheck.provider(new CacheSnapshotFactory(
        module, gatewayProvider, appComponent.errorValidationHolderProvider,
        appComponent.networkConnectionProvider, appComponent.schedulerProvider,
        appComponent.analyticsDispatcherProvider, appComponent.preferencesStorageProvider,
        appComponent.userPreferencesProvider)).get();
    // These checks throw a NullPointerException with the given message if the core component
    // returns a null scheduler; the schedulers themselves are not stored.
    dagger.internal.Preconditions.checkNotNull(appComponent.coreComponent.providerComputationScheduler(),
        "Cannot return null from a non-@Nullable component method");
    dagger.internal.Preconditions.checkNotNull(appComponent.coreComponent.providerMainScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override public void onActivityCreated(Bundle savedInstantState) {
    super.onActivityCreated(savedInstantState);
    // Attaching must come first, because with Facebook data present loadInitialData calls
    // getView() without a null check. Attaching also logs the sign-up start analytics event.
    presenter.attachView(this);
    if (getArguments() != null) {
      userType = getArguments().getInt(EXTRA_USER_TYPE);
      // Must run before loadInitialData, which reads this data to pre-fill email and names.
      presenter.setFacebookData(
          getArguments().getParcelable("FACEBOOK_DATA_KEY"));
    }
    presenter.loadInitialData();

    ((BaseInjectActivity) getActivity()).initActionBar(toolbar);

    // userType 2 selects the freelancer title, 6 the salon-artist title, and any other value,
    // including the default 0, the salon title.
    titleView.setText(
        userType == 2 ? R.string.sign_up_label_freelancer_sign_up
            : userType == 6 ? R.string.sign_up_label_salon_artist_sign_up
                : R.string.sign_up_label_salon_sign_up);

    freelancerLabel.setVisibility(
        userType == 2 ? View.VISIBLE : View.GONE);

    // Type 2 gets the business-name hint; every other type gets the salon-name hint.
    salonNameLayout.setHint(getString(userType == 2
        ? R.string.common_hint_business_name
        : R.string.common_hint_salon_name));

    emailField.setEnabledInputLayout(emailLayout);
    passwordField.setEnabledInputLayout(passwordLayout);
    passwordField.setPasswordInputType();
    firstNameField.setEnabledInputLayout(firstNameLayout);
    lastNameField.setEnabledInputLayout(lastNameLayout);
    salonNameField.setEnabledInputLayout(salonNameLayout);
    phoneField.setEnabledInputLayout(phoneLayout);
    referralCodeField.setEnabledInputLayout(referralCodeLayout);

    firstNameField.setBlockedCharFilter();
    lastNameField.setBlockedCharFilter();

    // Formats input as "(ddd) ddd-dddd" while typing. submitForm strips this punctuation again, so
    // "(555) 123-4567" is sent as "5551234567".
    phoneField.addTextChangedListener(
        new com.redmadrobot.inputmask.MaskedTextChangedListener("([000]) [000]-[0000]", true, phoneField, null, null));

    // A new address form is created on each call. replace swaps out whatever fragment the
    // container already holds instead of stacking a second one.
    addressForm = DaltavikAddressFormFragment.newInstance();
    androidx.fragment.app.FragmentManager childFragmentManager = getChildFragmentManager();
    FragmentTransaction transaction = childFragmentManager.beginTransaction();
    transaction.replace(R.id.view_address_form_container, addressForm);
    // commit schedules the transaction rather than running it at once. The listener below is set
    // on the fragment object, not on its views.
    transaction.commit();

    addressForm.setAddressChangeListener(new AddressChangeHandler(this));

    String pattern =
        getResources().getString(R.string.sign_up_label_professional_agreement_template);
    // For a template "Agree to %1$s, %2$s and %3$s." the parts are "Agree to %1", ", %2", " and
    // %3" and ".". The offsets below need exactly three placeholders, each with a one-digit index,
    // or they shift or go past the array.
    String[] parts = pattern.split("\\$s");
    // Locale.ROOT keeps the upper-casing independent of the device language. These uppercase
    // strings are both inserted into the template and matched as link spans.
    String userAgreementText =
        getResources().getString(R.string.sign_up_label_user_agreement).toUpperCase(Locale.ROOT);
    String privacyPolicyText =
        getResources().getString(R.string.sign_up_label_privacy_policy).toUpperCase(Locale.ROOT);
    String vendorAgreement =
        getResources().getString(R.string.sign_up_label_vendor_agreement).toUpperCase(Locale.ROOT);

    int color = androidx.core.content.ContextCompat.getColor(getContext(), R.color.blue);

    // Splitting on "$s" leaves each placeholder's two-character "%n" prefix at the end of a part.
    int userAgreementStart = parts[0].length() - 2;
    // Formatting puts each link text where its placeholder stood, so userAgreementStart is its
    // index in finalText. With the example template, "Agree to %1" has length 11, which gives 11 -
    // 2 = 9.
    String finalText = String.format(pattern, userAgreementText, privacyPolicyText, vendorAgreement);
    SpannableString spannable = new SpannableString(finalText);

    // Each start adds the previous link's length and the literal text between the links, which is
    // the part minus its trailing placeholder prefix. With a 5-character first link and ", %2"
    // (length 4), the privacy link starts at 4 + 5 - 2 + 9 = 16.
    int privacyStart = parts[1].length() + userAgreementText.length() - 2 + userAgreementStart;
    // Same step for the vendor link, using parts[2] and the privacy link's start and length.
    int vendorStart = parts[2].length() + privacyPolicyText.length() - 2 + privacyStart;
    // Each entry ties a link text and its start to a tap action, a bold style and the blue color.
    // The action opens the matching legal document in a dialog on the child fragment manager.
    SpannableMetadataList metadata = SpannableMetadataList.newBuilder()
        .addSpannableMetadata(
            ViewUtils.linkSpan(userAgreementText, userAgreementStart, userAgreementStart)
                .withLinkAction(
                    () -> LegalDialogFragment.showTerms(getChildFragmentManager(),
                        LegalDocument.DocumentType.USER_AGREEMENT))
                .withColor(color)
                .setBold()
                .build()
        )
        .addSpannableMetadata(
            ViewUtils.linkSpan(privacyPolicyText, privacyStart, privacyStart)
                .withLinkAction(
                    () -> LegalDialogFragment.showTerms(getChildFragmentManager(),
                        LegalDocument.DocumentType.PRIVACY_POLICY))
                .withColor(color)
                .setBold()
                .build()
        )
        .addSpannableMetadata(
            ViewUtils.linkSpan(vendorAgreement, vendorStart, vendorStart)
                .withLinkAction(
                    () -> LegalDialogFragment.showTerms(getChildFragmentManager(),
                        LegalDocument.DocumentType.VENDOR_AGREEMENT))
                .withColor(color)
                .setBold()
                .build()
        )
        .build();

    // Without LinkMovementMethod the TextView does not pass taps to the link spans, and the three
    // dialog actions would never run.
    agreementText.setMovementMethod(LinkMovementMethod.getInstance());

    // Turns the metadata list into spans over the formatted text; the result is what the TextView
    // shows.
    SpannableString result = new MetadataSpanner(spannable).convert(metadata);

    agreementText.setText(result);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated without attaching, since the fragment manager adds the view. Every view reference
    // used later is looked up here, before onActivityCreated relies on them.
    View view = inflater.inflate(R.layout.fragment_professional_sign_up, container, false);
    scrollContainer = view.findViewById(R.id.scroll_view_container);
    toolbar = view.findViewById(R.id.toolbar);
    titleView = view.findViewById(R.id.tv_title);
    progressView = view.findViewById(R.id.progress_view);
    emailField = view.findViewById(R.id.edt_sign_up_email);
    passwordField = view.findViewById(R.id.edt_sign_up_password);
    firstNameField = view.findViewById(R.id.edt_sign_up_first_name);
    lastNameField = view.findViewById(R.id.edt_sign_up_last_name);
    salonNameField = view.findViewById(R.id.edt_sign_up_salon_name);
    phoneField = view.findViewById(R.id.edt_sign_up_phone);
    referralCodeField = view.findViewById(R.id.edt_sign_up_referral_code);
    emailLayout = view.findViewById(R.id.til_sign_up_email);
    passwordLayout = view.findViewById(R.id.til_sign_up_password);
    firstNameLayout = view.findViewById(R.id.til_sign_up_first_name);
    lastNameLayout = view.findViewById(R.id.til_sign_up_last_name);
    salonNameLayout = view.findViewById(R.id.til_sign_up_salon_name);
    phoneLayout = view.findViewById(R.id.til_sign_up_phone);
    referralCodeLayout = view.findViewById(R.id.til_sign_up_referral_code);
    agreementText = view.findViewById(R.id.tv_agreement);
    freelancerLabel = view.findViewById(R.id.tv_freelancer_sign_up_label);

    // In this fragment the sign-up button is the only trigger for submitForm.
    view.findViewById(R.id.btn_professional_sign_up).setOnClickListener(v -> submitForm());

    return view;
  }

  /**
   * Detaches the presenter, whose callbacks check getView() for null. It then logs out of Facebook
   * and clears the current access token on every view teardown, not only when the screen finishes.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    presenter.detachView();
    LoginManager.getInstance().logOut();
    AccessToken.setCurrentAccessToken(null);
  }

  /**
   * Called by the presenter to pre-fill from Facebook data, as are the two name setters below.
   */
  @Override public void setEmail(String email) {
    emailField.setText(email);
  }

  @Override public void setFirstName(String firstName) {
    firstNameField.setText(firstName);
  }

  @Override public void setLastName(String lastName) {
    lastNameField.setText(lastName);
  }

  /**
   * Hides the keyboard, copies the fields into a SignUpForm and passes it to the presenter, which
   * validates it and reports back through this view. Every text field except the password is
   * trimmed, so spaces at either end of a password are kept.
   */
  public final void submitForm() {
    DeviceUtils.clearFocusAndHideKeyboard(getActivity());
    SignUpForm data = new SignUpForm();
    data.email = emailField.getEditableText().toString().trim();
    data.password = passwordField.getEditableText().toString();
    data.firstName = firstNameField.getEditableText().toString().trim();
    data.lastName = lastNameField.getEditableText().toString().trim();
    data.salonName = salonNameField.getEditableText().toString().trim();
    data.address = addressForm.getAddress();
    data.suite = addressForm.getSuite();
    data.zip = addressForm.getZip();
    // Removes hyphens, parentheses, whitespace and plus signs, whether the mask added them or the
    // user typed them.
    data.phone = phoneField.getEditableText().toString()
        .replaceAll("[-()\\s+]", "");
    data.referralCode = referralCodeField.getEditableText().toString().trim();
    // The presenter uses this to name the user type in its sign-up analytics event.
    data.userType = userType;
    presenter.submitSignUp(data);
  }

  /**
   * Callers pass each field's invalid flag as valid. A true flag sets the message on the layout
   * and calls setValidated(false). A false flag clears the layout error and calls
   * setValidated(true).
   */
  public final void applyValidation(ClearableEditText edt, TextInputLayout til, boolean valid, String message) {
    edt.setValidated(!valid);
    til.setError(valid ? message : null);
  }

  @Override public void showProgress() {
    progressView.show();
  }

  @Override public void hideProgress() {
    progressView.hide();
  }

  /**
   * Applies the six field flags and messages. The address and zip errors go straight to the
   * address form as messages only, with no flag.
   */
  @Override public void showValidationErrors(ValidationErrors validationErrors) {
    applyValidation(emailField, emailLayout, validationErrors.emailInvalid,
        validationErrors.emailMessage);
    applyValidation(passwordField, passwordLayout, validationErrors.passwordInvalid,
        validationErrors.passwordMessage);
    applyValidation(firstNameField, firstNameLayout, validationErrors.firstNameInvalid,
        validationErrors.firstNameMessage);
    applyValidation(lastNameField, lastNameLayout, validationErrors.lastNameInvalid,
        validationErrors.lastNameMessage);
    applyValidation(salonNameField, salonNameLayout, validationErrors.salonNameInvalid,
        validationErrors.salonNameMessage);
    applyValidation(phoneField, phoneLayout, validationErrors.phoneInvalid,
        validationErrors.phoneMessage);
    addressForm.showAddressError(validationErrors.addressMessage);
    addressForm.showZipError(validationErrors.zipMessage);
  }

  @Override public void showSomethingWrong() {
    UiHelper.showSomethingWrong(getRootView());
  }

  @Override public void showErrorMessage(String message) {
    UiHelper.showError(getRootView(), message);
  }

  @Override public void showNoInternet() {
    UiHelper.showNoInternet(getRootView());
  }

  @Override public void showAppNotAvailable() {
    UiHelper.showError(getRootView(), getString(R.string.common_app_not_available));
  }

  /**
   * Posting delays the scroll until pending layout is done, so emailLayout.getTop() is current.
   * The target is the top of the email field.
   */
  @Override public void scrollToFirstError() {
    scrollContainer.post(() -> scrollContainer.smoothScrollTo(0, emailLayout.getTop()));
  }

  @Override public void openClientBook(RecommendationsData data) {
    Activity activity = getActivity();
    // Carries the artist, salon and address from the recommendations into the booking screen
    // under "appointment_data", in the fields the booking screen reads them from.
    BookingData bookingData = new BookingData();
    bookingData.endTime = data.artistId;
    bookingData.createdAt = data.salonId;
    bookingData.duration = data.addressId;
    Intent intent = new Intent(activity, ClientBookActivity.class);
    intent.putExtra("appointment_data", bookingData);
    activity.startActivity(intent);
    // Must follow startActivity so the two custom animations apply to this transition.
    activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
  }

  @Override public void openClientShipping(RecommendationsData data) {
    // The client flow also passes the recommendation hash; the pro flow below passes only the
    // products.
    ClientShippingActivity.start(getActivity(), data.getProducts(), data.recommendationHash);
  }

  @Override public void openProShipping(RecommendationsData data) {
    ProShippingActivity.start(getActivity(), data.getProducts());
  }

  @Override public void openEducation() {
    EducationActivity.start(getActivity(), true);
  }

  @Override
  public void openDetails(long courseId) {
    DetailsActivity.start(getActivity(), courseId, 10121);
  }

  @Override
  public void openEducationWarmUp() {
    EducationWarmUpActivity.launch(getActivity(), 1111);
  }

  @Override
  public void openEducationGetPaid() {
    EducationGetPaidActivity.start(getActivity());
  }

  @Override
  public void openClassItem() {
    ClassItemActivity.startCreate(getActivity());
  }

  @Override
  public void openEducationPayment(long courseId, int ticketCount) {
    EducationPaymentActivity.launch(getActivity(), courseId, ticketCount);
  }

  /**
   * Same as openProfessionalMainDirect, but sets the showProfile and profileChanging flags on
   * the main screen.
   */
  @Override public void openProfessionalMain() {
    ProfessionalMainActivity.IntentBuilder builder =
        new ProfessionalMainActivity.IntentBuilder(getActivity());
    builder.profileChanging = true;
    builder.showProfile = true;
    builder.start();
  }

  @Override public void openProfessionalMainDirect() {
    new ProfessionalMainActivity.IntentBuilder(getActivity()).start();
  }
}
