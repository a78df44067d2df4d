/*
 * Collects card number, expiry, CVC and ZIP for a new card, formats them as they are typed, and
 * submits them with a mode value to the injected AddressPresenter. onCreate reads the mode from
 * the launching intent, attaches the presenter and binds the views. It then installs text
 * watchers: two on the card number, a formatter on the expiry, and a ZIP listener that asks the
 * presenter to check each edit. Save clicks are throttled and go through submitForm, as does the
 * retry in the no-network dialog. The presenter drives loading, per-field errors and the next
 * screen through the AddressView callbacks.
 */
package com.daltavik.education.ui.payment.card.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.daltavik.core.base.BaseActivity;
import com.daltavik.core.base.listeners.OnTextChangeListener;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.listeners.CardNumberTextChangedListener;
import com.daltavik.core.ui.listeners.ExpiryDateTextChangedListener;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.utils.DeviceUtils;
import com.daltavik.education.ui.classitem.ClassItemActivity;
import com.daltavik.education.ui.widgets.EducationTitledEditText;

import javax.inject.Inject;

import app.resources.EducationLayouts;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.education.payment.AddressPresenter;
import app.education.payment.AddressView;
import app.education.payment.CardNumberWatcher;

import io.reactivex.internal.functions.Functions;

import java.util.concurrent.TimeUnit;

public class EducationPaymentCardActivity extends BaseActivity implements AddressView {

    /**
     * Intent extra key shared by startForMode, which writes it, and onCreate, which reads it.
     */
    private static final String EXTRA_MODE = "mode";

    @Inject
    public AddressPresenter presenter;

    public ProgressView progressView;

    public EducationTitledEditText cardNumberField;
    public EducationTitledEditText expiryDateField;
    public EducationTitledEditText cvcField;
    public EducationTitledEditText zipField;
    public ImageView cardIconView;
    public Button saveButton;

    public int cardMode;

    /**
     * Launches without the mode extra, so onCreate falls back to the default of 3.
     */
    public static void start(Activity activity) {
        final Intent intent = new Intent(activity, EducationPaymentCardActivity.class);
        activity.startActivity(intent);
    }

    public static void startForMode(Activity activity, int mode) {
        final Intent intent = new Intent(activity, EducationPaymentCardActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(EducationLayouts.activity_education_payment_card);

        // Read once here and passed unchanged with every submission; for example,
        // startForMode(activity, 1) makes each submitCard call carry 1.
        cardMode = getIntent().getIntExtra(EXTRA_MODE, 3);

        presenter.attachView(this);

        cardNumberField = findViewById(ViewIds.tet_card_number);
        expiryDateField = findViewById(ViewIds.tet_expiry_date);
        cvcField = findViewById(ViewIds.tet_cvc);
        zipField = findViewById(ViewIds.tet_zip);
        cardIconView = findViewById(ViewIds.iv_card_icon);
        saveButton = findViewById(ViewIds.btn_save_card);
        progressView = findViewById(ViewIds.progress_view);
        findViewById(ViewIds.close).setOnClickListener(this::onCloseClicked);

        // Both watchers see every edit to the card number: one reports to this activity as a
        // CardNumberWatcher, and the other tracks the brand and calls onCardBrandChanged.
        cardNumberField.editText.addTextChangedListener(new CardNumberWatcher(this));
        final CardNumberTextChangedListener.OnBrandChangedListener brandListener = this::onCardBrandChanged;
        cardNumberField.editText.addTextChangedListener(
                new CardNumberTextChangedListener(cardNumberField.editText, brandListener::onBrandChanged));
        expiryDateField.editText.addTextChangedListener(new ExpiryDateTextChangedListener(expiryDateField.editText));
        zipField.editText.addTextChangedListener(zipTextChangeListener);

        // throttleFirst passes the first click and drops any others in the next 5000 ms, so a
        // double tap sends one submission. Taps at 0 ms and 3000 ms give one submitCard call, and
        // a third tap at 5200 ms gives another.
        com.jakewharton.rxbinding2.view.RxView.clicks(saveButton)
                .throttleFirst(5000L, TimeUnit.MILLISECONDS)
                .subscribe(this::onSaveClicked, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    /**
     * Fires on every change, deletions included, so the presenter checks partial ZIP codes as the
     * user types.
     */
    public OnTextChangeListener zipTextChangeListener = new OnTextChangeListener() {
        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            presenter.checkZipCode(s.toString());
        }
    };

    @Override
    public void showNextScreen() {
        // Finishing after the launch keeps this form off the back stack.
        ClassItemActivity.startCreate(this);
        finish();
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
        // The retry re-reads the current field values through submitForm.
        AlertDialogHelper.getNoInternetActionDialog(this, this::submitForm).show();
    }

    @Override
    public void showAddressFailed() {
        UiHelper.showSomethingWrong(getRootView());
    }

    @Override
    public void showCardNumberError(final boolean showError) {
        // The message is set only together with the error flag; passing null when the flag is
        // false clears it.
        cardNumberField.setError(
                showError, showError ? getString(StringResources.edit_text_error_card_number_not_valid) : null);
    }

    @Override
    public void showExpiryError(final boolean showError) {
        expiryDateField.setError(
                showError, showError ? getString(StringResources.edit_text_error_expiry_date_not_valid) : null);
    }

    @Override
    public void showCvcError(final boolean showError) {
        cvcField.setError(showError, showError ? getString(StringResources.edit_text_error_cvc_not_valid) : null);
    }

    @Override
    public void showZipError(final boolean showError, final String message) {
        // Follows the same rule as the other fields, but the text comes from the presenter rather
        // than from a string resource.
        zipField.setError(showError, showError ? message : null);
    }

    @Override
    public void showErrorMessage(final String message) {
        UiHelper.showError(getRootView(), message);
    }

    @Override
    public void showSuccess() {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public void onCloseClicked(View view) {
        onBackPressed();
    }

    /**
     * setFilters replaces the whole filter array, so any earlier filter on the CVC field is
     * dropped. Switching from an American Express number to another brand lowers the limit from 4
     * back to 3.
     */
    public void onCardBrandChanged(String newCardName) {
        // American Express cards take a four-digit CVC, other brands three
        cvcField.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                TextUtils.equals(newCardName, "American Express") ? 4 : 3)});
    }

    /**
     * The signature matches the Rx consumer; the emitted click value is not used.
     */
    public void onSaveClicked(Object ignore) throws Exception {
        submitForm();
    }

    /**
     * Clears focus and the keyboard before reading the text, then forwards all four raw strings
     * and cardMode; validation happens in the presenter.
     */
    public final void submitForm() {
        DeviceUtils.clearFocusAndHideKeyboard(this);
        presenter.submitCard(
                cardNumberField.getText(),
                expiryDateField.getText(),
                cvcField.getText(),
                zipField.getText(),
                cardMode
        );
    }
}
