/*
 * Builds the payment profile form, where the user picks self-employed or company, enters personal,
 * tax and address details, and uploads a document. Data is loaded and submitted by a
 * PaymentProfilePresenter that drives the screen through the PaymentProfileView callbacks. Typing
 * in the street field feeds a debounced Rx pipeline that asks the presenter for address
 * suggestions. Picking a suggestion loads the zip, city and state, and locks the street field
 * until it is cleared. The birthday lives in a shared Calendar that is written by the date picker
 * or the loaded profile and read back by the birth date getters.
 */
package com.daltavik.education.ui.payment.paymentProfile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.spannable.MetadataSpanner;
import com.daltavik.core.base.BaseActivity;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.google.GooglePlace;
import app.ui.callback.TextCallback;
import app.ui.image.ImagePicker;
import app.photo.select.DocumentPhotoSelector;
import app.photo.select.PhotoSourceCallback;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.permissions.RationaleMode;
import com.daltavik.core.ui.viewModels.payments.PaymentProfileViewModel;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.utils.DateTimeUtils;
import com.daltavik.core.utils.DeviceUtils;
import com.daltavik.core.utils.spannables.SpannableMetadataList;
import com.daltavik.education.R;
import app.core.network.SuggestedAddressListAdapter;
import payments.profile.form.PaymentProfilePresenter;
import payments.profile.form.PaymentProfileView;
import com.daltavik.education.ui.payment.getPaid.EducationGetPaidActivity;
import com.daltavik.education.ui.permissions.EducationPermissionsRationaleActivity;
import com.daltavik.education.ui.widgets.EducationClearableAutoCompleteEditText;
import com.daltavik.education.ui.widgets.EducationTitledEditText;
import com.daltavik.shared.spans.SpanMetadataFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class EducationPaymentProfileActivity extends BaseActivity implements PaymentProfileView, DatePickerDialog.OnDateSetListener {

    /**
     * Intent extra key. When true, a successful submit opens EducationGetPaidActivity before this
     * screen finishes.
     */
    private static final String OPEN_PROFILE_AFTER_CONNECT_BANK_ACCOUNT = "education_payment_profile";

    public Toolbar toolbar;
    public TextView titleText;

    public RadioGroup typeGroup;
    public RadioButton selfEmployedButton;
    public RadioButton companyButton;
    public EducationTitledEditText firstNameField;
    public EducationTitledEditText lastNameField;
    public EducationTitledEditText birthdayField;
    public EducationTitledEditText ssnLastNumbersField;
    public EducationTitledEditText businessNameField;
    public EducationTitledEditText businessTaxIdField;
    public EducationClearableAutoCompleteEditText streetAddressField;
    public TextView errorView;
    public EducationTitledEditText zipField;
    public EducationTitledEditText cityAndStateField;
    public EducationTitledEditText ssnField;
    public TextView uploadDocumentLabel;
    public TextView agreementText;
    public Button saveButton;
    public ProgressView progressView;

    public SuggestedAddressListAdapter addressAdapter;
    public PhotoSourceCallback uploadHelper;
    public CompositeDisposable disposables;
    public PaymentProfilePresenter presenter;

    /**
     * Read from the intent in onCreate. It is false when the screen was opened with start() or
     * without extras.
     */
    public boolean openedFromGetPaid;

    public Scheduler subscribeScheduler;
    public Scheduler observeScheduler;
    /**
     * Set to true just before showPaymentProfile writes the street field, so the next text change
     * event does not trigger an address search. shouldSearchAddress resets it on the following
     * event.
     */
    public boolean programmaticUpdate;
    /**
     * Holds the birth date. It starts at the current date and time, so the birth date getters
     * return today's date until a date is set. isDateOfBirthSelected checks the field text instead
     * of this value.
     */
    public Calendar calendar = Calendar.getInstance();

    /**
     * 0 means self-employed and 1 means company. It stays 0 until the listener below runs.
     */
    public int businessTypeIndex;

    /**
     * Shows the business name and tax ID fields only for the company choice, and records which
     * type was chosen for getBusinessTypeIndex.
     */
    public RadioGroup.OnCheckedChangeListener businessTypeListener = (radioGroup, id) -> {
        if (id == selfEmployedButton.getId()) {
            businessNameField.setVisibility(View.GONE);
            businessTaxIdField.setVisibility(View.GONE);
            businessTypeIndex = 0;
        } else if (id == companyButton.getId()) {
            businessNameField.setVisibility(View.VISIBLE);
            businessTaxIdField.setVisibility(View.VISIBLE);
            businessTypeIndex = 1;
        }
    };

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, EducationPaymentProfileActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    /**
     * Passing true makes showSubmitSuccess continue to EducationGetPaidActivity. start() leaves
     * the extra unset, which reads as false.
     */
    public static void startWithProfileFlag(Activity activity, boolean openProfileAfterConnectBankAccount) {
        Intent intent = new Intent(activity, EducationPaymentProfileActivity.class);
        intent.putExtra(OPEN_PROFILE_AFTER_CONNECT_BANK_ACCOUNT, openProfileAfterConnectBankAccount);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_education_payment_profile);

        Bundle bundle = getIntent().getExtras();
        // getBoolean falls back to false, and a missing extras bundle also gives false.
        openedFromGetPaid = bundle != null && bundle.getBoolean(OPEN_PROFILE_AFTER_CONNECT_BANK_ACCOUNT, false);

        toolbar = findViewById(R.id.toolbar);
        titleText = findViewById(R.id.tv_title);
        typeGroup = findViewById(R.id.type_group);
        selfEmployedButton = findViewById(R.id.btn_self_employed);
        companyButton = findViewById(R.id.btn_company);
        firstNameField = findViewById(R.id.tet_first_name);
        lastNameField = findViewById(R.id.tet_last_name);
        birthdayField = findViewById(R.id.tet_birthday);
        ssnLastNumbersField = findViewById(R.id.tet_ssn_last_numbers);
        businessNameField = findViewById(R.id.tet_business_name);
        businessTaxIdField = findViewById(R.id.tet_business_tax_id);
        streetAddressField = findViewById(R.id.tet_street_address);
        errorView = findViewById(R.id.tv_error_view);
        zipField = findViewById(R.id.tet_zip);
        cityAndStateField = findViewById(R.id.tet_city_and_state);
        ssnField = findViewById(R.id.tet_ssn);
        uploadDocumentLabel = findViewById(R.id.tv_upload_document_label);
        agreementText = findViewById(R.id.tv_agreement);
        saveButton = findViewById(R.id.btn_save);
        progressView = findViewById(R.id.progress_view);

        streetAddressField.setOnEditorActionListener(this::onEditorAction);
        birthdayField.setOnClickListener(this::showDatePicker);
        uploadDocumentLabel.setOnClickListener(this::onUploadClick);

        initActionBar(toolbar);

        disposables = new CompositeDisposable();

        titleText.setText(getResources().getString(R.string.common_payment_profile));

        // Zip and city/state are read-only because showAddressDetails fills them from the chosen
        // suggestion.
        zipField.disableInput();
        cityAndStateField.disableInput();

        // The birthday is only set through the date picker dialog
        birthdayField.setEnabled(false);
        birthdayField.editText.setClickable(false);
        birthdayField.editText.setLongClickable(false);
        birthdayField.editText.getParent().requestDisallowInterceptTouchEvent(false);

        // A chosen suggestion asks the presenter for its details, which come back through
        // showAddressDetails. Editing is locked so the street text stays tied to that place until
        // the clear action unlocks it.
        streetAddressField.setOnItemClickListener((parent, view, position, id) -> {
            GooglePlace item = addressAdapter.getItem(position);
            if (item != null) {
                presenter.loadAddressDetails(item);
                streetAddressField.disableEditing();
                DeviceUtils.hideKeyboard(this);
            }
        });
        streetAddressField.setCustomClearAction(this::clearAddress);

        addressAdapter = new SuggestedAddressListAdapter();
        streetAddressField.setAdapter(addressAdapter);

        businessTaxIdField.addValueWatcher("[00]-[0000000]");

        ssnField.addValueWatcher("[000]-[00]-[0000]");

        saveButton.setOnClickListener(v -> presenter.submitPaymentProfile());

        // The template has two placeholders for the two agreement names. Splitting on "$s" leaves
        // each piece before a placeholder ending in "%N", which is two characters only when N is a
        // single digit.
        String message = getResources().getString(R.string.payments_label_stripe_agreement_template);
        String[] messageParts = message.split("\\$s");
        String serviceAgreement = getResources().getString(R.string.payments_label_stripe_service_agreement);
        String connectAccountAgreement =
                getResources().getString(R.string.payments_label_stripe_connect_account_agreement);

        int blue = ContextCompat.getColor(this, R.color.blue);

        // Each part before a placeholder ends with its "%N" prefix, which the -2 removes
        int startMetadata = messageParts[0].length() - 2;
        SpannableString metadataSpannable = new SpannableString(String.format(message, serviceAgreement, connectAccountAgreement));
        SpannableMetadataList.Builder metadataBuilder = SpannableMetadataList.newBuilder()
                .addSpannableMetadata(SpanMetadataFactory.metadataBuilder(serviceAgreement, startMetadata,
                        startMetadata)
                        .withLinkAction(() -> startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(getString(R.string.stripe_service_agreement_url)))))
                        .withColor(blue)
                        .setBold()
                        .build());

        // Continuing that example, messageParts[1] is " and %2", so the second link starts at 5 +
        // serviceAgreement.length() + 7 - 2, just after " and ".
        int startSecondMetadata = startMetadata + serviceAgreement.length() + messageParts[1].length() - 2;
        SpannableMetadataList metadata = metadataBuilder.addSpannableMetadata(SpanMetadataFactory.metadataBuilder(
                connectAccountAgreement,
                startSecondMetadata, startSecondMetadata)
                .withLinkAction(() -> startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.stripe_connect_account_agreement_url)))))
                .withColor(blue)
                .setBold()
                .build())
                .build();

        // Without LinkMovementMethod the link actions on the spans would not respond to taps.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());

        MetadataSpanner linkifier = new MetadataSpanner(metadataSpannable);
        SpannableString agreementSpannable = linkifier.convert(metadata);
        agreementText.setText(agreementSpannable);

        // Each filtered text change waits for 300 ms of quiet, skips repeats, and is mapped to its
        // current text before reaching loadSuggestedAddresses. Errors are ignored, and the
        // subscription goes into disposables so onDestroy can end it.
        com.jakewharton.rxbinding2.widget.RxTextView.textChangeEvents(streetAddressField)
                .filter(this::shouldSearchAddress)
                .debounce(300L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .switchMap(EducationPaymentProfileActivity::extractAddressText)
                .subscribeOn(observeScheduler)
                .observeOn(observeScheduler)
                .subscribe(
                        next -> presenter.loadSuggestedAddresses(next),
                        throwable -> { },
                        () -> { },
                        disposable -> disposables.add(disposable));

        // The view is attached before loadPaymentProfile, so the presenter's callbacks have a view
        // to reach.
        presenter.attachView(this);
        presenter.loadPaymentProfile();
    }

    /**
     * Returns true for every action, so the editor's default action handling never runs. Only DONE
     * also hides the keyboard.
     */
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            DeviceUtils.hideKeyboard(this);
        }

        return true;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        setBirthDate(year, month, dayOfMonth);
    }

    /**
     * uploadHelper stays null until showPaymentProfile creates it, and any result that arrives
     * before then is dropped. Otherwise the result goes to the selector's ImagePicker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImagePicker imagePicker = uploadHelper != null ? ((DocumentPhotoSelector) uploadHelper).request : null;
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Detaching the presenter and disposing the address subscription stops callbacks from reaching
     * a destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        disposables.dispose();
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
    public void showNoNetworkError() {
        // The dialog's retry action reloads the whole profile.
        AlertDialogHelper.getNoInternetActionDialog(this, () -> presenter.loadPaymentProfile()).show();
    }

    @Override
    public void showGenericError() {
        UiHelper.showSomethingWrong(getRootView());
    }

    @Override
    public void showErrorMessage(String message) {
        UiHelper.showError(getRootView(), message);
    }

    @Override
    public void showSuggestedAddresses(List<GooglePlace> places) {
        addressAdapter.setPlaces(places);
    }

    @Override
    public void showAgeRestrictionError() {
        UiHelper.showError(getRootView(), getString(R.string.payments_error_year_of_birth_is_not_valid));
    }

    /**
     * When the date is invalid the message is always the empty-field text, whatever the reason.
     */
    @Override
    public void showDateOfBirthError(boolean valid) {
        birthdayField.setError(!valid, !valid
                ? getString(R.string.edit_text_error_field_empty) : null);
    }

    @Override
    public void showFirstNameError(boolean valid, String message) {
        firstNameField.setError(!valid, valid ? null : message);
    }

    @Override
    public void showLastNameError(boolean valid, String message) {
        lastNameField.setError(!valid, valid ? null : message);
    }

    @Override
    public void showSsnLastNumbersError(boolean valid, String message) {
        ssnLastNumbersField.setError(!valid, valid ? null : message);
    }

    /**
     * The street field reports errors through a separate TextView. INVISIBLE keeps its space in
     * the layout, so the form does not shift when the error toggles.
     */
    @Override
    public void showStreetAddressError(boolean valid, String message) {
        errorView.setVisibility(valid ? View.INVISIBLE : View.VISIBLE);
        errorView.setText(!valid ? message : "");
    }

    @Override
    public void showZipError(boolean valid, String message) {
        zipField.setError(!valid, valid ? null : message);
    }

    @Override
    public void showBusinessNameError(boolean valid, String message) {
        businessNameField.setError(!valid, valid ? null : message);
    }

    @Override
    public void showBusinessTaxIdError(boolean valid, String message) {
        businessTaxIdField.setError(!valid, valid ? null : message);
    }

    @Override
    public void showSsnError(boolean valid, String message) {
        ssnField.setError(!valid, valid ? null : message);
    }

    /**
     * Undoes a chosen suggestion by hiding the derived zip and city/state and letting the user
     * type the street again.
     */
    public void clearAddress() {
        zipField.setVisibility(View.GONE);
        cityAndStateField.setVisibility(View.GONE);
        streetAddressField.enableEditing();
    }

    @Override
    public void showAddressDetails(String zip, String city, String state) {
        zipField.setText(zip);
        cityAndStateField.setText(String.format(
                Locale.getDefault(), "%s, %s", city, state));

        zipField.setVisibility(View.VISIBLE);
        cityAndStateField.setVisibility(View.VISIBLE);
    }

    /**
     * The dialog opens on the calendar's current value, which is today until a birthday is set and
     * the stored birthday after that.
     */
    public void showDatePicker(View v) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();

        // Tap the picker's header view, whose position differs between API levels
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            datePickerDialog.getDatePicker().getTouchables().get(1).performClick();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            datePickerDialog.getDatePicker().getTouchables().get(0).performClick();
        }
    }

    /**
     * month is zero-based, as Calendar expects. The time of day from Calendar.getInstance() is
     * kept, and the timestamp is converted to seconds before it is formatted in the device's
     * default time zone.
     */
    public final void setBirthDate(int year, int month, int day) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        String formattedDate = DateTimeUtils.formatTimeStampToShortDate(
                TimeUnit.MILLISECONDS.toSeconds(calendar.getTimeInMillis()),
                TimeZone.getDefault().getID());

        birthdayField.setText(formattedDate);
    }

    @Override
    public boolean isDateOfBirthSelected() {
        return !TextUtils.isEmpty(birthdayField.getText());
    }

    @Override
    public void showBankAccountAdded() {
        uploadDocumentLabel.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_education_gradient_green));
        uploadDocumentLabel.setText(getString(R.string.payments_message_scan_uploaded));
    }

    @Override
    public void showStoragePermissionRationale() {
        EducationPermissionsRationaleActivity.start(this, RationaleMode.EDUCATION_CLASS);
    }

    @Override
    public void showStoragePermissionDenied() {
        UiHelper.showError(getRootView(), getString(R.string.permissions_error_storage));
    }

    /**
     * Expects showPaymentProfile to have created uploadHelper already. The chosen source is passed
     * to the selector's onSourceDialogClick.
     */
    @Override
    public void showStoragePermissionGranted() {
        DocumentPhotoSelector photoSelector = (DocumentPhotoSelector) uploadHelper;
        AlertDialogHelper.showDarkSingleSelectionDialog(photoSelector.activity,
                photoSelector.selectionOptions, (dialogInterface, i) -> {
                    photoSelector.onSourceDialogClick(dialogInterface, i);
                });
    }

    /**
     * The get-paid screen is started before finish() so it opens in place of this one.
     */
    @Override
    public void showSubmitSuccess() {
        if (openedFromGetPaid) {
            EducationGetPaidActivity.start(this);
        }

        finish();
    }

    /**
     * Locks every input for review. The radio group's first two children are disabled and both
     * labels are greyed out.
     */
    @Override
    public void showFormReviewMode() {
        firstNameField.disableInput();
        lastNameField.disableInput();
        birthdayField.disableInput();
        ssnLastNumbersField.disableInput();
        businessNameField.disableInput();
        businessTaxIdField.disableInput();
        streetAddressField.disableEditingFully();
        ssnField.disableInput();
        uploadDocumentLabel.setEnabled(false);

        typeGroup.getChildAt(0).setEnabled(false);
        typeGroup.getChildAt(1).setEnabled(false);
        selfEmployedButton.setTextColor(ContextCompat.getColor(this, R.color.frz_gray));
        companyButton.setTextColor(ContextCompat.getColor(this, R.color.frz_gray));
    }

    /**
     * Fills the form from the loaded profile and creates the document selector that upload,
     * permission and activity result handling rely on.
     */
    @Override
    public void showPaymentProfile(PaymentProfileViewModel paymentProfileViewModel,
                                   TextCallback documentUploadCallback) {
        // The street field's setText below triggers a text change event that this flag keeps from
        // starting a search.
        programmaticUpdate = true;
        // Attaching the listener before check() makes the check itself run it, so
        // businessTypeIndex and the business fields' visibility follow the loaded type.
        typeGroup.setOnCheckedChangeListener(businessTypeListener);
        typeGroup.check(paymentProfileViewModel.isCompanyBusinessType()
                ? companyButton.getId() : selfEmployedButton.getId());

        firstNameField.setText(paymentProfileViewModel.getFirstName());
        lastNameField.setText(paymentProfileViewModel.getLastName());
        ssnLastNumbersField.setText(paymentProfileViewModel.getSsnLastNumbers());
        streetAddressField.setText(paymentProfileViewModel.getStreetAddress());
        streetAddressField.disableEditing();
        businessNameField.setText(paymentProfileViewModel.getBusinessName());
        businessTaxIdField.setText(paymentProfileViewModel.getBusinessTaxId());
        ssnField.setText(paymentProfileViewModel.getSsn());

        // SSN is shown when it is still needed or has already been given, so a stored value can
        // still be reviewed.
        ssnField.setVisibility(paymentProfileViewModel.isNeedSsn()
                || paymentProfileViewModel.isSsnProvided() ? View.VISIBLE : View.GONE);

        uploadHelper = new DocumentPhotoSelector(this, documentUploadCallback);

        uploadDocumentLabel.setVisibility(paymentProfileViewModel.isNeedLegalDocument()
                || paymentProfileViewModel.isLegalDocumentUploaded()
                ? View.VISIBLE : View.GONE);

        showAddressDetails(paymentProfileViewModel.getZip(),
                paymentProfileViewModel.getCity(),
                paymentProfileViewModel.getState());

        if (paymentProfileViewModel.isCompanyBusinessType()) {
            businessNameField.setVisibility(View.VISIBLE);
            businessTaxIdField.setVisibility(View.VISIBLE);
            businessNameField.setText(paymentProfileViewModel.getBusinessName());
        }
        // The view model's month is one-based, so 1 is subtracted for Calendar. For example, March
        // (3) is stored as Calendar month 2 and getMonthOfBirth returns 3 again.
        if (paymentProfileViewModel.isModifyingProfile()) {
            setBirthDate(paymentProfileViewModel.getYearOfBirth(),
                    paymentProfileViewModel.getMonthOfBirth() - 1,
                    paymentProfileViewModel.getDayOfBirth());
        }
        // Values already given are masked with password input types. The tax ID is masked only for
        // companies.
        if (paymentProfileViewModel.isSsnLastNumbersProvided()) {
            ssnLastNumbersField.setNumericPasswordInputType();
        }
        if (paymentProfileViewModel.isBusinessTaxIdProvided()
                && paymentProfileViewModel.isCompanyBusinessType()) {
            businessTaxIdField.setPasswordInputType();
        }
        if (paymentProfileViewModel.isSsnProvided()) {
            ssnField.setPasswordInputType();
            // Focusing an editable, masked SSN clears it and switches to phone input type, so the
            // user types a full new number instead of editing the masked one.
            if (ssnField.isEnabled()) {
                ssnField.setOnFocusClearAction(() -> {
                    ssnField.clearText();
                    ssnField.setPhoneInputType();
                });
            }
        }
        if (paymentProfileViewModel.isLegalDocumentUploaded()) {
            uploadDocumentLabel.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_education_gradient_green));
            uploadDocumentLabel.setText(getString(R.string.payments_message_scan_photo_uploaded));
        }
    }

    /**
     * Hides the agreement and replaces the save button's listener. With isGoodAccount the button
     * still submits, and otherwise it only goes back.
     */
    @Override
    public void setDocumentUploadVisible(boolean isGoodAccount) {
        agreementText.setVisibility(View.GONE);
        saveButton.setText(R.string.common_ok);
        saveButton.setOnClickListener(v -> {
            if (isGoodAccount) {
                presenter.submitPaymentProfile();
            } else {
                onBackPressed();
            }
        });
    }

    /**
     * The presenter checks permissions and replies with granted, denied or rationale callbacks.
     */
    public void onUploadClick(View v) {
        presenter.checkStoragePermissions();
    }

    @Override
    public String getFirstName() {
        return firstNameField.getText().trim();
    }

    @Override
    public String getLastName() {
        return lastNameField.getText().trim();
    }

    @Override
    public String getSsnLastNumbers() {
        return ssnLastNumbersField.getText().trim();
    }

    /**
     * The street field returns its text through toString() before trimming, unlike the other
     * fields.
     */
    @Override
    public String getStreetAddress() {
        return streetAddressField.getText().toString().trim();
    }

    @Override
    public String getSsn() { return ssnField.getText().trim(); }

    @Override
    public String getBusinessName() {
        return businessNameField.getText().trim();
    }

    @Override
    public String getBusinessTaxId() {
        return businessTaxIdField.getText().trim();
    }

    /**
     * Calendar months run from 0 to 11, so 1 is added to report 1 to 12.
     */
    @Override
    public int getMonthOfBirth() {
        return calendar.get(Calendar.MONTH) + 1;
    }

    @Override
    public int getDayOfBirth() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public int getYearOfBirth() {
        return calendar.get(Calendar.YEAR);
    }

    @Override
    public int getBusinessTypeIndex() {
        return businessTypeIndex;
    }

    /**
     * Reads the text from the event's view when the event arrives, after the debounce, and wraps
     * it for switchMap.
     */
    public static ObservableSource<String> extractAddressText(com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent event) throws Exception {
        return Observable.just(event.view().getText().toString());
    }

    /**
     * Runs on every text event, before the debounce. It returns false when the text is empty or
     * when the event comes from a programmatic update. Because the flag is cleared on each call,
     * only the first event after setText is skipped.
     */
    public boolean shouldSearchAddress(com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent event) throws Exception {
        String address = event.view().getText().toString();

        boolean shouldSearch = !programmaticUpdate && !TextUtils.isEmpty(address);

        programmaticUpdate = false;

        return shouldSearch;
    }
}
