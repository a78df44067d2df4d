/*
 * Drives a password-reset screen. injectComponent builds the reset presenter and a fragment
 * injector map, onCreate binds the views and attaches the activity to the presenter, and the reset
 * button sends the typed email to it. The screen is then steered through the ResetPasswordView
 * callbacks here, covering loading, validation, network, success and failure. injectComponent must
 * run before onCreate reaches attachView, because presenter is assigned only there; onDestroy
 * detaches it again.
 */
package com.daltavik.Daltavik.ui.password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.passwordreset.PasswordResetFactory;
import app.di.passwordreset.PasswordResetModule;
import app.ui.base.BaseInjectActivity;
import app.resetpassword.ResetPasswordPresenter;
import app.resetpassword.ResetPasswordView;
import app.core.network.AddressFormFragment;
import education.filter.EducationFilterFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import education.share.ShareClassFragment;
import app.core.storage.PhotoCropDialog;

import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ClearableEditText;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.utils.DeviceUtils;
import com.daltavik.daltavik.R;
import com.google.android.material.textfield.TextInputLayout;

import dagger.internal.DaggerCollections;

import javax.inject.Provider;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PasswordResetActivity extends BaseInjectActivity implements ResetPasswordView {

    public View backgroundView;

    public ClearableEditText emailField;
    public TextInputLayout emailLayout;

    public ProgressView progressView;

    public TextView titleView;

    public ResetPasswordPresenter presenter;

    public static void start(Activity activity) {

        Intent intent = new Intent(activity, PasswordResetActivity.class);
        activity.startActivity(intent);

        // Called right after startActivity so the custom enter and exit animations replace the
        // default transition for this launch.
        activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    @Override
    public void injectComponent(@NonNull FeatureScopeMarker component) {
        AppComponentImpl appComponent = (AppComponentImpl) component;
        PasswordResetModule module = new PasswordResetModule(this);
        // DoubleCheck wraps the factory so that every get() on this provider returns one cached
        // instance; get() is called once here, at the end of the method.
        Provider presenterProvider = dagger.internal.DoubleCheck.provider(new PasswordResetFactory(module,
                appComponent.authRepositoryProvider,
                appComponent.emailValidatorProvider,
                appComponent.networkCheckerProvider,
                appComponent.mainSchedulerProvider));

        // Injector factories for the fragments this activity can host
        HashMap map = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        map.put(OnLocationFormFragment.class, appComponent.onLocationFormFragmentInjectorProvider);
        map.put(DaltavikAddressFormFragment.class, appComponent.lightAddressFormFragmentInjectorProvider);
        map.put(DarkDaltavikAddressFormFragment.class, appComponent.darkAddressFormFragmentInjectorProvider);
        map.put(AddressFormFragment.class, appComponent.addressFormFragmentInjectorProvider);
        map.put(EducationFilterFragment.class, appComponent.educationFilterFragmentInjectorProvider);
        map.put(TeachClassesFragment.class, appComponent.teachClassesFragmentInjectorProvider);
        map.put(LearnClassesFragment.class, appComponent.learnClassesFragmentInjectorProvider);
        map.put(ShareClassFragment.class, appComponent.shareClassFragmentInjectorProvider);
        map.put(PhotoCropDialog.class, appComponent.photoCropDialogInjectorProvider);
        // The map holds nine entries here, so the unmodifiable branch is taken; the empty-map
        // branch matters only for a map with no entries. The linked map keeps insertion order.
        Map map1 = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        Map map2 = Collections.emptyMap();
        // The second argument, the string-keyed factory map, is left empty, so lookups go through
        // the class-keyed map alone.
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(map1, map2);
        presenter = (ResetPasswordPresenter) presenterProvider.get();
    }

    public final void submitResetPassword() {

        // Focus is cleared and the keyboard hidden before the request is made, so no field is left
        // in edit mode.
        if (getCurrentFocus() != null) {
            getCurrentFocus().clearFocus();
        }

        DeviceUtils.hideKeyboard(this);

        // The raw text goes to the presenter untrimmed; this activity does no checking of its own.
        String email = emailField.getEditableText().toString();

        presenter.resetPassword(email);
    }

    @Override
    public void showErrorMessage(String message) {
        UiHelper.showError(rootView, message);
    }

    @Override
    public void showNoNetwork() {
        UiHelper.showNoInternet(rootView);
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
    public void showResetFailed() {
        UiHelper.showSomethingWrong(rootView);
    }

    @Override
    public void showResetSuccess() {

        String text = getString(R.string.reset_password_label_new_link_sent);
        UiHelper.showSuccess(rootView, text);
    }

    @Override
    public void showEmailValidation(boolean isValid, String errorMessage) {
        emailField.setValidated(isValid);
        // A null error clears the layout's error text, so a valid address removes any earlier
        // message.
        emailLayout.setError(isValid ? null : errorMessage);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);

        Toolbar toolbar = findViewById(R.id.toolbar);

        initActionBar(toolbar);

        backgroundView = findViewById(R.id.background_view);

        titleView = findViewById(R.id.tv_title);
        emailField = findViewById(R.id.edt_reset_email);
        emailLayout = findViewById(R.id.text_input_layout_log_in_email);
        progressView = findViewById(R.id.progress_view);

        View resetButton = findViewById(R.id.btn_reset_password);
        resetButton.setOnClickListener(view -> submitResetPassword());

        titleView.setText(R.string.reset_password_label_reset_password);

        UiHelper.changeBackgroundToWhite(backgroundView);

        emailField.setEnabledInputLayout(emailLayout);

        // Attaching comes last so that every view the callbacks touch has been looked up before
        // the presenter can call them.
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaching drops the presenter's link to the destroyed activity.
        presenter.detachView();
    }
}
