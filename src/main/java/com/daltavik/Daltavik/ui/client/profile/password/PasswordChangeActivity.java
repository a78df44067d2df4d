/*
 * Screen where the user enters the current password and a new one twice, then asks the presenter
 * to change it. injectDependencies builds the presenter and the fragment injector from the app
 * component. onCreate binds the views, wires the change button to submitPasswordChange and
 * attaches this activity as the presenter's view. The presenter answers through the
 * ChangePasswordView callbacks: progress, per-field errors, a mismatch or general message on
 * rootView, a retry dialog when offline, and finish() once the change succeeds.
 */
package com.daltavik.Daltavik.ui.client.profile.password;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import app.data.repository.AccountRepository;
import app.di.FeatureScopeMarker;
import app.di.AppComponentImpl;
import app.di.client.PasswordModule;
import app.di.client.PasswordFactory;
import app.di.client.BookingPresenterFactory;
import app.ui.base.BaseInjectActivity;
import app.ui.password.ChangePasswordPresenter;
import app.ui.password.ChangePasswordView;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.core.network.AddressFormFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import education.filter.EducationFilterFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import education.share.ShareClassFragment;
import com.daltavik.core.ui.widgets.ClearableEditText;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.utils.DeviceUtils;
import app.core.storage.PhotoCropDialog;
import com.daltavik.daltavik.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PasswordChangeActivity extends BaseInjectActivity implements ChangePasswordView {

    /**
     * These views are looked up in onCreate and stay null until then, so the error and progress
     * callbacks depend on onCreate having bound them.
     */
    public TextView titleView;
    public ClearableEditText oldPasswordField;
    public ClearableEditText newPasswordField;
    public ClearableEditText repeatPasswordField;
    public TextInputLayout oldPasswordLayout;
    public TextInputLayout newPasswordLayout;
    public TextInputLayout repeatPasswordLayout;
    public ProgressView progressView;

    /**
     * Set in injectDependencies and attached in onCreate; both the submit path and every view
     * callback go through this one instance.
     */
    public ChangePasswordPresenter presenter;

    /**
     * Opens this screen from the given activity with the two transition animations and no intent
     * extras.
     */
    public static void start(Activity activity) {
        common.util.ViewUtils.startWithTransition(activity, PasswordChangeActivity.class, R.anim.animation1, R.anim.animation2);
    }

    // Builds the presenter and the fragment injectors of this screen by hand.
    @Override
    public void injectDependencies(FeatureScopeMarker component) {
        // The component must be an AppComponentImpl or the cast throws ClassCastException; a null
        // one passes the cast and is stopped by the check below before any provider field is read.
        AppComponentImpl appComponent = (AppComponentImpl) component;
        if (appComponent == null) {
            throw new NullPointerException();
        }
        // The module is built around this activity and is passed to both factories below.
        PasswordModule module = new PasswordModule(this);
        javax.inject.Provider<AccountRepository> accountRepositoryProvider = appComponent.accountRepositoryProvider;
        // DoubleCheck makes the first get() create the object and later calls return that same
        // instance, so the presenter factory, which receives this provider, works with one shared
        // interactor.
        javax.inject.Provider interactorProvider = dagger.internal.DoubleCheck.provider(new PasswordFactory(module, accountRepositoryProvider));
        AppComponentImpl.ResourcesProvider resourcesProvider = appComponent.resourcesProvider;
        AppComponentImpl.SchedulersProvider schedulersProvider = appComponent.schedulersProvider;
        AppComponentImpl.ValidatorProvider validatorProvider = appComponent.validatorProvider;
        AppComponentImpl.EventBusProvider eventBusProvider = appComponent.eventBusProvider;
        javax.inject.Provider presenterProvider = dagger.internal.DoubleCheck.provider(new BookingPresenterFactory(module, interactorProvider,
                eventBusProvider, resourcesProvider, validatorProvider, schedulersProvider));
        // Nine fragment types get injectors, matching the expected size passed here.
        HashMap fragmentInjectors = dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        fragmentInjectors.put(OnLocationFormFragment.class, appComponent.onLocationFormFragmentInjectorProvider);
        fragmentInjectors.put(DaltavikAddressFormFragment.class, appComponent.daltavikAddressFormFragmentInjectorProvider);
        fragmentInjectors.put(DarkDaltavikAddressFormFragment.class, appComponent.darkDaltavikAddressFormFragmentInjectorProvider);
        fragmentInjectors.put(AddressFormFragment.class, appComponent.addressFormFragmentInjectorProvider);
        fragmentInjectors.put(EducationFilterFragment.class, appComponent.educationFilterFragmentInjectorProvider);
        fragmentInjectors.put(TeachClassesFragment.class, appComponent.teachClassesFragmentInjectorProvider);
        fragmentInjectors.put(LearnClassesFragment.class, appComponent.learnClassesFragmentInjectorProvider);
        fragmentInjectors.put(ShareClassFragment.class, appComponent.shareClassFragmentInjectorProvider);
        fragmentInjectors.put(PhotoCropDialog.class, appComponent.photoCropDialogInjectorProvider);
        // With nine entries the map is never empty at this point, so the read-only wrapper is the
        // branch taken.
        Map injectors = fragmentInjectors.size() != 0 ? Collections.unmodifiableMap(fragmentInjectors) : Collections.emptyMap();
        Map emptyInjectors = Collections.emptyMap();
        // The second argument is the string-keyed injector map and is left empty, so
        // androidInjector only serves the nine fragment classes above; asking it to inject any
        // other type fails.
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectors, emptyInjectors);
        // Calling get() here builds the presenter, and through its provider the interactor, at
        // once, so presenter is non-null when this method returns.
        presenter = (ChangePasswordPresenter) presenterProvider.get();
    }

    /**
     * Reads the three fields as they are, with no local checks, and leaves validation to the
     * presenter, which reports back through the show*Error and showPasswordsMismatch callbacks.
     * The no-internet dialog reuses this as its retry action, so a retry reads the fields again
     * rather than resending earlier values.
     */
    public final void submitPasswordChange() {
        DeviceUtils.clearFocusAndHideKeyboard(this);
        String oldPassword = oldPasswordField.getText().toString();
        String newPassword = newPasswordField.getText().toString();
        String repeatPassword = repeatPasswordField.getText().toString();

        presenter.changePassword(oldPassword, newPassword, repeatPassword);
    }

    @Override
    public void showNoInternet() {
        AlertDialogHelper.getNoInternetActionDialog(this, this::submitPasswordChange).show();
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
    public void showCurrentPasswordError(boolean show, String errorMessage) {
        // The flag means the field passed: true marks it validated and clears the layout error,
        // false unmarks it and shows errorMessage. The two methods below follow the same rule for
        // their fields.
        oldPasswordField.setValidated(show);
        oldPasswordLayout.setError(show ? null : errorMessage);
    }

    @Override
    public void showRepeatPasswordError(boolean show, String errorMessage) {
        repeatPasswordField.setValidated(show);
        repeatPasswordLayout.setError(show ? null : errorMessage);
    }

    @Override
    public void showNewPasswordError(boolean show, String errorMessage) {
        newPasswordField.setValidated(show);
        newPasswordLayout.setError(show ? null : errorMessage);
    }

    @Override
    public void showPasswordsMismatch() {
        // The mismatch goes to the root view as a message, not to either password field, so the
        // field errors stay as they are.
        UiHelper.showError(rootView, getString(R.string.password_change_error_dont_match));
    }

    @Override
    public void onPasswordChanged() {
        // Success closes the screen without calling setResult.
        finish();
    }

    @Override
    public void showErrorMessage(String message) {
        UiHelper.showError(rootView, message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_change);
        initActionBar(findViewById(R.id.toolbar));

        titleView = findViewById(R.id.tv_title);
        oldPasswordField = findViewById(R.id.ed_old_password);
        newPasswordField = findViewById(R.id.ed_new_password);
        repeatPasswordField = findViewById(R.id.ed_repeat_password);
        oldPasswordLayout = findViewById(R.id.til_old_password);
        newPasswordLayout = findViewById(R.id.til_new_password);
        repeatPasswordLayout = findViewById(R.id.til_repeat_password);
        progressView = findViewById(R.id.progress_view);

        findViewById(R.id.btn_change).setOnClickListener(v -> submitPasswordChange());

        titleView.setText(R.string.password_change_label_password_change);
        oldPasswordField.setEnabledInputLayout(oldPasswordLayout);
        newPasswordField.setEnabledInputLayout(newPasswordLayout);
        repeatPasswordField.setEnabledInputLayout(repeatPasswordLayout);
        oldPasswordField.setPasswordInputType();
        newPasswordField.setPasswordInputType();
        repeatPasswordField.setPasswordInputType();

        // Attached only after every view is bound, so a callback from the presenter finds its
        // fields set; presenter must already have been set by injectDependencies or this throws
        // NullPointerException.
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        presenter.detachView();
    }
}
