/*
 * Shows a saved card for editing, where only the expiry date can change. The card comes from a
 * parcelable extra read in extractIntentData. onCreate fills the locked card number from the
 * card's last digits, formats its expiry as MM/YY, shows its brand icon and attaches the
 * presenter. Saving sends the edited expiry text, together with the original bundle, to the
 * presenter. The presenter answers through the CardEntryView callbacks, such as setContinueEnabled
 * for the expiry error and showCardAdded to close.
 */
package com.daltavik.education.ui.payment.card.edit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.daltavik.core.base.BaseActivity;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.payments.CardBundle;
import com.daltavik.core.ui.helpers.CardHelper;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.listeners.ExpiryDateTextChangedListener;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.utils.DeviceUtils;
import com.daltavik.education.ui.widgets.EducationTitledEditText;

import javax.inject.Inject;

import app.resources.EducationLayouts;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.payments.cardentry.CardEntryPresenter;
import app.payments.cardentry.CardEntryView;

import io.reactivex.internal.functions.Functions;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class EducationPaymentCardEditActivity extends BaseActivity implements CardEntryView {

    @Inject
    public CardEntryPresenter presenter;

    public ProgressView progressView;

    public EducationTitledEditText cardNumberField;
    public EducationTitledEditText expiryDateField;
    public EducationTitledEditText cvcField;
    public EducationTitledEditText zipField;
    public ImageView cardIconView;
    public Button saveButton;

    /**
     * Read by onCreate and submitForm without null checks, so it must hold the "card" extra before
     * onCreate reaches the field setup.
     */
    public CardBundle cardBundle;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(EducationLayouts.activity_education_payment_edit_card);

        cardNumberField = findViewById(ViewIds.tet_card_number);
        expiryDateField = findViewById(ViewIds.tet_expiry_date);
        cvcField = findViewById(ViewIds.tet_cvc);
        zipField = findViewById(ViewIds.tet_zip);
        cardIconView = findViewById(ViewIds.iv_card_icon);
        saveButton = findViewById(ViewIds.btn_save_card);
        progressView = findViewById(ViewIds.progress_view);
        findViewById(ViewIds.close).setOnClickListener(this::onCloseClicked);
        findViewById(ViewIds.btn_save_card).setOnClickListener(this::onSaveClicked);

        presenter.attachView(this);

        // Number, CVC and ZIP are locked, which leaves the expiry as the only editable field.
        cardNumberField.disableInput();
        cvcField.disableInput();
        zipField.disableInput();

        cvcField.setNumericPasswordInputType();
        zipField.setNumericPasswordInputType();

        // Only the last digits are shown, filled into a string template.
        cardNumberField.setText(getString(StringResources.payments_label_edit_card_template, cardBundle.getLastNumbers()));

        // The month is zero-padded and the year keeps everything after its first two characters,
        // so month 3 and year 2027 give "03/27". The year needs at least two digits, or
        // substring(2) throws.
        expiryDateField.setText(String.format(Locale.ENGLISH, "%s/%s",
                String.format(Locale.ENGLISH, "%02d", cardBundle.getExpiryMonth()),
                String.valueOf(cardBundle.getExpiryYear()).substring(2))
        );

        // Added after the initial text is set, so the formatter does not react to that prefill.
        expiryDateField.editText.addTextChangedListener(new ExpiryDateTextChangedListener(expiryDateField.editText));

        final int iconResId = CardHelper.getIconResIdFromCardBrand(cardBundle.getBrand());
        // A result of -1 means the brand has no icon, and the image is cleared.
        cardIconView.setImageDrawable(iconResId != -1 ? ContextCompat.getDrawable(this, iconResId) : null);

        // The first click passes and any others within 5000 ms are dropped, so a quick double tap
        // submits once.
        com.jakewharton.rxbinding2.view.RxView.clicks(saveButton)
                .throttleFirst(5000L, TimeUnit.MILLISECONDS)
                .subscribe(ignored -> {
                    DeviceUtils.clearFocusAndHideKeyboard(this);
                    submitForm();
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void extractIntentData(Intent intent) {
        // The "card" key must hold a CardBundle parcelable; if the intent carries no extras,
        // getExtras() returns null and this line throws.
        cardBundle = getIntent().getExtras().getParcelable("card");
    }

    @Override
    public void setContinueEnabled(boolean isEnabled) {
        // Disabled means the expiry is not valid: the error text is set in that case, and null
        // clears it once the field is enabled again.
        final String errorText = isEnabled ? null : getString(StringResources.edit_text_error_expiry_date_not_valid);
        expiryDateField.setError(!isEnabled, errorText);
    }

    @Override
    public void showErrorMessage(final String message) {
        UiHelper.showError(getRootView(), message);
    }

    @Override
    public void showCardAdded() {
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
    public void showNoNetwork() {
        // The retry re-reads the current expiry text through submitForm.
        AlertDialogHelper.getNoInternetActionDialog(this, this::submitForm).show();
    }

    @Override
    public void showRequestFailed() {
        UiHelper.showSomethingWrong(getRootView());
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public void onCloseClicked(View view) {
        onBackPressed();
    }

    public void onSaveClicked(View view) {
        submitForm();
    }

    /**
     * Sends only the current expiry text; the card's other data comes from the bundle.
     */
    public final void submitForm() {
        DeviceUtils.clearFocusAndHideKeyboard(this);
        presenter.submitCard(expiryDateField.getText(), cardBundle);
    }
}
