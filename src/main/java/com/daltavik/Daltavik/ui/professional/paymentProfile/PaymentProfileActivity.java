/*
 * Hosts the payment profile form, where a person enters individual or company details, birthday,
 * tax numbers and an address, and acts as the view for a PaymentProfilePresenter.
 * injectDependencies must fill the presenter and schedulers before onCreate's body runs: onCreate
 * binds the widgets, wires the listeners, input masks, agreement links and the address suggestion
 * stream, then attaches the view and asks the presenter to load the profile. The presenter answers
 * through bindViewModel, the error and review-mode callbacks, and reads input back through the
 * getters. The calendar holds the birthday for the date picker, setBirthday and the birth getters;
 * flowHandler, set in bindViewModel, serves onActivityResult and openDocumentPicker.
 */
package com.daltavik.Daltavik.ui.professional.paymentProfile;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.spannable.MetadataSpanner;
import app.core.network.AddressFormFragment;
import education.filter.EducationFilterFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import education.share.ShareClassFragment;
import app.di.AppComponentImpl;
import app.di.providers.PaymentDialogFactory;
import app.di.providers.PaymentProfileActivityModule;
import app.di.providers.PaymentProfileFactory;
import app.di.providers.PaymentViewModelFactory;
import app.di.providers.PermissionsResolverFactory;
import app.ui.base.BaseInjectActivity;
import app.ui.payments.profile.BusinessTypeTabListener;
import app.ui.payments.profile.PaymentProfilePresenter;
import app.ui.payments.profile.PaymentProfileView;
import app.core.storage.PhotoCropDialog;
import app.ui.callback.TextCallback;
import app.ui.image.ImagePicker;
import app.photo.select.DocumentPhotoSelector;
import app.photo.select.PhotoSourceCallback;

import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.google.GooglePlace;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.SuggestedAddressAdapter;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.permissions.DaltavikPermissionsRationaleActivity;
import com.daltavik.core.ui.permissions.RationaleMode;
import com.daltavik.core.ui.viewModels.payments.PaymentProfileViewModel;
import com.daltavik.core.ui.widgets.ClearableAutoCompleteEditText;
import com.daltavik.core.ui.widgets.ClearableEditText;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.utils.DateTimeUtils;
import com.daltavik.core.utils.DeviceUtils;
import com.daltavik.core.utils.spannables.SpannableMetadataList;
import com.daltavik.daltavik.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class PaymentProfileActivity extends BaseInjectActivity implements PaymentProfileView, DatePickerDialog.OnDateSetListener {

    public TextView titleView;

    /**
     * Holds two tabs added in onCreate, index 0 for individual and 1 for company; bindViewModel,
     * showReviewMode and getBusinessTypeIndex all depend on that order.
     */
    public TabLayout businessTypeTabs;

    public TextInputLayout firstNameLayout;
    public ClearableEditText firstNameEditText;

    public TextInputLayout lastNameLayout;
    public ClearableEditText lastNameEditText;

    public TextInputLayout birthdayLayout;
    public ClearableEditText birthdayEditText;

    public TextInputLayout ssnLastNumbersLayout;
    public ClearableEditText ssnLastNumbersEditText;

    public TextInputLayout businessNameLayout;
    public ClearableEditText businessNameEditText;

    public TextInputLayout businessTaxIdLayout;
    public ClearableEditText businessTaxIdEditText;

    public TextInputLayout businessWebsiteLayout;
    public ClearableEditText businessWebsiteEditText;
    public TextView businessWebsiteHint;

    public TextInputLayout streetAddressLayout;
    public ClearableAutoCompleteEditText streetAddressEditText;

    public TextInputLayout zipLayout;
    public ClearableEditText zipEditText;

    public TextInputLayout cityAndStateLayout;
    public ClearableEditText cityAndStateEditText;

    public TextInputLayout ssnLayout;
    public ClearableEditText ssnEditText;

    public TextView uploadDocumentLabel;

    public TextView agreementText;

    public Button saveButton;

    public ProgressView progressView;

    /**
     * Obtained in injectDependencies; onCreate, the click listeners and onDestroy all call it, so
     * it must be set before onCreate continues past super.onCreate.
     */
    public PaymentProfilePresenter presenter;

    /**
     * Both are taken from the core component in injectDependencies; only mainScheduler is used, by
     * the address suggestion stream.
     */
    public Scheduler computationScheduler;
    public Scheduler mainScheduler;

    /**
     * Stores the chosen birthday, month zero-based as in Calendar; until setBirthday runs it holds
     * the current date, while the birthday field stays empty.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * Receives suggestions through showSuggestedAddresses and is read back by position when the
     * user picks an address.
     */
    public SuggestedAddressAdapter addressAdapter;
    /**
     * Null until bindViewModel creates a DocumentPhotoSelector; onActivityResult and
     * openDocumentPicker cast it to that type.
     */
    public PhotoSourceCallback flowHandler;
    public CompositeDisposable disposables;
    /**
     * Set by bindViewModel and cleared by the next text event seen by isBirthdayInputChanged, so
     * filling the address from saved data does not start a suggestion lookup.
     */
    public boolean suppressValidation;

    /**
     * Opens the picker on the date held in calendar; the chosen date comes back through onDateSet.
     */
    public void showDatePicker(final View view) {
        final DatePickerDialog dialog = new DatePickerDialog(this, this,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH));

        dialog.show();

        // After the dialog is shown, clicks one touchable view of the picker: the second on API 21
        // and 22, the first on API 23 and up; below 21 nothing is clicked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            dialog.getDatePicker().getTouchables().get(1).performClick();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dialog.getDatePicker().getTouchables().get(0).performClick();
        }
    }

    /**
     * Hides the keyboard on Done and returns true for every action, so the editor event is always
     * consumed.
     */
    public boolean onStreetAddressEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            DeviceUtils.hideKeyboard(this);
        }
        return true;
    }

    /**
     * Builds the presenter graph by hand: each DoubleCheck.provider wraps a factory so it creates
     * its object once and then returns that same object, and the payment profile, dialog and
     * permissions providers are passed into the factory that yields the presenter.
     */
    @Override
    public void injectDependencies(final AppComponentImpl component) {
        final AppComponentImpl appComponent = component;
        final PaymentProfileActivityModule module = new PaymentProfileActivityModule(this);
        Provider paymentProfileProvider = dagger.internal.DoubleCheck.provider(new PaymentProfileFactory(module,
            appComponent.paymentsServiceProvider, appComponent.placesServiceProvider,
            appComponent.networkSchedulerProvider));
        Provider paymentDialogProvider = dagger.internal.DoubleCheck.provider(new PaymentDialogFactory(module));
        Provider permissionsResolverProvider = dagger.internal.DoubleCheck.provider(new PermissionsResolverFactory(module,
            appComponent.permissionsCheckerProvider));
        Provider presenterProvider = dagger.internal.DoubleCheck.provider(new PaymentViewModelFactory(module, paymentProfileProvider,
            appComponent.resourceManagerProvider, appComponent.errorValidationHolderProvider, paymentDialogProvider,
            permissionsResolverProvider, appComponent.eventBusProvider, appComponent.tempImageManagerProvider,
            appComponent.userPreferencesProvider, appComponent.mainSchedulerProvider));

        // Injector factories for the fragments this activity can host
        HashMap map = dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        map.put(OnLocationFormFragment.class, appComponent.onLocationFormInjectorProvider);
        map.put(DaltavikAddressFormFragment.class, appComponent.addressFormInjectorProvider);
        map.put(DarkDaltavikAddressFormFragment.class, appComponent.darkAddressFormInjectorProvider);
        map.put(AddressFormFragment.class, appComponent.classDetailsInjectorProvider);
        map.put(LearnClassesFragment.class, appComponent.learnClassesInjectorProvider);
        map.put(TeachClassesFragment.class, appComponent.teachClassesInjectorProvider);
        map.put(ShareClassFragment.class, appComponent.shareClassInjectorProvider);
        map.put(EducationFilterFragment.class, appComponent.educationFilterInjectorProvider);
        map.put(PhotoCropDialog.class, appComponent.photoCropInjectorProvider);
        // The map holds nine entries here, so the unmodifiable-map branch is the one taken.
        Map injectorFactories = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        Map emptyInjectorFactories = Collections.emptyMap();
        // Assigns the injector that the fragments and dialog classes in the map are injected
        // through when this activity hosts them.
        this.androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorFactories, emptyInjectorFactories);

        // The factory's result is cast to PaymentProfilePresenter; the single get() on the
        // double-checked provider returns its one instance.
        presenter = (PaymentProfilePresenter) presenterProvider.get();
        Scheduler computation = appComponent.coreComponent.providerComputationScheduler();
        // checkNotNull throws a NullPointerException with this message if the component yields
        // null, so a missing scheduler fails here instead of later in onCreate.
        dagger.internal.Preconditions.checkNotNull(computation, "Cannot return null from a non-@Nullable component method");
        computationScheduler = computation;
        Scheduler main = appComponent.coreComponent.providerMainScheduler();
        dagger.internal.Preconditions.checkNotNull(main, "Cannot return null from a non-@Nullable component method");
        mainScheduler = main;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_profile);

        initActionBar((Toolbar) findViewById(R.id.toolbar));

        // Created before any subscription so the address stream's onSubscribe callback can add to
        // it; onDestroy disposes it.
        disposables = new CompositeDisposable();

        titleView = (TextView) findViewById(R.id.tv_title);
        businessTypeTabs = (TabLayout) findViewById(R.id.tabs_business_type);
        firstNameLayout = (TextInputLayout) findViewById(R.id.til_first_name);
        firstNameEditText = (ClearableEditText) findViewById(R.id.et_first_name);
        lastNameLayout = (TextInputLayout) findViewById(R.id.til_last_name);
        lastNameEditText = (ClearableEditText) findViewById(R.id.et_last_name);
        birthdayLayout = (TextInputLayout) findViewById(R.id.til_birthday);
        birthdayEditText = (ClearableEditText) findViewById(R.id.et_birthday);
        ssnLastNumbersLayout = (TextInputLayout) findViewById(R.id.til_ssn_last_numbers);
        ssnLastNumbersEditText = (ClearableEditText) findViewById(R.id.et_ssn_last_numbers);
        businessNameLayout = (TextInputLayout) findViewById(R.id.til_business_name);
        businessNameEditText = (ClearableEditText) findViewById(R.id.et_business_name);
        businessTaxIdLayout = (TextInputLayout) findViewById(R.id.til_business_tax_id);
        businessTaxIdEditText = (ClearableEditText) findViewById(R.id.et_business_tax_id);
        businessWebsiteLayout = (TextInputLayout) findViewById(R.id.til_business_website);
        businessWebsiteEditText = (ClearableEditText) findViewById(R.id.et_business_website);
        businessWebsiteHint = (TextView) findViewById(R.id.tv_business_website_hint);
        streetAddressEditText = (ClearableAutoCompleteEditText) findViewById(R.id.et_street_address);
        streetAddressLayout = (TextInputLayout) findViewById(R.id.til_street_address);
        streetAddressEditText = (ClearableAutoCompleteEditText) findViewById(R.id.et_street_address);
        zipLayout = (TextInputLayout) findViewById(R.id.til_zip);
        zipEditText = (ClearableEditText) findViewById(R.id.et_zip);
        cityAndStateLayout = (TextInputLayout) findViewById(R.id.til_city_and_state);
        cityAndStateEditText = (ClearableEditText) findViewById(R.id.et_city_and_state);
        ssnLayout = (TextInputLayout) findViewById(R.id.til_ssn);
        ssnEditText = (ClearableEditText) findViewById(R.id.et_ssn);
        uploadDocumentLabel = (TextView) findViewById(R.id.tv_upload_document_label);
        agreementText = (TextView) findViewById(R.id.tv_agreement);
        saveButton = (Button) findViewById(R.id.btn_save);
        progressView = (ProgressView) findViewById(R.id.progress_view);

        // The method reference passes the clicked view, which showDatePicker does not read.
        birthdayEditText.setOnClickListener(this::showDatePicker);
        uploadDocumentLabel.setOnClickListener(view -> presenter.requestStoragePermission());
        streetAddressEditText.setOnEditorActionListener(this::onStreetAddressEditorAction);

        titleView.setText(getResources().getString(R.string.common_payment_profile));

        // Adds the individual tab first, then company, giving indexes 0 and 1.
        TabLayout.Tab individualTab = businessTypeTabs.newTab();
        individualTab.setText(getResources().getString(R.string.payments_label_individual));
        businessTypeTabs.addTab(individualTab);

        TabLayout.Tab companyTab = businessTypeTabs.newTab();
        companyTab.setText(getResources().getString(R.string.common_company));
        businessTypeTabs.addTab(companyTab);

        BusinessTypeTabListener tabListener = new BusinessTypeTabListener(this);
        businessTypeTabs.addOnTabSelectedListener(tabListener);

        // Links each field to its TextInputLayout; the error callbacks below then set errors on
        // these layouts.
        firstNameEditText.setEnabledInputLayout(firstNameLayout);
        lastNameEditText.setEnabledInputLayout(lastNameLayout);
        birthdayEditText.setEnabledInputLayout(birthdayLayout);
        ssnLastNumbersEditText.setEnabledInputLayout(ssnLastNumbersLayout);
        businessNameEditText.setEnabledInputLayout(businessNameLayout);
        businessTaxIdEditText.setEnabledInputLayout(businessTaxIdLayout);
        businessWebsiteEditText.setEnabledInputLayout(businessWebsiteLayout);
        streetAddressEditText.setEnabledInputLayout(streetAddressLayout);
        zipEditText.setEnabledInputLayout(zipLayout);
        cityAndStateEditText.setEnabledInputLayout(cityAndStateLayout);
        // City and state are filled only by showAddressFields, never typed.
        cityAndStateEditText.setEnabled(false);
        ssnEditText.setEnabledInputLayout(ssnLayout);

        // Picking a suggestion hands the place to the presenter and locks the address field; a
        // null item at that position is ignored.
        streetAddressEditText.setOnItemClickListener((parent, view, position, id) -> {
            final GooglePlace place = addressAdapter.getItem(position);
            if (place != null) {
                presenter.loadAddressDetails(place);
                streetAddressEditText.disableEditing();
                DeviceUtils.hideKeyboard(this);
            }
        });
        // Clearing the address runs onStreetAddressCleared, which undoes the lock set on
        // selection.
        streetAddressEditText.setCustomClearAction(this::onStreetAddressCleared);
        addressAdapter = new SuggestedAddressAdapter(false);
        streetAddressEditText.setAdapter(addressAdapter);

        // Masks the tax ID as two digits, a dash and seven digits, so "123456789" shows as
        // "12-3456789"; getBusinessTaxId returns it with the dash.
        businessTaxIdEditText.addTextChangedListener(new com.redmadrobot.inputmask.MaskedTextChangedListener("[00]-[0000000]", false, businessTaxIdEditText, null, null));
        // Masks the SSN as 3-2-4 digits, so "123456789" shows as "123-45-6789", and getSsn returns
        // that dashed form.
        ssnEditText.addTextChangedListener(new com.redmadrobot.inputmask.MaskedTextChangedListener("[000]-[00]-[0000]", false, ssnEditText, null, null));
        // showLegalDocumentSection may later replace this listener.
        saveButton.setOnClickListener(view -> presenter.submitPaymentProfile());
        String agreementMessageTemplate = getResources().getString(R.string.payments_label_stripe_agreement_template);

        // Splits on the literal "$s" in the resource template, which must hold two such
        // placeholders, or tmp[1] does not exist and the lookup throws.
        String[] tmp = agreementMessageTemplate.split("\\$s");
        int sp1 = tmp[0].length();
        // Both link titles are upper-cased with Locale.ROOT, so the result does not change with
        // the device language.
        String serviceAgreementTitle = getResources()
            .getString(R.string.payments_label_stripe_service_agreement)
            .toUpperCase(Locale.ROOT);
        String accountAgreementTitle = getResources()
            .getString(R.string.payments_label_stripe_connect_account_agreement)
            .toUpperCase(Locale.ROOT);
        int linkColor = ContextCompat.getColor(this, R.color.blue);

        // The titles are inserted by String.format, so the spans below must use the titles'
        // positions in this formatted text, not in the template.
        SpannableString serviceAgreementMessage = new SpannableString(String.format(agreementMessageTemplate, serviceAgreementTitle, accountAgreementTitle));
        // Each split part ends with the two characters left of a "%n$s" placeholder
        final int link1Position = sp1 - 2;
        // Example: template "Read %1$s and %2$s." splits into "Read %1" (7) and " and %2" (7);
        // link1Position is 5; with the title "SERVICE" (7), link2Position is 5 + 7 + 7 - 2 = 17,
        // where the second title starts in "Read SERVICE and ACCOUNT.".
        final int link2Position = link1Position + serviceAgreementTitle.length() + tmp[1].length() - 2;
        // Each link opens its agreement URL, taken from string resources, with an ACTION_VIEW
        // intent, and is drawn bold in the blue link color.
        SpannableMetadataList metadata = SpannableMetadataList.newBuilder()
            .addSpannableMetadata(common.util.ViewUtils.linkSpan(serviceAgreementTitle, link1Position, link1Position)
                .withLinkAction( () -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.stripe_service_agreement_url))))).withColor(linkColor).setBold()
                .build())
            .addSpannableMetadata(common.util.ViewUtils.linkSpan(accountAgreementTitle, link2Position, link2Position)
                .withLinkAction( () -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.stripe_connect_account_agreement_url))))).withColor(linkColor).setBold()
                .build())
            .build();

        // Without LinkMovementMethod, taps on the clickable spans in a TextView are not delivered.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableString = new MetadataSpanner(serviceAgreementMessage).convert(metadata);
        agreementText.setText(spannableString);

        // Address suggestions: isBirthdayInputChanged drops empty text and the one event after
        // bindViewModel, debounce waits for 300 ms without typing, switchMap turns the event into
        // the field's current text, and observeOn brings the result back to the main thread after
        // debounce's default scheduler. Errors are passed to an empty handler, and the
        // subscription is kept in disposables.
        com.jakewharton.rxbinding2.widget.RxTextView.textChangeEvents(streetAddressEditText)
            .filter(this::isBirthdayInputChanged)
            .debounce(300L, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .switchMap(PaymentProfileActivity::toTextObservable)
            .subscribeOn(mainScheduler)
            .observeOn(mainScheduler)
            .subscribe((queries) -> presenter.loadSuggestedAddresses(queries), __ -> {}, () -> {},
                disposable -> disposables.add(disposable));

        // The view is attached before the load so the presenter's bindViewModel and error
        // callbacks have a view to reach.
        presenter.attachView(this);
        presenter.loadPaymentProfile();
    }

    /**
     * Touch bodies of the business-type tab handlers: the touch is only consumed, so the tab
     * under it does not react.
     */
    public static void consumeFirstTabTouch(View view, MotionEvent motionEvent) {
    }

    public static void consumeSecondTabTouch(View view, MotionEvent motionEvent) {
    }

    /**
     * When bindViewModel has run, results go to the DocumentPhotoSelector's request picker;
     * otherwise only the superclass sees them.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImagePicker resultHandler = flowHandler != null ? ((DocumentPhotoSelector) flowHandler).request : null;
        if (resultHandler != null) {
            resultHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * DatePicker reports a zero-based month, which setBirthday stores unchanged in the calendar.
     */
    @Override
    public void onDateSet(final DatePicker view, final int year, final int month, final int dayOfMonth) {
        setBirthday(year, month, dayOfMonth);
    }

    /**
     * Detaching the presenter and disposing the stream stop presenter callbacks and suggestion
     * lookups from reaching this destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        disposables.dispose();
    }

    /**
     * Fills the form from saved profile data; the tab is selected before the fields are filled,
     * and the legal-document callback passed in is kept in the new DocumentPhotoSelector.
     */
    @Override
    public void bindViewModel(final PaymentProfileViewModel viewModel,
                              final TextCallback onLegalDocumentChoose) {
        // Must come before the street address setText so the text event it causes is dropped by
        // isBirthdayInputChanged.
        suppressValidation = true;
        businessTypeTabs.getTabAt(viewModel.isCompanyBusinessType() ? 1 : 0).select();

        firstNameEditText.setText(viewModel.getFirstName());
        lastNameEditText.setText(viewModel.getLastName());
        ssnLastNumbersEditText.setText(viewModel.getSsnLastNumbers());
        businessWebsiteEditText.setText(viewModel.getBusinessUrl());
        streetAddressEditText.setText(viewModel.getStreetAddress());
        streetAddressEditText.disableEditing();
        businessNameEditText.setText(viewModel.getBusinessName());
        businessTaxIdEditText.setText(viewModel.getBusinessTaxId());
        ssnEditText.setText(viewModel.getSsn());
        // The SSN row shows when an SSN is required or one was already given.
        ssnLayout.setVisibility(viewModel.isNeedSsn() || viewModel.isSsnProvided() ? View.VISIBLE : View.GONE);

        flowHandler = new DocumentPhotoSelector(this, onLegalDocumentChoose);
        uploadDocumentLabel.setVisibility(viewModel.isNeedLegalDocument() ||
            viewModel.isLegalDocumentUploaded() ? View.VISIBLE : View.GONE);

        // Always shows the zip and city rows with the saved values, whether or not a street
        // address is present.
        showAddressFields(viewModel.getZip(), viewModel.getCity(), viewModel.getState());

        if (viewModel.isCompanyBusinessType()) {
            businessNameLayout.setVisibility(View.VISIBLE);
            businessTaxIdLayout.setVisibility(View.VISIBLE);
            businessNameEditText.setText(viewModel.getBusinessName());
        }

        // The view model month is one-based while Calendar's is zero-based: saved month 3 is
        // stored as 2, and getMonthOfBirth returns 3 again.
        if (viewModel.isModifyingProfile()) {
            setBirthday(viewModel.getYearOfBirth(),
                viewModel.getMonthOfBirth() - 1,
                viewModel.getDayOfBirth());
        }

        // Values already on file are shown as password text so their digits are hidden.
        if (viewModel.isSsnLastNumbersProvided()) {
            ssnLastNumbersEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        if (viewModel.isBusinessTaxIdProvided() && viewModel.isCompanyBusinessType()) {
            businessTaxIdEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        // The focus-clear action is added only if the SSN field is still enabled, so after
        // showReviewMode it is skipped.
        if (viewModel.isSsnProvided()) {
            ssnEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            if (ssnEditText.isEnabled()) {
                // On focus the hidden SSN is cleared and the input type turns to phone, giving a
                // digit keypad for typing a new value.
                ssnEditText.setOnFocusClearAction(() -> {
                    ssnEditText.getText().clear();
                    ssnEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                });
            }
        }

        if (viewModel.isLegalDocumentUploaded()) {
            uploadDocumentLabel.setBackgroundColor(ContextCompat.getColor(this, R.color.light_green));
            uploadDocumentLabel.setText(getString(R.string.payments_message_scan_photo_uploaded));
        }
    }

    @Override
    public void showSuggestedAddresses(final List<GooglePlace> places) {
        addressAdapter.setPlaces(places);
    }

    @Override
    public void onProfileSubmitted() {
        finish();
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
    public void showErrorMessage(final String message) {
        UiHelper.showError(rootView, message);
    }

    @Override
    public void showGenericError() {
        UiHelper.showSomethingWrong(rootView);
    }

    /**
     * The dialog's retry action reloads the whole profile.
     */
    @Override
    public void showNoConnection() {
        AlertDialogHelper.getNoInternetActionDialog(this, () -> presenter.loadPaymentProfile()).show();
    }

    /**
     * Needs flowHandler from bindViewModel; shows the selector's source options and passes the
     * chosen index back to it.
     */
    @Override
    public void openDocumentPicker() {
        final DocumentPhotoSelector selector = (DocumentPhotoSelector) flowHandler;
        AlertDialogHelper.showSingleSelectionDialog(selector.activity, selector.selectionOptions,
            (dialog, which) -> selector.onSourceDialogSelect(dialog, which));
    }

    @Override
    public void showStoragePermissionRationale() {
        DaltavikPermissionsRationaleActivity.start(this, RationaleMode.GALLERY_PRO);
    }

    @Override
    public void showStoragePermissionDenied() {
        UiHelper.showError(rootView, getString(R.string.permissions_error_storage));
    }

    /**
     * Every field error callback follows this pattern: valid clears the layout error with null,
     * invalid shows the given message and marks the field as not validated.
     */
    @Override
    public void showFirstNameError(final boolean valid, final String error) {
        firstNameEditText.setValidated(valid);
        firstNameLayout.setError(valid ? null : error);
    }

    @Override
    public void showLastNameError(final boolean valid, final String error) {
        lastNameEditText.setValidated(valid);
        lastNameLayout.setError(valid ? null : error);
    }

    @Override
    public void showBusinessNameError(final boolean valid, final String error) {
        businessNameEditText.setValidated(valid);
        businessNameLayout.setError(valid ? null : error);
    }

    @Override
    public void showBusinessTaxIdError(final boolean valid, final String error) {
        businessTaxIdEditText.setValidated(valid);
        businessTaxIdLayout.setError(valid ? null : error);
    }

    @Override
    public void showBusinessWebsiteError(final boolean valid, final String error) {
        businessWebsiteEditText.setValidated(valid);
        businessWebsiteLayout.setError(valid ? null : error);
    }

    /**
     * The street field takes a displaying-error flag, so the flag is the inverse of valid.
     */
    @Override
    public void showStreetError(final boolean valid, final String error) {
        streetAddressEditText.setDisplayingError(!valid);
        streetAddressLayout.setError(valid ? null : error);
    }

    @Override
    public void showZipError(final boolean valid, final String error) {
        zipEditText.setValidated(valid);
        zipLayout.setError(valid ? null : error);
    }

    /**
     * Joins city and state as "%s, %s", so "Springfield" and "IL" give "Springfield, IL", and
     * makes both rows visible.
     */
    @Override
    public void showAddressFields(final String zip, final String city, final String state) {
        zipEditText.setText(zip);
        cityAndStateEditText.setText(String.format(Locale.getDefault(), "%s, %s", city, state));
        zipLayout.setVisibility(View.VISIBLE);
        cityAndStateLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Runs when the address field is cleared: the derived rows are hidden and typing is allowed
     * again for a new search.
     */
    public void onStreetAddressCleared() {
        zipLayout.setVisibility(View.GONE);
        cityAndStateLayout.setVisibility(View.GONE);
        streetAddressEditText.enableEditing();
    }

    /**
     * Only an empty-field message is shown here; the underage case has its own callback.
     */
    @Override
    public void showDateOfBirthError(final boolean valid) {
        birthdayEditText.setValidated(valid);
        birthdayLayout.setError(valid ? null : getString(R.string.edit_text_error_field_empty));
    }

    @Override
    public void showUnderageError() {
        UiHelper.showError(rootView,
            getString(R.string.payments_error_year_of_birth_is_not_valid));
    }

    @Override
    public void showSsnLastNumbersError(final boolean valid, final String error) {
        ssnLastNumbersEditText.setValidated(valid);
        ssnLastNumbersLayout.setError(valid ? null : error);
    }

    @Override
    public void showSsnError(final boolean valid, final String error) {
        ssnEditText.setValidated(valid);
        ssnLayout.setError(valid ? null : error);
    }

    /**
     * Locks the form for viewing: every input and the upload label are disabled.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void showReviewMode() {
        firstNameEditText.setEnabled(false);
        lastNameEditText.setEnabled(false);
        birthdayEditText.setEnabled(false);
        ssnLastNumbersEditText.setEnabled(false);
        businessNameEditText.setEnabled(false);
        businessTaxIdEditText.setEnabled(false);
        businessWebsiteEditText.setEnabled(false);
        businessWebsiteHint.setVisibility(View.GONE);
        streetAddressEditText.setEnabled(false);
        zipEditText.setEnabled(false);
        ssnEditText.setEnabled(false);
        uploadDocumentLabel.setEnabled(false);

        // Swallow touches so the business type tabs cannot be switched
        ((LinearLayout) businessTypeTabs.getChildAt(0)).getChildAt(0).setOnTouchListener((v, event) -> true);
        ((LinearLayout) businessTypeTabs.getChildAt(0)).getChildAt(1).setOnTouchListener((v, event) -> true);
        // Both tab text colors are set to the same gray, so the selected tab no longer stands out.
        businessTypeTabs.setTabTextColors(
            ContextCompat.getColor(this, R.color.frz_gray),
            ContextCompat.getColor(this, R.color.frz_gray)
        );
        // Locks the street field beyond disableEditing, which a clear action can undo.
        streetAddressEditText.disableEditingFully();
    }

    /**
     * Sets all three calendar fields before reading the time, so the date is computed only from
     * the final year, month and day.
     */
    public final void setBirthday(final int year, final int month, final int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // The formatter takes seconds, so the calendar's milliseconds are divided by 1000 and
        // formatted in the device's default time zone.
        birthdayEditText.setText(DateTimeUtils.formatTimeStampToShortDate(
            TimeUnit.MILLISECONDS.toSeconds(calendar.getTimeInMillis()),
            TimeZone.getDefault().getID())
        );
    }

    @Override
    public String getFirstName() {
        return firstNameEditText.getText().toString().trim();
    }

    @Override
    public String getLastName() {
        return lastNameEditText.getText().toString().trim();
    }

    /**
     * True once a birthday has been shown in the field; before setBirthday the calendar still
     * holds today's date, so the birth getters must not be trusted while this is false.
     */
    @Override
    public boolean isConfirmed() {
        return !TextUtils.isEmpty(birthdayEditText.getText().toString());
    }

    /**
     * Replaces the save button's onCreate listener: with showActionButton the profile is
     * submitted, otherwise the button only goes back.
     */
    @Override
    public void showLegalDocumentSection(final boolean showActionButton) {
        agreementText.setVisibility(View.GONE);
        saveButton.setText(R.string.common_ok);
        saveButton.setOnClickListener(view -> {
            if (showActionButton) {
                presenter.submitPaymentProfile();
            } else {
                onBackPressed();
            }
        });
    }

    /**
     * Returns 0 for individual and 1 for company, matching the tab order from onCreate.
     */
    @Override
    public int getBusinessTypeIndex() {
        return businessTypeTabs.getSelectedTabPosition();
    }

    @Override
    public int getYearOfBirth() {
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Example: a birthday picked in March is stored as month 2 and returned as 3.
     */
    @Override
    public int getMonthOfBirth() {
        return calendar.get(Calendar.MONTH) + 1; //Add 1 as Java Calendar counts months from zero
    }

    @Override
    public int getDayOfBirth() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public String getBusinessName() {
        return businessNameEditText.getText().toString().trim();
    }

    /**
     * Returns the masked text, so the dash from the tax ID mask is included.
     */
    @Override
    public String getBusinessTaxId() {
        return businessTaxIdEditText.getText().toString().trim();
    }

    @Override
    public String getBusinessUrl() {
        return businessWebsiteEditText.getText().toString().trim();
    }

    @Override
    public String getStreetAddress() {
        return streetAddressEditText.getText().toString().trim();
    }

    @Override
    public String getSsnLastNumbers() {
        return ssnLastNumbersEditText.getText().toString().trim();
    }

    /**
     * Returns the masked text, dashes included, for example "123-45-6789".
     */
    @Override
    public String getSsn() {
        return ssnEditText.getText().toString().trim();
    }

    /**
     * Marks the upload label green with the scan-uploaded message; bindViewModel shows a similar
     * state with a photo-uploaded message.
     */
    @Override
    public void showVerificationSuccess() {
        uploadDocumentLabel.setBackgroundColor(ContextCompat.getColor(this,
            R.color.light_green));
        uploadDocumentLabel.setText(getString(R.string.payments_message_scan_uploaded));
    }

    /**
     * Filter for the address stream despite its name: passes only non-empty text while the flag is
     * clear, and clears the flag on every event it sees, so a set flag skips exactly one event.
     */
    public boolean isBirthdayInputChanged(final com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent event) throws Exception {
        final String input = event.view().getText().toString();
        final boolean result = !suppressValidation && !TextUtils.isEmpty(input);
        suppressValidation = false;
        return result;
    }

    /**
     * Reads the view's current text rather than the text stored in the event; Observable.just
     * completes at once, so switchMap here acts as a plain map.
     */
    public static ObservableSource<String> toTextObservable(final com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent event) throws Exception {
        return Observable.just(event.view().getText().toString());
    }
}
