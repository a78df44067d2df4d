/*
 * Screen for entering a new bank account. It builds its presenter from dependency providers,
 * collects account name, account number, routing number and a selected account type, and hands
 * them to BankAccountPresenter. The type choice goes to the presenter as soon as an item is
 * checked. The three text fields are read only when the form is submitted, either from the save
 * button or from the offline retry dialog. The presenter reports back through the BankAccountView
 * methods, which toggle field errors, the progress view and error messages, and finish the screen
 * on success. The presenter is attached at the end of onCreate and detached in onDestroy.
 */
package com.daltavik.Daltavik.ui.bank;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltavik.Daltavik.ui.common.widgets.DaltavikSingleSelectionView;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ClearableEditText;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.utils.DeviceUtils;
import com.daltavik.daltavik.R;
import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Provider;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import io.reactivex.Scheduler;

import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.card.BankAccountFactory;
import app.di.card.TransactionFactory;
import app.di.card.NewBankAccountModule;
import app.ui.bankaccount.BankAccountPresenter;
import app.ui.bankaccount.BankAccountView;
import app.ui.bankaccount.options.StringOptionsAdapter;
import app.ui.base.BaseInjectActivity;
import app.core.network.AddressFormFragment;
import education.filter.EducationFilterFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import app.core.storage.PhotoCropDialog;
import com.stripe.android.Stripe;
import dagger.internal.DoubleCheck;
import dagger.internal.DaggerCollections;
import education.share.ShareClassFragment;
import app.payments.repository.PaymentSourceCreator;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class NewBankAccountActivity extends BaseInjectActivity implements BankAccountView {

    public TextView titleView;

    public ClearableEditText accountNameField;
    public TextInputLayout accountNameLayout;
    public ClearableEditText accountNumberField;
    public TextInputLayout accountNumberLayout;
    public ClearableEditText routingNumberField;
    public TextInputLayout routingNumberLayout;

    public TextView accountTypeErrorView;
    public DaltavikSingleSelectionView accountTypeSelectionView;

    public ProgressView progressView;

    public BankAccountPresenter presenter;
    public StringOptionsAdapter accountTypeAdapter;

    /**
     * Opens this screen from the given activity, using the two animation resources as the
     * transition.
     */
    public static void start(Activity activity) {
        common.util.ViewUtils.startWithTransition(activity, NewBankAccountActivity.class, R.anim.animation1, R.anim.animation2);
    }

    /**
     * Builds this screen's object graph by hand from the app component. It creates the
     * bank-account dependency first, then the presenter, which takes that dependency plus the
     * shared Stripe, network, validation-holder and scheduler providers. The presenter is fetched
     * once at the end and kept in the field.
     */
    @Override
    public void injectComponent(FeatureScopeMarker marker) {
        AppComponentImpl component = (AppComponentImpl) marker;
        NewBankAccountModule module = new NewBankAccountModule(this);
        Provider<PaymentSourceCreator> paymentClientProvider = component.paymentClientProvider;
        // DoubleCheck memoizes the factory, so every get() on this provider returns the same
        // instance.
        Provider bankAccountProvider = DoubleCheck.provider(new BankAccountFactory(module, paymentClientProvider));
        Provider<Stripe> sharedDependencyProvider = component.sharedDependencyProvider;
        Provider<NetworkConnectionWrapper> networkStateProvider = component.networkConnectionWrapperProvider;
        Provider<ErrorValidationHolder> schedulersProvider = component.errorValidationHolderProvider;
        Provider<Scheduler> errorHandlerProvider = component.schedulerProvider;
        Provider presenterProvider = DoubleCheck.provider(new TransactionFactory(module, bankAccountProvider,
                sharedDependencyProvider, networkStateProvider, schedulersProvider, errorHandlerProvider));
        // Injector factories for the fragments and dialogs hosted by this activity
        HashMap map = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        map.put(OnLocationFormFragment.class, component.onLocationFormInjector);
        map.put(DaltavikAddressFormFragment.class, component.addressSuggestionsFormInjector);
        map.put(DarkDaltavikAddressFormFragment.class, component.darkAddressSuggestionsFormInjector);
        map.put(AddressFormFragment.class, component.addressFormInjector);
        map.put(LearnClassesFragment.class, component.learnClassesInjector);
        map.put(TeachClassesFragment.class, component.teachClassesInjector);
        map.put(PhotoCropDialog.class, component.photoCropInjector);
        map.put(EducationFilterFragment.class, component.educationFilterInjector);
        map.put(ShareClassFragment.class, component.shareClassInjector);
        // Nine distinct class keys are put above, so the unmodifiable wrapper is the branch taken;
        // the empty-map branch would apply only to an empty map.
        Map classKeyMap = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        Map stringKeyMap = Collections.emptyMap();
        // The resulting injector looks up injector factories by the hosted class; no string keys
        // are registered.
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyMap, stringKeyMap);
        presenter = (BankAccountPresenter) presenterProvider.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_bank_account);
        initActionBar(findViewById(R.id.toolbar));

        titleView = findViewById(R.id.tv_title);

        progressView = findViewById(R.id.progress_view);

        accountNameField = findViewById(R.id.et_account_name);
        accountNumberField = findViewById(R.id.et_account_number);
        routingNumberField = findViewById(R.id.et_routing_number);

        accountTypeErrorView = findViewById(R.id.tv_account_type_error_message);

        accountNameLayout = findViewById(R.id.til_account_name);
        accountNumberLayout = findViewById(R.id.til_account_number);
        routingNumberLayout = findViewById(R.id.til_routing_number);

        accountTypeSelectionView = findViewById(R.id.account_type_selection_view);

        findViewById(R.id.btn_save).setOnClickListener(v -> submitForm());

        titleView.setText(getResources().getString(R.string.payments_label_add_new_bank_account));

        accountNameField.setEnabledInputLayout(accountNameLayout);
        accountNumberField.setEnabledInputLayout(accountNumberLayout);
        routingNumberField.setEnabledInputLayout(routingNumberLayout);

        // The options list is assigned before refresh() so the adapter works on the account-type
        // strings from resources, and only then is the adapter handed to the selection view.
        accountTypeAdapter = new StringOptionsAdapter();
        accountTypeAdapter.options = Arrays.asList(getResources().getStringArray(R.array.payment_account_type_selector));
        accountTypeAdapter.refresh();
        accountTypeSelectionView.setAdapter(accountTypeAdapter);

        // Each checked item is pushed to the presenter right away, which is why submit receives no
        // account type.
        accountTypeSelectionView.setOnItemCheckedListener(item -> presenter.setAccountType(item));

        // Attached after every view field is bound, so presenter calls into this view find the
        // fields set.
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached after the base teardown, pairing with the attach at the end of onCreate.
        presenter.detachView();
    }

    @Override
    public void showNameError(boolean validate, String errorMessage) {
        applyValidation(validate, errorMessage, accountNameField, accountNameLayout);
    }

    @Override
    public void showAccountNumberError(boolean validate, String errorMessage) {
        applyValidation(validate, errorMessage, accountNumberField, accountNumberLayout);
    }

    /**
     * INVISIBLE rather than GONE keeps the message's space in the layout, so the form does not
     * shift when the error toggles.
     */
    @Override
    public void showAccountTypeError(boolean show) {
        accountTypeErrorView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showRoutingNumberError(boolean validate, String errorMessage) {
        applyValidation(validate, errorMessage, routingNumberField, routingNumberLayout);
    }

    @Override
    public void showErrorMessage(String error) {
        UiHelper.showError(rootView, error);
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
        // The dialog's retry action calls submitForm again, which rereads the fields, so any edits
        // made in the meantime are what gets submitted.
        AlertDialogHelper.getNoInternetActionDialog(this, this::submitForm).show();
    }

    @Override
    public void showFailure() {
        UiHelper.showSomethingWrong(rootView);
    }

    @Override
    public void onSuccess() {
        // Closes the screen without setting a result.
        finish();
    }

    /**
     * Hides the keyboard first, then passes the raw text of the three fields in name, account
     * number, routing number order. No checks happen here.
     */
    public final void submitForm() {
        DeviceUtils.clearFocusAndHideKeyboard(this);
        presenter.submit(accountNameField.getText().toString(),
                accountNumberField.getText().toString(),
                routingNumberField.getText().toString());
    }

    /**
     * A validate value of true means the field passed: black text and no error. False shows
     * errorMessage on the layout and turns the text red. For example,
     * showRoutingNumberError(false, msg) puts msg under the routing number layout and colors that
     * field red.
     */
    public final void applyValidation(boolean validate, String errorMessage, EditText editText, TextInputLayout layout) {
        if (validate) {
            editText.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.black));
            layout.setError(null);
        } else {
            layout.setError(errorMessage);
            editText.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.red));
        }
    }
}
