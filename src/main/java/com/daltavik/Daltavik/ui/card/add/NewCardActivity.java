/*
 * Screen for adding a payment card. It builds its CardZipPresenter by hand from the app component,
 * collects card number, expiry date, CVC and ZIP, and submits them together with a mode taken from
 * the launching intent. ZIP is validated on each keystroke. The card number listener sets the CVC
 * length from the string it reports, and the expiry field gets its own text listener. The
 * presenter answers through the CardZipView methods; on success the screen returns RESULT_OK to
 * the activity that started it. The presenter is attached in onCreate right after the extras are
 * read and detached in onDestroy.
 */
package com.daltavik.Daltavik.ui.card.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.daltavik.core.base.listeners.OnTextChangeListener;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.listeners.CardNumberTextChangedListener;
import com.daltavik.core.ui.listeners.ExpiryDateTextChangedListener;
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
import app.di.card.CardValidationFactory;
import app.di.card.NewCardModule;
import app.di.card.NewCardFactory;
import app.ui.base.BaseInjectActivity;
import app.ui.cardzip.CardZipPresenter;
import app.ui.cardzip.CardZipView;
import app.core.network.AddressFormFragment;
import education.filter.EducationFilterFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import app.core.storage.PhotoCropDialog;
import dagger.internal.DaggerCollections;
import com.stripe.android.Stripe;
import dagger.internal.DoubleCheck;
import education.share.ShareClassFragment;
import app.payments.repository.AddressSource;
import app.payments.repository.PaymentSourceCreator;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class NewCardActivity extends BaseInjectActivity implements CardZipView {

    public CardZipPresenter presenter;
    public TextView titleView;
    public View bookErrorMessageView;

    public TextInputLayout cardNumberLayout;
    public ClearableEditText cardNumberField;
    public ClearableEditText expiryDateField;
    public TextInputLayout expiryDateLayout;
    public ClearableEditText cvcField;
    public TextInputLayout cvcLayout;
    public ClearableEditText zipField;
    public TextInputLayout zipLayout;

    public ProgressView progressView;

    /**
     * Read from the "mode" extra and passed unchanged to submitCard; this class never interprets
     * it.
     */
    public int mode;
    /**
     * Taken from the "book_error" extra. When it is true, the book error message view is visible.
     */
    public boolean bookError;

    /**
     * A plain start still goes through startForResult with bookError false, so every launch uses
     * the same result path.
     */
    public static void start(Activity activity, int mode) {
        startForResult(activity, mode, false);
    }

    /**
     * Both extras are always written. 16000 is the request code the calling activity sees in
     * onActivityResult, together with the RESULT_OK set on success.
     */
    public static void startForResult(Activity activity, int mode, boolean bookError) {
        Intent intent = new Intent(activity, NewCardActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("book_error", bookError);

        activity.startActivityForResult(intent, 16000);
        activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    /**
     * Builds the graph the same way as the bank account screen but with the card factories.
     * NewCardFactory gets the payment client and address source, and CardValidationFactory builds
     * the presenter on top of it with the shared Stripe, network, validation-holder and scheduler
     * providers.
     */
    @Override
    public void injectComponent(FeatureScopeMarker marker) {
        AppComponentImpl component = (AppComponentImpl) marker;
        NewCardModule module = new NewCardModule(this);
        Provider<PaymentSourceCreator> paymentClientProvider = component.paymentClientProvider;
        Provider<AddressSource> addressSourceProvider = component.addressSourceProvider;
        Provider cardValidationProvider = DoubleCheck.provider(new NewCardFactory(module, paymentClientProvider, addressSourceProvider));
        Provider<Stripe> sharedDependencyProvider = component.sharedDependencyProvider;
        Provider<NetworkConnectionWrapper> networkStateProvider = component.networkConnectionWrapperProvider;
        Provider<ErrorValidationHolder> schedulersProvider = component.errorValidationHolderProvider;
        Provider<Scheduler> errorHandlerProvider = component.schedulerProvider;
        Provider presenterProvider = DoubleCheck.provider(new CardValidationFactory(module, cardValidationProvider,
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
        // Nine keys are always present, so the unmodifiable copy is what the injector receives.
        Map classKeyMap = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        Map stringKeyMap = Collections.emptyMap();
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyMap, stringKeyMap);
        // One presenter instance per activity, fetched once from the memoized provider.
        presenter = (CardZipPresenter) presenterProvider.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_card);
        initActionBar(findViewById(R.id.toolbar));

        // Requires the launching intent to carry extras, which both static starters always add. A
        // missing "book_error" defaults to false.
        mode = getIntent().getExtras().getInt("mode");
        bookError = getIntent().getExtras().getBoolean("book_error", false);
        presenter.attachView(this);

        titleView = findViewById(R.id.tv_title);
        bookErrorMessageView = findViewById(R.id.tv_book_error_message);
        cardNumberLayout = findViewById(R.id.til_card_number);
        cardNumberField = findViewById(R.id.et_card_number);
        expiryDateLayout = findViewById(R.id.til_expiry_date);
        expiryDateField = findViewById(R.id.et_expiry_date);
        cvcLayout = findViewById(R.id.til_cvc);
        cvcField = findViewById(R.id.et_cvc);
        zipLayout = findViewById(R.id.til_zip);
        zipField = findViewById(R.id.et_zip);
        progressView = findViewById(R.id.progress_view);

        // The IME done action on the ZIP field submits the form, the same as the save button.
        zipField.setOnEditorActionListener((v, actionId, event) -> onEditorAction(actionId));
        findViewById(R.id.btn_save).setOnClickListener(v -> submitForm());

        titleView.setText(getResources().getString(R.string.profile_label_add_new_card));
        // GONE removes the message's space entirely when there was no booking error.
        bookErrorMessageView.setVisibility(bookError ? View.VISIBLE : View.GONE);

        cardNumberField.setEnabledInputLayout(cardNumberLayout);
        expiryDateField.setEnabledInputLayout(expiryDateLayout);
        cvcField.setEnabledInputLayout(cvcLayout);
        zipField.setEnabledInputLayout(zipLayout);

        // The card number listener reports a string. For "American Express" the CVC field is
        // limited to 4 characters; for anything else it is limited to 3. The filter array is
        // replaced, not added to, so each report overrides the previous limit: reporting "American
        // Express" and then another value drops the limit from 4 to 3.
        cardNumberField.addTextChangedListener(new CardNumberTextChangedListener(cardNumberField,
                s -> cvcField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(TextUtils.equals(s, "American Express") ? 4 : 3)})));
        expiryDateField.addTextChangedListener(new ExpiryDateTextChangedListener(expiryDateField));

        // Each change sends the whole current ZIP text to presenter.validateZip, so validation
        // runs per keystroke, not only on submit.
        zipField.addTextChangedListener(zipTextWatcher);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void showCardNumberError(boolean validate) {
        cvcField.setValidated(validate);
        cvcLayout.setError(validate ? null : getString(R.string.edit_text_error_cvc_not_valid));
    }

    @Override
    public void showDateError(boolean validate) {
        expiryDateField.setValidated(validate);
        expiryDateLayout.setError(validate ? null : getString(R.string.edit_text_error_expiry_date_not_valid));
    }

    @Override
    public void showExpiryError(boolean validate) {
        cardNumberField.setValidated(validate);
        cardNumberLayout.setError(validate ? null : getString(R.string.edit_text_error_card_number_not_valid));
    }

    /**
     * Follows the same pattern as the other error methods: true clears the layout error and false
     * shows a message. Here the message is supplied by the presenter rather than taken from a
     * string resource.
     */
    @Override
    public void showZipError(boolean validate, String addressString) {
        zipField.setValidated(validate);
        zipLayout.setError(validate ? null : addressString);
    }

    /**
     * Reads the presenter field at each text change rather than when the watcher is created.
     */
    public OnTextChangeListener zipTextWatcher = new OnTextChangeListener() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            presenter.validateZip(s.toString());
        }
    };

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
        // Retrying reruns submitForm, which rereads all four fields and the mode.
        AlertDialogHelper.getNoInternetActionDialog(this, this::submitForm).show();
    }

    @Override
    public void showFailure() {
        UiHelper.showSomethingWrong(rootView);
    }

    @Override
    public void onSuccess() {
        // RESULT_OK is set before finish so the starting activity receives it with request code
        // 16000.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Returns true for every action, so the field consumes all editor actions, not only done.
     */
    public final boolean onEditorAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitForm();
        }
        return true;
    }

    /**
     * Hides the keyboard, then sends the raw text of all four fields plus mode. No checks happen
     * here, so a partly filled form reaches the presenter as it is.
     */
    public final void submitForm() {
        DeviceUtils.clearFocusAndHideKeyboard(this);
        presenter.submitCard(cardNumberField.getText().toString(),
                expiryDateField.getText().toString(),
                cvcField.getText().toString(),
                zipField.getText().toString(),
                mode);
    }
}
