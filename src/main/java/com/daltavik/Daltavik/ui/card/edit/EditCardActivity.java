/*
 * Edits a saved card's expiry date. onCreate reads the card from the "card" extra, attaches itself
 * to the CardExpiryPresenter built in injectComponent, fills the brand, the last digits and the
 * MM/YY field, and wires the save button to submitForm. submitForm passes the raw field text and
 * the card to the presenter. The presenter answers through the CardExpiryView callbacks: a
 * validation error on the field, the progress view, an offline dialog that can retry, a generic
 * failure, or onSuccess, which closes the screen. onDestroy detaches the view so that late answers
 * do not reach a destroyed screen.
 */
package com.daltavik.Daltavik.ui.card.edit;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.payments.CardBundle;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.listeners.ExpiryDateTextChangedListener;
import com.daltavik.core.ui.widgets.ClearableEditText;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.utils.DeviceUtils;
import com.daltavik.daltavik.R;
import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Provider;

import java.util.Locale;

import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.card.CardRepositoryFactory;
import app.di.card.EditCardFactory;
import app.di.card.EditCardModule;
import app.ui.base.BaseInjectActivity;
import app.ui.cardexpiry.CardExpiryPresenter;
import app.ui.cardexpiry.CardExpiryView;
import dagger.internal.DoubleCheck;

/**
 * Edits a saved card. Only the expiry date can change; the card comes in the "card" extra as a
 * CardBundle, whose mode tells the presenter which card list it belongs to.
 */
public class EditCardActivity extends BaseInjectActivity implements CardExpiryView {

    public CardExpiryPresenter presenter;
    public CardBundle cardBundle;

    public TextView titleView;
    public TextView cardNumberView;
    public ClearableEditText expiryDateField;
    public TextInputLayout expiryDateLayout;
    public ProgressView progressView;

    /**
     * The presenter must be set before onCreate calls attachView.
     */
    @Override
    public void injectComponent(FeatureScopeMarker marker) {
        AppComponentImpl component = (AppComponentImpl) marker;
        EditCardModule module = new EditCardModule(this);
        // DoubleCheck.provider caches the factory's result, so every get returns the same
        // card-operations object, and the presenter factory receives it through this provider.
        Provider cardOperationsProvider = DoubleCheck.provider(new EditCardFactory(module, component.cardRepositoryProvider));
        Provider presenterProvider = DoubleCheck.provider(new CardRepositoryFactory(module, cardOperationsProvider,
                component.networkConnectionWrapperProvider, component.schedulerProvider));
        // The provider is a raw Provider, so its result must be cast to the presenter type.
        presenter = (CardExpiryPresenter) presenterProvider.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_card);
        initActionBar(findViewById(R.id.toolbar));

        // The card is read before anything else uses it, and the lines below dereference it, so
        // this screen needs the "card" extra to be present.
        cardBundle = getIntent().getParcelableExtra("card");
        presenter.attachView(this);

        titleView = findViewById(R.id.tv_title);
        cardNumberView = findViewById(R.id.tv_card_number);
        expiryDateLayout = findViewById(R.id.til_expiry_date);
        expiryDateField = findViewById(R.id.et_expiry_date);
        progressView = findViewById(R.id.progress_view);
        findViewById(R.id.btn_save).setOnClickListener(v -> submitForm());

        titleView.setText(cardBundle.getBrand());
        cardNumberView.setText(getString(R.string.payments_label_edit_card_template, cardBundle.getLastNumbers()));
        expiryDateField.setEnabledInputLayout(expiryDateLayout);
        // The stored expiry is shown as MM/YY, the form the presenter reads back: month 3 and
        // year 2027 give "03/27".
        expiryDateField.setText(String.format(Locale.ENGLISH, "%02d/%02d",
                cardBundle.getExpiryMonth(), cardBundle.getExpiryYear() % 100));
        // The listener is added after setText, so filling in the stored date does not pass through
        // it; only the user's edits do.
        expiryDateField.addTextChangedListener(new ExpiryDateTextChangedListener(expiryDateField));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // BasePresenter drops its view reference here, so presenter callbacks that arrive after
        // destruction find no view.
        presenter.detachView();
    }

    @Override
    public void showExpiryError(boolean valid) {
        expiryDateField.setValidated(valid);
        // A null error clears the layout's message, so a valid date removes any earlier error
        // text.
        expiryDateLayout.setError(valid ? null : getString(R.string.edit_text_error_expiry_date_not_valid));
    }

    @Override
    public void showErrorMessage(String message) {
        UiHelper.showError(rootView, message);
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
    public void showOffline() {
        // The dialog's action calls submitForm again, which reads whatever text the field holds at
        // that moment.
        AlertDialogHelper.getNoInternetActionDialog(this, this::submitForm).show();
    }

    @Override
    public void showFailure() {
        UiHelper.showSomethingWrong(rootView);
    }

    @Override
    public void onSuccess() {
        // On success the activity simply finishes and sets no result.
        finish();
    }

    public final void submitForm() {
        // The keyboard is hidden and focus is cleared before the presenter starts, so the progress
        // view and any error message are not covered.
        DeviceUtils.clearFocusAndHideKeyboard(this);
        presenter.submit(expiryDateField.getText().toString(), cardBundle);
    }
}
