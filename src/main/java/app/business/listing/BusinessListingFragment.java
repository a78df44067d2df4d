/*
 * Hosts the business listing form, which collects the business name, phone, referral code and an
 * embedded address form and hands them to the presenter on submit. Setup is split across lifecycle
 * calls: onCreateView binds the views, inject builds the presenter, and onActivityCreated reads
 * the user type, attaches the presenter and wires the address form, phone mask and vendor
 * agreement link. The presenter calls back through BusinessListingView to show validation, errors
 * and progress, or to leave for the professional main screen. The presenter is detached in
 * onDestroy.
 */
package app.business.listing;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.daltavik.Daltavik.ui.professional.ProfessionalMainActivity;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ClearableEditText;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;
import com.google.android.material.textfield.TextInputLayout;

import app.data.repository.BusinessRepository;
import app.di.client.BookingModule;
import app.di.client.PaymentOrderFactory;
import app.di.client.BookingFactory;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.ui.base.BaseInjectFragment;

import javax.inject.Provider;

import java.util.Locale;

public class BusinessListingFragment extends BaseInjectFragment
        implements BusinessListingView{

    /**
     * Argument key for the user type; newInstance writes it and onActivityCreated reads it.
     */
    private static final String USER_TYPE_BUNDLE_KEY = "user_type";
    public static final String TAG = BusinessListingFragment.class.getSimpleName();
    /**
     * User type. See {@link #USER_TYPE_BUNDLE_KEY}.
     */
    public int userType;

    public BusinessListingPresenter presenter;

    // views
    public ClearableEditText etBusinessName;
    public ClearableEditText etPhone;
    public ClearableEditText etReferralCode;

    public TextInputLayout tilBusinessName;
    public TextInputLayout tilPhone;
    public TextInputLayout tilReferralCode;

    public TextView tvAddressesLabel;
    public TextView tvVendorAgreement;

    public DaltavikAddressFormFragment addressFragment;
    public ProgressView progressView;

    /**
     * Use this factory rather than the bare constructor: without arguments, getArguments() is null
     * and onActivityCreated fails reading the user type.
     */
    public static BusinessListingFragment newInstance(int userType) {
        Bundle bundle = new Bundle();
        bundle.putInt(USER_TYPE_BUNDLE_KEY, userType);
        BusinessListingFragment fragment = new BusinessListingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list_business, container, false);

        tilBusinessName = rootView.findViewById(R.id.til_business_name);
        etBusinessName = rootView.findViewById(R.id.et_business_name);
        tilPhone = rootView.findViewById(R.id.til_phone);
        etPhone = rootView.findViewById(R.id.et_phone);
        tilReferralCode = rootView.findViewById(R.id.til_referral_code);
        etReferralCode = rootView.findViewById(R.id.et_referral_code);

        tvAddressesLabel = rootView.findViewById(R.id.tv_freelancer_addresses_label);
        tvVendorAgreement = rootView.findViewById(R.id.tv_vendor_agreement);
        progressView = rootView.findViewById(R.id.progress_view);

        // The submit button sends the current form to the presenter, which validates it before any
        // request.
        rootView.findViewById(R.id.btn_add_business).setOnClickListener((v) -> submitBusiness());

        return rootView;
    }

    @Override
    public void inject(FeatureScopeMarker featureScopeMarker) {
        // Builds the presenter by hand from the app component. DoubleCheck makes each factory
        // yield one instance per provider, but the providers are created on each call, so every
        // inject call gets a fresh presenter. The component must be an AppComponentImpl or the
        // cast throws.
        AppComponentImpl component = (AppComponentImpl) featureScopeMarker;
        BookingModule module = new BookingModule(this);
        Provider<BusinessRepository> repositoryProvider = component.businessRepositoryProvider;
        Provider businessServiceProvider = dagger.internal.DoubleCheck.provider(new BookingFactory(module, repositoryProvider));
        presenter = (BusinessListingPresenter) dagger.internal.DoubleCheck.provider(new PaymentOrderFactory(module,
                businessServiceProvider,
                component.networkConnectionProvider,
                component.validationHolderProvider,
                component.preferencesStorageProvider,
                component.analyticsDispatcherProvider,
                component.schedulerProvider)).get();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Read before anything uses it: the user type sets the address label visibility below and
        // is sent with every submit.
        userType = getArguments().getInt(USER_TYPE_BUNDLE_KEY);

        // Attaching also records the screen-opened analytics event in the presenter.
        presenter.attachView(this);

        // style for business name, phone, and referral
        etBusinessName.setEnabledInputLayout(tilBusinessName);

        // the freelancer addresses label is shown only for user type 2
        tvAddressesLabel.setVisibility(userType == 2 ? View.VISIBLE : View.GONE);

        // The address form is placed in its container with replace, so a re-run swaps in a new
        // form rather than stacking one; the listener is set on the instance directly, so the
        // asynchronous commit does not delay it.
        addressFragment = DaltavikAddressFormFragment.newInstance();
        androidx.fragment.app.FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.view_address_form_container, addressFragment);
        transaction.commit();

        addressFragment.setAddressChangeListener(new AddressListener(this));

        // The mask formats digits as (555) 123-4567 while typing; the presenter strips the
        // punctuation before validating.
        etPhone.addTextChangedListener(new com.redmadrobot.inputmask.MaskedTextChangedListener("([000]) [000]-[0000]", false, etPhone, null, null));
        etPhone.setEnabledInputLayout(tilPhone);
        etReferralCode.setEnabledInputLayout(tilReferralCode);


        String agreementText = getResources().getString(R.string.sign_up_label_vendor_agreement_template);
        // The link word is uppercased with Locale.ROOT so its letters do not change with the
        // device language.
        String code = getResources().getString(R.string.sign_up_label_vendor_agreement).toUpperCase(Locale.ROOT);
        int color = androidx.core.content.ContextCompat.getColor(getContext(), R.color.blue);


        // The spans start where %s sat in the template. With a template of 'Read the %s' and code
        // 'TERMS', the text before %s is 'Read the ', so startPoint is 9 and the spans cover 9 to
        // 14. The template is expected to hold one %s.
        int startPoint = agreementText.split("%s")[0].length();
        SpannableString spannableString = new SpannableString( String.format(agreementText, code ));
        // The click, bold and colour spans share the same range, so the whole uppercased name acts
        // as the link.
        spannableString.setSpan(new VendorAgreementSpan(this), startPoint,
                startPoint + code.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), startPoint,
                startPoint + code.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color), startPoint,
                startPoint + code.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan.
        tvVendorAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvVendorAgreement.setText(spannableString);

        // Progress starts hidden; the presenter shows it when a request is subscribed.
        progressView.hide();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }


    /**
     * Submits the form to create a new business.
     */
    public final void submitBusiness() {

        // Argument order must match saveBusiness: address, zip, city, state, suite, with zip
        // before city.
        presenter.saveBusiness(userType,
                etBusinessName.getText().toString(),
                addressFragment.getAddress(),
                addressFragment.getZip(),
                addressFragment.getCity(),
                addressFragment.getState(),
                addressFragment.getSuite(),
                etPhone.getText().toString(),
                etReferralCode.getText().toString());
    }

    @Override
    public void setBusinessNameValidation(boolean isValid, String errorMessage) {
        etBusinessName.setValidated(isValid);
        // A null error clears the field's error text once the field passes.
        tilBusinessName.setError(isValid ? null : errorMessage);
    }

    @Override
    public void setPhoneValidation(boolean isValid, String errorMessage) {
        etPhone.setValidated(isValid);
        tilPhone.setError(isValid ? null : errorMessage);
    }

    @Override
    public void showAddressError(String errorMessage) {
        addressFragment.showAddressError(errorMessage);
    }

    @Override
    public void showZipError(String errorMessage) {
        addressFragment.showZipError(errorMessage);
    }

    @Override
    public void showNoInternetDialog() {
        // The dialog's retry action runs submitBusiness again, and the presenter re-checks the
        // network.
        AlertDialogHelper.getNoInternetActionDialog(getContext(), this::submitBusiness).show();
    }

    @Override
    public void showGenericError() {
        UiHelper.showSomethingWrong(getRootView());
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        UiHelper.showError(getRootView(), errorMessage);
    }

    @Override
    public void showProgress() {
        progressView.show();
    }

    @Override
    public void hideProgress() {
        progressView.hide();
    }

    @Override
    public void openProfessionalMain() {
        ProfessionalMainActivity.IntentBuilder intentBuilder = new ProfessionalMainActivity.IntentBuilder(getActivity());
        // Sets showProfile before start; navigateToHome starts the same activity without it.
        intentBuilder.showProfile = true;
        intentBuilder.start();
    }

    @Override
    public void navigateToHome() {

                new ProfessionalMainActivity.IntentBuilder(getContext() ).start();
    }

}
