/*
 * Provides a form for changing the account email, with a current-email field, a new-email input
 * and a password input. onCreate binds the views, attaches itself to the EmailChangePresenter
 * built in injectDependencies, and calls resendVerification on it. The no-internet dialog retries
 * that same call. The change button hides the keyboard and passes the trimmed email and the raw
 * password to changeEmail. The EmailChangeView methods show progress, per-field validation errors,
 * the current email and error messages, and close the screen on onEmailChangeFailed.
 */
package com.daltavik.Daltavik.ui.client.profile.email;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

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

import app.ui.base.BaseInjectActivity;
import app.data.repository.AccountRepository;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.client.EmailChangeViewModelFactory;
import app.di.client.EmailChangeModule;
import app.di.client.EmailChangeFactory;
import app.account.email.EmailChangePresenter;
import app.account.email.EmailChangeView;
import app.core.network.AddressFormFragment;
import education.filter.EducationFilterFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import education.share.ShareClassFragment;
import app.core.storage.PhotoCropDialog;
import dagger.internal.DaggerCollections;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class EmailChangeActivity extends BaseInjectActivity implements EmailChangeView {

    public static void start(Activity activity) {
        common.util.ViewUtils.startWithTransition(activity, EmailChangeActivity.class, R.anim.animation1, R.anim.animation2);
    }


    /**
     * Set in injectDependencies and used from onCreate through onDestroy. It must be non-null
     * before onCreate calls attachView.
     */
    public EmailChangePresenter presenter;

    // Builds the presenter and the fragment injector from the app component.
    @Override
    public void injectDependencies(FeatureScopeMarker component) {
        // The cast throws ClassCastException for any component that is not an AppComponentImpl.
        // The presenter factory receives the interactor provider plus event bus, connectivity,
        // validator and scheduler providers, and the interactor and presenter providers are
        // memoized by DoubleCheck.
        AppComponentImpl appComponent = (AppComponentImpl) component;
        EmailChangeModule module = new EmailChangeModule(this);
        Provider<AccountRepository> repositoryProvider = appComponent.accountRepositoryProvider;
        Provider interactorProvider = DoubleCheck.provider(new EmailChangeFactory(module, repositoryProvider));
        AppComponentImpl.ValidatorProvider validatorProvider = appComponent.validatorProvider;
        AppComponentImpl.ConnectivityProvider connectivityProvider = appComponent.connectivityProvider;
        AppComponentImpl.EventBusProvider eventBusProvider = appComponent.eventBusProvider;
        AppComponentImpl.SchedulersProvider schedulersProvider = appComponent.schedulersProvider;
        Provider presenterProvider = DoubleCheck.provider(new EmailChangeViewModelFactory(module, interactorProvider,
                eventBusProvider, connectivityProvider, validatorProvider, schedulersProvider));
        // Nine fragment classes are keyed to their injector providers and made read-only for
        // DispatchingAndroidInjector. No string keys are registered.
        HashMap map = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        map.put(OnLocationFormFragment.class, appComponent.onLocationFormFragmentInjectorProvider);
        map.put(DaltavikAddressFormFragment.class, appComponent.daltavikAddressFormFragmentInjectorProvider);
        map.put(DarkDaltavikAddressFormFragment.class, appComponent.darkDaltavikAddressFormFragmentInjectorProvider);
        map.put(AddressFormFragment.class, appComponent.addressFormFragmentInjectorProvider);
        map.put(EducationFilterFragment.class, appComponent.educationFilterFragmentInjectorProvider);
        map.put(TeachClassesFragment.class, appComponent.teachClassesFragmentInjectorProvider);
        map.put(LearnClassesFragment.class, appComponent.learnClassesFragmentInjectorProvider);
        map.put(ShareClassFragment.class, appComponent.shareClassFragmentInjectorProvider);
        map.put(PhotoCropDialog.class, appComponent.photoCropDialogInjectorProvider);
        Map classKeyedInjectors = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        Map stringKeyedInjectors = Collections.emptyMap();
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyedInjectors, stringKeyedInjectors);
        // This is the only get() on presenterProvider, so the presenter is created here.
        presenter = (EmailChangePresenter) presenterProvider.get();
    }


    public TextView titleView;
    public EditText emailView;
    /**
     * Each input is paired with the TextInputLayout that displays its validation error.
     */
    public ClearableEditText newEmailInput;
    public ClearableEditText passwordInput;
    public TextInputLayout newEmailLayout;
    public TextInputLayout passwordLayout;
    public ProgressView progressView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_change);

        Toolbar toolbar = findViewById(R.id.toolbar);
        initActionBar(toolbar);

        titleView = findViewById(R.id.tv_title);
        emailView = findViewById(R.id.et_email);
        newEmailInput = findViewById(R.id.et_new_email);
        passwordInput = findViewById(R.id.et_password);
        newEmailLayout = findViewById(R.id.til_new_email);
        passwordLayout = findViewById(R.id.til_password);
        progressView = findViewById(R.id.progress_view);
        // A click on this button runs submitEmailChange, which is the only path in this screen to
        // presenter.changeEmail.
        findViewById(R.id.btn_change).setOnClickListener(v -> submitEmailChange());

        titleView.setText(R.string.email_change_label_email_change);

        // The view is attached before resendVerification, so anything the presenter reports has a
        // view to reach.
        presenter.attachView(this);

        presenter.resendVerification();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    public final void submitEmailChange() {
        // The keyboard is hidden and focus cleared before the field values are read.
        DeviceUtils.clearFocusAndHideKeyboard(this);
        String email = newEmailInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        presenter.changeEmail(email, password);
    }

    @Override
    public void onEmailChangeFailed() {
        // Any failure the presenter reports through this callback closes the screen rather than
        // leaving the form open.
        finish();
    }

    @Override
    public void showNoInternetDialog() {
        // The retry reruns resendVerification, the call made at start-up, not changeEmail.
        AlertDialogHelper.getNoInternetActionDialog(this, () -> presenter.resendVerification()).show();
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
    public void setEmailValidation(boolean isValid, String errorText) {
        newEmailInput.setValidated(isValid);
        // Passing null clears the layout's message, so errorText appears only while the field is
        // invalid.
        newEmailLayout.setError(isValid? null : errorText);
    }

    @Override
    public void setPasswordValidation(boolean isValid, String errorText) {
        passwordInput.setValidated(isValid);
        // Works the same way as the email field: a valid password clears the error, and an invalid
        // one shows errorText.
        passwordLayout.setError(isValid? null : errorText);
    }

    @Override
    public void showMessage(String email) {
        // Puts the given email into the current-email field, then hands each input its layout
        // through setEnabledInputLayout.
        emailView.setText(email);
        newEmailInput.setEnabledInputLayout(newEmailLayout);
        passwordInput.setEnabledInputLayout(passwordLayout);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        UiHelper.showError(rootView, errorMessage);
    }
}
