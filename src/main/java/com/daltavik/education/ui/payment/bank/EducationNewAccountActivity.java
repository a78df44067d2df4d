/*
 * Collects a business name, account number, routing number and account type for a bank account and
 * hands them to the injected presenter, which answers through the BankAccountView callbacks.
 * onCreate binds the views and wires the radio group and the buttons, then attaches the activity
 * to the presenter. onDestroy detaches it again. Saving and the retry action of the no-network
 * dialog both go through submitForm, so field values are read fresh each time they are sent.
 * Loading, field errors and the outcome appear only when the presenter calls back.
 */
package com.daltavik.education.ui.payment.bank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.daltavik.core.base.BaseActivity;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.utils.DeviceUtils;
import com.daltavik.education.ui.classitem.ClassItemActivity;
import com.daltavik.education.ui.widgets.EducationTitledEditText;

import javax.inject.Inject;

import app.resources.EducationLayouts;
import app.resources.ViewIds;
import app.payout.bankaccount.BankAccountPresenter;
import app.payout.bankaccount.BankAccountView;

public class EducationNewAccountActivity extends BaseActivity implements BankAccountView {

    /**
     * Must be injected before onCreate runs, because onCreate calls attachView on it without a
     * null check.
     */
    @Inject
    public BankAccountPresenter presenter;

    public ProgressView progressView;
    public EducationTitledEditText businessNameField;
    public EducationTitledEditText accountNumberField;
    public EducationTitledEditText routingNumberField;
    public TextView accountTypeErrorView;
    public RadioGroup accountTypeGroup;
    public RadioButton selfEmployedButton;
    public RadioButton companyButton;

    /**
     * Plain launch with no extras, since the screen needs no input data.
     */
    public static void start(Activity activity) {
        final Intent intent = new Intent(activity, EducationNewAccountActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Maps the checked button to the presenter's account type code: self-employed gives 0 and
     * company gives 1. Any other id, such as -1 when the group is cleared, leaves the presenter's
     * type unchanged.
     */
    public RadioGroup.OnCheckedChangeListener accountTypeChangeListener = (group, checkedId) -> {
        if (checkedId == selfEmployedButton.getId()) {
            presenter.setAccountType(0);
        } else if (checkedId == companyButton.getId()) {
            presenter.setAccountType(1);
        }
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(EducationLayouts.activity_education_payment_bank);

        progressView = findViewById(ViewIds.progress_view);
        businessNameField = findViewById(ViewIds.tet_business_name);
        accountNumberField = findViewById(ViewIds.tet_account_number);
        routingNumberField = findViewById(ViewIds.tet_routing_number);
        accountTypeErrorView = findViewById(ViewIds.tv_account_type_error_message);
        accountTypeGroup = findViewById(ViewIds.type_group);
        selfEmployedButton = findViewById(ViewIds.btn_self_employed);
        companyButton = findViewById(ViewIds.btn_company);
        findViewById(ViewIds.close).setOnClickListener(this::onCloseClicked);
        findViewById(ViewIds.btn_save).setOnClickListener(this::onSaveClicked);

        // Registered after both buttons are bound, because the listener compares against their
        // ids.
        accountTypeGroup.setOnCheckedChangeListener(accountTypeChangeListener);

        // Attached last, so every view field is already bound if the presenter calls back straight
        // away.
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching lets the presenter drop its reference to this finished activity.
        presenter.detachView();
    }

    @Override
    public void showNextScreen() {
        // The activity finishes after launching the next step, so pressing back there does not
        // return to this form.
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
        // The dialog's action retries through submitForm, which re-reads whatever is in the fields
        // at that moment.
        AlertDialogHelper.getNoInternetActionDialog(this, this::submitForm).show();
    }

    @Override
    public void showSubmitFailed() {
        UiHelper.showSomethingWrong(getRootView());
    }

    @Override
    public void showCompanyNameEmpty(final boolean empty) {
        // INVISIBLE rather than GONE keeps the error's space reserved, so the form does not shift
        // when the error toggles.
        accountTypeErrorView.setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showAccountHolderNameError(final boolean showError, final String message) {
        businessNameField.setError(!showError, showError ? null : message);
    }

    @Override
    public void showAccountNumberError(final boolean showError, final String message) {
        accountNumberField.setError(!showError, showError ? null : message);
    }

    @Override
    public void showRoutingNumberError(final boolean showError, final String message) {
        routingNumberField.setError(!showError, showError ? null : message);
    }

    @Override
    public void showErrorMessage(final String message) {
        UiHelper.showError(getRootView(), message);
    }

    @Override
    public void showSuccess() {
        finish();
    }

    /**
     * Closes the screen directly without calling super; the close button also routes here.
     */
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
     * Hides the keyboard first to clear any pending edit focus, then passes the raw text of the
     * three fields; validation is left to the presenter.
     */
    public final void submitForm() {
        DeviceUtils.clearFocusAndHideKeyboard(this);
        presenter.submitBankAccount(
                businessNameField.getText(),
                accountNumberField.getText(),
                routingNumberField.getText()
        );
    }
}
