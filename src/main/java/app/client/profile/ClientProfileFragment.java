/*
 * Renders the client profile screen: it inflates the layout, binds its views and click handlers,
 * and forwards user actions to a presenter that calls back through the ClientProfileView methods.
 * inject builds the presenter from the app component's providers. onActivityCreated then attaches
 * this fragment to the presenter and loads the profile, onResume asks it to refresh, and
 * onDestroyView detaches it. Most open* methods start another screen from the host activity, while
 * openProfessionalMain first fades the root out, then starts the professional main screen and
 * finishes the host activity. Banners and labels are shown or hidden from the presenter's
 * callbacks, and the banner for a finished profile fades itself out after a few seconds.
 */
package app.client.profile;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.core.content.ContextCompat;

import com.daltavik.Daltavik.ui.client.profile.billing.ClientBillingActivity;
import com.daltavik.Daltavik.ui.client.profile.email.EmailChangeActivity;
import com.daltavik.Daltavik.ui.client.profile.essentials.ClientEssentialsActivity;
import com.daltavik.Daltavik.ui.client.profile.listBusiness.ClientListBusinessActivity;
import com.daltavik.Daltavik.ui.client.profile.password.PasswordChangeActivity;
import com.daltavik.Daltavik.ui.feedback.SendFeedbackActivity;
import com.daltavik.Daltavik.ui.professional.ProfessionalMainActivity;
import com.daltavik.Daltavik.ui.shareapp.ShareAppActivity;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.profile.ProfileStatus;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.utils.animation.AnimationListenerAdapter;
import com.daltavik.daltavik.R;

import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.client.AppointmentRepositoryFactory;
import app.di.client.ProfileModule;
import app.di.client.ScheduleRepositoryFactory;
import app.ui.base.BaseInjectFragment;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ClientProfileFragment extends BaseInjectFragment implements ClientProfileView {

    /**
     * View references assigned in onCreateView; they are null before it runs, so presenter
     * callbacks that touch them must come after it.
     */
    public TextView titleText;
    public TextView discountText;
    public View businessView;
    public TextView uploadPhotoLabel;
    public View listBusinessContainer;
    public View fingerprintContainer;
    public SwitchCompat fingerprintSwitch;
    public View billingContainer;
    public View shareAppContainer;
    public TextView appVersionText;
    public View clientLabel;
    public TextView profileCompletionLabel;

    /**
     * Read from the "has_animation" argument in onActivityCreated; when true the root view fades
     * in once the activity is created.
     */
    public boolean hasAnimation;

    // Injected members
    public ClientProfilePresenter presenter;

    /**
     * Stores the animation choice in the arguments Bundle, which Android keeps when it recreates
     * the fragment, unlike a constructor parameter.
     */
    public static ClientProfileFragment newInstance(boolean hasAnimation) {

        Bundle args = new Bundle();
        args.putBoolean("has_animation", hasAnimation);

        ClientProfileFragment fragment = new ClientProfileFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Expects arguments set by newInstance; a fragment built another way has null arguments
        // here.
        hasAnimation = getArguments().getBoolean("has_animation", false);

        // Attach comes before loadProfile because loadProfile calls getView() on the presenter
        // without a null check; the view fields it writes were set in onCreateView, which runs
        // before this method.
        presenter.attachView(this);

        presenter.loadProfile();

        // The resource format string receives two arguments, the app name and the version string.
        appVersionText.setText(String.format(Locale.getDefault(), getResources().getString(R.string.profile_label_app_version),
                                             getResources().getString(R.string.app_name), "2.0.4.248"));

        if(hasAnimation) {

            // Fades the root view in; the matching fade-out runs in openProfessionalMain before
            // the screen switch.
            Animator animator = AnimatorInflater.loadAnimator(getContext(), R.animator.anim_fade_in);
            animator.setTarget(getRootView());
            animator.start();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_client_profile, container, false);

        titleText = v.findViewById(R.id.tv_title);
        discountText = v.findViewById(R.id.tv_discount);
        businessView = v.findViewById(R.id.business_view);
        uploadPhotoLabel = v.findViewById(R.id.tv_upload_photo_label);
        listBusinessContainer = v.findViewById(R.id.list_business_container);
        fingerprintContainer = v.findViewById(R.id.fingerprint_container);
        fingerprintSwitch = v.findViewById(R.id.fingerprint_switch);
        billingContainer = v.findViewById(R.id.billing_container);
        shareAppContainer = v.findViewById(R.id.share_app_container);
        appVersionText = v.findViewById(R.id.tv_app_version);
        clientLabel = v.findViewById(R.id.tv_client_label);
        profileCompletionLabel = v.findViewById(R.id.tv_profile_completion_label);

        // Both user taps and setChecked calls from setFingerprintState that change the state reach
        // the presenter through this listener.
        fingerprintSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

            onFingerprintToggled(isChecked);
        });

        v.findViewById(R.id.business_view).setOnClickListener((v1) -> {

            openProfessionalMain();
        });

        v.findViewById(R.id.essentials).setOnClickListener((v1) -> {

            openEssentials();
        });

        v.findViewById(R.id.password_change).setOnClickListener((v1) -> {

            openPasswordChange();
        });

        v.findViewById(R.id.email_change).setOnClickListener((v1) -> {

            openEmailChange();
        });

        v.findViewById(R.id.billing).setOnClickListener((v1) -> {

            openBilling();
        });

        v.findViewById(R.id.list_business).setOnClickListener((v1) -> {

            openListBusiness();
        });

        v.findViewById(R.id.send_feedback).setOnClickListener((v1) -> {

            openSendFeedback();
        });

        v.findViewById(R.id.share_app).setOnClickListener((v1) -> {

            openShareApp();
        });

        // Log out asks for confirmation first; the presenter is called only if the dialog's
        // confirm action runs.
        v.findViewById(R.id.log_out).setOnClickListener((v1) -> {

            confirmLogOut();
        });

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaching unregisters the presenter from the event bus, so bus events after the view is
        // destroyed no longer reach this fragment's views.
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first one after onActivityCreated;
        // the presenter only refreshes for users who can manage a business.
        presenter.refresh();
    }

    @Override
    public void inject(FeatureScopeMarker featureScope) {

        // The feature scope is cast to the concrete component to reach its provider fields; any
        // other FeatureScopeMarker throws ClassCastException.
        AppComponentImpl component = (AppComponentImpl) featureScope;
        ProfileModule module = new ProfileModule(this);

        // DoubleCheck.provider memoizes the wrapped factory, so every get() on it returns the same
        // instance; this provider is handed to the presenter factory as its profile source.
        Provider profileSourceProvider = DoubleCheck.provider(new ScheduleRepositoryFactory(module,
                component.onboardingRepositoryProvider, component.paymentSourceRepositoryProvider,
                component.networkSchedulerProvider));

        // get() is called straight away, so the presenter exists before onCreateView and
        // onActivityCreated use it.
        presenter = (ClientProfilePresenter) DoubleCheck.provider(new AppointmentRepositoryFactory(module,
                component.eventBusProvider, profileSourceProvider, component.actionSetProvider,
                component.userPreferencesProvider, component.keystoreCipherProvider,
                component.preferencesStorageProvider, component.featureFlagRepositoryProvider,
                component.networkConnectionWrapperProvider, component.observeSchedulerProvider)).get();
    }

    @Override
    public void showPasswordChanged() {

        // Success, error and no-internet messages are all shown against the root view through
        // UiHelper.
        UiHelper.showSuccess(getRootView(), getResources().getString(R.string.profile_message_password_changed));
    }

    @Override
    public void setBillingVisible(boolean visible) {

        // GONE rather than INVISIBLE, so a hidden billing row takes no space in the layout.
        billingContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPersonalInfoChanged() {

        UiHelper.showSuccess(getRootView(), getResources().getString(R.string.profile_message_personal_info_changed));
    }

    @Override
    public void showDiscount(float total) {

        // Shows two decimals after a dollar sign, e.g. 12.5 becomes $12.50; Locale.getDefault()
        // picks the decimal separator, so some locales show $12,50.
        discountText.setText(String.format(Locale.getDefault(), "$%.2f", total));
        discountText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideClientLabel() {

        clientLabel.setVisibility(View.GONE);
    }

    @Override
    public void setShareAppHidden(boolean hidden) {

        // true hides the entry.
        shareAppContainer.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showProfileCompleted() {

        profileCompletionLabel.setVisibility(View.VISIBLE);
        profileCompletionLabel.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.light_green));
        profileCompletionLabel.setText(R.string.profile_message_completed_profile);

        // Alpha goes from 1 to 0 over one second, starting five seconds after the call, so the
        // banner stays readable for about six seconds in total.
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(TimeUnit.SECONDS.toMillis(1));
        fadeOut.setStartOffset(TimeUnit.SECONDS.toMillis(5));
        fadeOut.setAnimationListener(new AnimationListenerAdapter() {

            @Override
            public void onAnimationEnd(Animation animation) {

                // Without fillAfter the view returns to full opacity when the animation ends, so
                // it is set to GONE here to keep it off screen.
                profileCompletionLabel.setVisibility(View.GONE);
            }
        });

        profileCompletionLabel.startAnimation(fadeOut);
    }

    @Override
    public void hideUploadPhotoLabel() {

        uploadPhotoLabel.setVisibility(View.GONE);
    }

    @Override
    public void setUploadPhotoLabelStatus(int status) {

        uploadPhotoLabel.setVisibility(View.VISIBLE);
        // PARTIALLY_COMPLETE gets the orange background; every other status gets red.
        uploadPhotoLabel.setBackground(ContextCompat.getDrawable(getContext(), ProfileStatus.valueOf(status) ==
                                ProfileStatus.PARTIALLY_COMPLETE ? R.drawable.bg_rounded_corners_label_orange : R.drawable.bg_rounded_corners_label_red));
    }

    public final void openEmailChange() {

        EmailChangeActivity.start(getActivity());
    }

    @Override
    public void showLinkSentToEmail() {

        UiHelper.showSuccess(getRootView(), getResources().getString(R.string.profile_message_link_sent_to_email));
    }

    public final void openPasswordChange() {

        PasswordChangeActivity.start(getActivity());
    }

    public final void onFingerprintToggled(boolean isChecked) {

        presenter.setFingerprintAuth(isChecked);
    }

    public final void openListBusiness() {

        ClientListBusinessActivity.start(getActivity());
    }

    public final void confirmLogOut() {

        AlertDialogHelper.getConformationDialog(getContext(), getString(R.string.common_log_out_conformation_message),
                                           () -> presenter.logOut()).show();
    }

    @Override
    public void showFeedbackSent() {

        UiHelper.showSuccess(getRootView(), getResources().getString(R.string.profile_label_message_sent));
    }

    @Override
    public void setClientLabelStatus(int status) {

        clientLabel.setVisibility(View.VISIBLE);
        clientLabel.setBackground(ContextCompat.getDrawable(getContext(), ProfileStatus.valueOf(status) ==
                                ProfileStatus.PARTIALLY_COMPLETE ? R.drawable.bg_rounded_corners_label_orange : R.drawable.bg_rounded_corners_label_red));
    }

    public final void openProfessionalMain() {

        // Clears the presenter's pending flag before the screen switch starts.
        presenter.resetProfileState();

        Animator anim = AnimatorInflater.loadAnimator(getActivity(), R.animator.anim_fade_out);
        anim.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {

                // Runs only after the fade-out ends, so the new screen starts once the root is
                // invisible; finish() removes this host activity, so back does not return to the
                // client profile.
                ProfessionalMainActivity.IntentBuilder builder = new ProfessionalMainActivity.IntentBuilder(getActivity());
                builder.withAnimation = true;
                builder.profileChanging = true;
                builder.start();
                getActivity().finish();
            }
        });

        anim.setTarget(getRootView());
        anim.start();
    }

    public final void openSendFeedback() {

        SendFeedbackActivity.start(getActivity());
    }

    @Override
    public void showNoInternet() {

        UiHelper.showNoInternet(getRootView());
    }

    public final void openShareApp() {

        ShareAppActivity.start(getActivity(), 11001);
    }

    public final void openBilling() {

        ClientBillingActivity.start(getActivity());
    }

    public final void openEssentials() {

        ClientEssentialsActivity.start(getActivity());
    }

    @Override
    public void showError() {

        UiHelper.showSomethingWrong(getRootView());
    }

    @Override
    public void showIncompleteProfile() {

        // Unlike showProfileCompleted, the incomplete and partial banners do not fade; they stay
        // until another status call replaces them.
        profileCompletionLabel.setVisibility(View.VISIBLE);
        profileCompletionLabel.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.light_red));
        profileCompletionLabel.setText(R.string.profile_message_incomplete_profile);
    }

    @Override
    public void hideDiscount() {

        discountText.setVisibility(View.GONE);
    }

    @Override
    public void showPartiallyCompleted() {

        profileCompletionLabel.setVisibility(View.VISIBLE);
        profileCompletionLabel.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.light_orange));
        profileCompletionLabel.setText(R.string.profile_message_partially_completed_profile);
    }

    @Override
    public void setProfileHeader(String fullname, boolean isProfessional) {

        titleText.setText(fullname);
        // Professionals see the business entry and not the list-business entry; everyone else sees
        // the reverse.
        businessView.setVisibility(isProfessional ? View.VISIBLE : View.GONE);
        listBusinessContainer.setVisibility(isProfessional ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setFingerprintState(boolean isAvailable, boolean isEnabled) {

        fingerprintContainer.setVisibility(isAvailable ? View.VISIBLE : View.GONE);
        // setChecked fires the switch listener when the value changes, so this also calls
        // presenter.setFingerprintAuth(isEnabled).
        fingerprintSwitch.setChecked(isEnabled);
    }
}
