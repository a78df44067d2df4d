/*
 * Screen for a professional's profile. onCreateView inflates the layout, caches its widgets in
 * public fields and wires each row's click to a method that starts another activity. inject builds
 * the ProfilePresenter from the app component's providers, and that presenter must be set before
 * onActivityCreated runs, which attaches the fragment and asks for the first load; onResume asks
 * for a refresh each time. The presenter answers through the ProfileView methods, which show, hide
 * or colour per-section badges, switch the completion banner and show messages through UiHelper.
 * onDestroyView detaches the fragment again, pairing with the attach in onActivityCreated.
 */
package app.ui.professional.profile;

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

import androidx.core.content.ContextCompat;

import com.daltavik.Daltavik.ui.client.ClientMainActivity;
import com.daltavik.Daltavik.ui.feedback.SendFeedbackActivity;
import com.daltavik.Daltavik.ui.professional.brands.BrandsActivity;
import com.daltavik.Daltavik.ui.professional.gallery.ProfessionalGalleryActivity;
import com.daltavik.Daltavik.ui.professional.profile.artists.ProfessionalArtistsActivity;
import com.daltavik.Daltavik.ui.professional.profile.getpaid.ProfessionalGetPaidActivity;
import com.daltavik.Daltavik.ui.professional.profile.info.ProfessionalNameLocationActivity;
import com.daltavik.Daltavik.ui.professional.profile.services.ProfessionalServicesActivity;
import com.daltavik.Daltavik.ui.professional.schedule.ProfessionalWorkingHoursActivity;
import com.daltavik.Daltavik.ui.shareapp.ShareAppActivity;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.profile.ProfileStatus;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.utils.animation.AnimationListenerAdapter;
import com.daltavik.education.ui.main.EducationActivity;
import com.daltavik.daltavik.R;

import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.professional.di.SyncModule;
import app.professional.di.SyncRequestFactory;
import app.professional.di.SyncTaskFactory;
import app.ui.base.BaseInjectFragment;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ProfileFragment extends BaseInjectFragment implements ProfileView
{

    /**
     * Read from the "has_animation" argument in onActivityCreated; when true the root view plays a
     * fade-in once.
     */
    public boolean hasAnimation;
    /**
     * Cached in onCreateView so the ProfileView callbacks can change them; they refer to the
     * current view hierarchy only.
     */
    public TextView titleView, profileCompletionLabel, servicesLabel, artistsLabel,
            galleryLabel, brandsLabel, workingHoursLabel, appVersionLabel;
    /**
     * clientLabel is a status badge; the others are whole rows that hidePaymentSections,
     * hideArtistsButton, setEducationVisible and setShareAppHidden hide or show.
     */
    public View clientLabel, artistsView, brandsView, paymentOptionsView, educationView, shareAppView;


    /**
     * Assigned by inject; onActivityCreated, onResume, onDestroyView and the log-out dialog all
     * call it, so a missing injection surfaces as a NullPointerException there.
     */
    public ProfilePresenter presenter;

    /**
     * Keeps the flag in the arguments bundle instead of a field, because arguments are restored
     * when the system recreates the fragment and a field would be lost.
     */
    public static ProfileFragment newInstance(boolean hasAnimation)
    {
        final Bundle args = new Bundle();
        // The key must match the one read back in onActivityCreated, or the flag silently falls
        // back to false.
        args.putBoolean("has_animation", hasAnimation);
        final ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void hideClientLabel() {
        clientLabel.setVisibility(View.GONE);
    }

    @Override
    public void hideWorkingHoursLabel() {
        workingHoursLabel.setVisibility(View.GONE);
    }

    @Override
    public void hideGalleryLabel() {
        galleryLabel.setVisibility(View.GONE);
    }

    @Override
    public void showPersonalInfoChanged() {
        UiHelper.showSuccess(getRootView(), getResources().getString(R.string.profile_message_personal_info_changed));
    }

    @Override
    public void setShareAppHidden(boolean hidden) {
        shareAppView.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * The green banner stays fully visible during a 5 second start offset, then fades from alpha 1
     * to 0 over 1 second, so it disappears about 6 seconds after this call.
     */
    @Override
    public void showProfileCompleted() {
        profileCompletionLabel.setVisibility(View.VISIBLE);
        profileCompletionLabel.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.light_green));
        profileCompletionLabel.setText(R.string.profile_message_completed_profile);
        final Animation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(TimeUnit.SECONDS.toMillis(1));
        alphaAnimation.setStartOffset(TimeUnit.SECONDS.toMillis(5));
        alphaAnimation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // A view animation does not keep its final alpha, so without GONE the label would
                // snap back to fully visible when the fade ends.
                profileCompletionLabel.setVisibility(View.GONE);
                profileCompletionLabel.clearAnimation();
            }
        });

        profileCompletionLabel.startAnimation(alphaAnimation);
    }

    /**
     * A new SyncModule bound to this fragment is made on each call, and each DoubleCheck wrapper
     * is created here, so its memoising only covers providers built within this call.
     */
    @Override
    public void inject(FeatureScopeMarker scope) {
        // Throws ClassCastException if the scope passed in is not an AppComponentImpl.
        AppComponentImpl component = (AppComponentImpl) scope;
        SyncModule module = new SyncModule(this);
        // Wrapped in DoubleCheck so every request the task factory draws from this provider is the
        // same instance.
        Provider syncRequestProvider = DoubleCheck.provider(new SyncRequestFactory(module,
                component.onboardingRepositoryProvider,
                component.paymentSourceRepositoryProvider,
                component.profileRepositoryProvider));
        // The providers are passed positionally, so their order must match the SyncTaskFactory
        // constructor; get() is called at once and its result cast to ProfilePresenter.
        presenter = (ProfilePresenter) DoubleCheck.provider(new SyncTaskFactory(module,
                component.eventBusProvider,
                component.actionSetProvider,
                syncRequestProvider,
                component.preferencesProvider,
                component.networkConnectionWrapperProvider,
                component.featureFlagRepositoryProvider,
                component.analyticsDispatcherProvider,
                component.schedulerProvider)).get();
    }

    /**
     * Nothing reaches the presenter until the user confirms the dialog; on confirmation
     * presenter.showPartiallyCompleted is called.
     */
    public final void onLogOutClicked() {
        AlertDialogHelper.getConformationDialog(getContext(),
                getString(R.string.common_log_out_conformation_message),
                () -> presenter.showPartiallyCompleted()).show();
    }

    /**
     * The badge is made visible first, so this undoes an earlier hideBrandsLabel.
     * ProfileStatus.PARTIALLY_COMPLETE gives the orange background and any other status the red
     * one.
     */
    @Override
    public void setBrandsStatus(int profileStatus) {
        brandsLabel.setVisibility(View.VISIBLE);
        brandsLabel.setBackground(ContextCompat.getDrawable(getContext(), ProfileStatus.valueOf(profileStatus) == ProfileStatus.PARTIALLY_COMPLETE
                ? R.drawable.bg_rounded_corners_label_orange
                : R.drawable.bg_rounded_corners_label_red));
    }

    @Override
    public void hideArtistsButton() {
        artistsView.setVisibility(View.GONE);
    }

    /**
     * The client screen starts only in the end callback, so the root view finishes fading out
     * before the switch.
     */
    public final void onClientClicked() {
        Animator clientInfoScreenAnimation = AnimatorInflater.loadAnimator(getActivity(), R.animator.anim_fade_out);
        clientInfoScreenAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ClientMainActivity.ClientMainLauncher launcher = new ClientMainActivity.ClientMainLauncher(getActivity());
                // Both flags are set on the launcher before start() so the client screen opens in
                // profile-changing mode with its own animation.
                launcher.profileChanging = true;
                launcher.withAnimation = true;
                launcher.start();
                // Finishing the hosting activity takes the professional screens off the back
                // stack, so Back from the client screen does not return here.
                getActivity().finish();
            }
        });
        clientInfoScreenAnimation.setTarget(getRootView());
        clientInfoScreenAnimation.start();
    }

    public final void openSendFeedback() {
        SendFeedbackActivity.start(getActivity());
    }

    @Override
    public void showMessageSent() {
        UiHelper.showSuccess(getRootView(), getResources().getString(R.string.profile_label_message_sent));
    }

    public final void shareApp() {
        ShareAppActivity.start(getActivity(), 11002);
    }

    @Override
    public void hideServicesLabel() {
        servicesLabel.setVisibility(View.GONE);
    }

    public final void openArtists() {
        ProfessionalArtistsActivity.start(getActivity());
    }

    @Override
    public void showNoInternet() {
        UiHelper.showNoInternet(getRootView());
    }

    public final void openBrands() {
        BrandsActivity.start(getActivity());
    }

    public final void openEducation() {
        EducationActivity.start(getActivity(), false);
    }

    public final void openGallery() {
        ProfessionalGalleryActivity.launch(getActivity());
    }

    @Override
    public void showSomethingWrong() {
        UiHelper.showSomethingWrong(getRootView());
    }

    public final void openGetPaid() {
        ProfessionalGetPaidActivity.launch(getActivity());
    }

    /**
     * Unlike showProfileCompleted, this red banner gets no fade and stays until another banner
     * method changes its text and colour.
     */
    @Override
    public void showIncompleteProfile() {
        profileCompletionLabel.setVisibility(View.VISIBLE);
        profileCompletionLabel.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.light_red));
        profileCompletionLabel.setText(R.string.profile_message_incomplete_profile);
    }

    /**
     * Same rule as setBrandsStatus: the badge becomes visible, orange for a partially complete
     * status and red for any other.
     */
    @Override
    public void setWorkingHoursStatus(int profileStatus) {
        workingHoursLabel.setVisibility(View.VISIBLE);
        workingHoursLabel.setBackground(ContextCompat.getDrawable(getContext(), ProfileStatus.valueOf(profileStatus) == ProfileStatus.PARTIALLY_COMPLETE
                ? R.drawable.bg_rounded_corners_label_orange
                : R.drawable.bg_rounded_corners_label_red));
    }

    public final void openNameLocation() {
        ProfessionalNameLocationActivity.launchActivity(getActivity());
    }

    public final void openServices() {
        ProfessionalServicesActivity.launch(getActivity());
    }

    public final void openWorkingHours() {
        ProfessionalWorkingHoursActivity.start(getActivity());
    }

    /**
     * Same rule as setBrandsStatus: the badge becomes visible, orange for a partially complete
     * status and red for any other.
     */
    @Override
    public void setServicesStatus(int profileStatus) {
        servicesLabel.setVisibility(View.VISIBLE);
        servicesLabel.setBackground(ContextCompat.getDrawable(getContext(), ProfileStatus.valueOf(profileStatus) == ProfileStatus.PARTIALLY_COMPLETE
                ? R.drawable.bg_rounded_corners_label_orange
                : R.drawable.bg_rounded_corners_label_red));
    }

    /**
     * Same rule as setBrandsStatus; hideArtistsLabel reverses it.
     */
    @Override
    public void setArtistsStatus(int profileStatus) {
        artistsLabel.setVisibility(View.VISIBLE);
        artistsLabel.setBackground(ContextCompat.getDrawable(getContext(), ProfileStatus.valueOf(profileStatus) == ProfileStatus.PARTIALLY_COMPLETE
                ? R.drawable.bg_rounded_corners_label_orange
                : R.drawable.bg_rounded_corners_label_red));
    }

    @Override
    public void hideArtistsLabel() {
        artistsLabel.setVisibility(View.GONE);
    }

    @Override
    public void setEducationVisible(boolean showEducation) {
        educationView.setVisibility(showEducation ? View.VISIBLE : View.GONE);
    }

    /**
     * onCreateView has already run by this point, so the cached views used below exist.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() is only filled when the fragment came from newInstance; a missing key
        // gives false.
        hasAnimation = getArguments().getBoolean("has_animation", false);
        // The format resource receives the app name and a version string written as a literal
        // here, formatted with the device's default locale.
        appVersionLabel.setText(String.format(Locale.getDefault(), getResources().getString(R.string.profile_label_app_version),
                getResources().getString(R.string.app_name), "2.0.4.248"));
        if(hasAnimation) {
            final Animator anim = AnimatorInflater.loadAnimator(getContext(), R.animator.anim_fade_in);
            anim.setTarget(getRootView());
            anim.start();
        }
        // The view is attached before loadProfile so the presenter has a target for its results;
        // on first display onResume follows and also calls refreshProfile.
        presenter.attachView(this);
        presenter.loadProfile();
    }

    /**
     * Inflates with attachToRoot false because the fragment manager adds the returned view to the
     * container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_professional_profile, container, false);
        titleView = view.findViewById(R.id.tv_title);
        profileCompletionLabel = view.findViewById(R.id.tv_profile_completion_label);
        servicesLabel = view.findViewById(R.id.tv_services_label);
        artistsLabel = view.findViewById(R.id.tv_artists_label);
        galleryLabel = view.findViewById(R.id.tv_gallery_label);
        brandsLabel = view.findViewById(R.id.tv_brands_label);
        workingHoursLabel = view.findViewById(R.id.tv_working_hours_label);
        appVersionLabel = view.findViewById(R.id.tv_app_version);
        clientLabel = view.findViewById(R.id.tv_client_label);
        artistsView = view.findViewById(R.id.artists);
        brandsView = view.findViewById(R.id.brands);
        paymentOptionsView = view.findViewById(R.id.payment_options);
        educationView = view.findViewById(R.id.education_parent_view);
        shareAppView = view.findViewById(R.id.share_app);
        view.findViewById(R.id.client_view).setOnClickListener(v -> onClientClicked());
        view.findViewById(R.id.name_and_location).setOnClickListener(v -> openNameLocation());
        view.findViewById(R.id.services).setOnClickListener(v -> openServices());
        // This row is also cached as artistsView, so hideArtistsButton and hidePaymentSections
        // remove this clickable row.
        view.findViewById(R.id.artists).setOnClickListener(v -> openArtists());
        view.findViewById(R.id.gallery).setOnClickListener(v -> openGallery());
        view.findViewById(R.id.brands).setOnClickListener(v -> openBrands());
        view.findViewById(R.id.working_hours).setOnClickListener(v -> openWorkingHours());
        view.findViewById(R.id.education).setOnClickListener(v -> openEducation());
        view.findViewById(R.id.get_paid).setOnClickListener(v -> openGetPaid());
        view.findViewById(R.id.send_feedback).setOnClickListener(v -> openSendFeedback());
        view.findViewById(R.id.share_app).setOnClickListener(v -> shareApp());
        view.findViewById(R.id.log_out).setOnClickListener(v -> onLogOutClicked());
        return view;
    }

    /**
     * Detaching on the view lifecycle matches attachView in onActivityCreated, so a rebuilt view
     * is attached again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    /**
     * Runs on every return to the foreground, including the first display right after loadProfile
     * in onActivityCreated.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.refreshProfile();
    }

    /**
     * Orange version of the banner; it stays visible until another banner method replaces it.
     */
    @Override
    public void showPartiallyCompleted() {
        profileCompletionLabel.setVisibility(View.VISIBLE);
        profileCompletionLabel.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.light_orange));
        profileCompletionLabel.setText(R.string.profile_message_partially_completed_profile);
    }

    @Override
    public void setHeaderTitle(String profileTitle) {
        titleView.setText(profileTitle);
    }

    /**
     * Same rule as setBrandsStatus: the badge becomes visible, orange for a partially complete
     * status and red for any other.
     */
    @Override
    public void setGalleryStatus(int profileStatus) {
        galleryLabel.setVisibility(View.VISIBLE);
        galleryLabel.setBackground(ContextCompat.getDrawable(getContext(), ProfileStatus.valueOf(profileStatus) == ProfileStatus.PARTIALLY_COMPLETE
                ? R.drawable.bg_rounded_corners_label_orange
                : R.drawable.bg_rounded_corners_label_red));
    }

    /**
     * Same rule as setBrandsStatus, applied to the client badge; hideClientLabel reverses it.
     */
    @Override
    public void setClientStatus(int profileStatus) {
        clientLabel.setVisibility(View.VISIBLE);
        clientLabel.setBackground(ContextCompat.getDrawable(getContext(), ProfileStatus.valueOf(profileStatus) == ProfileStatus.PARTIALLY_COMPLETE
                ? R.drawable.bg_rounded_corners_label_orange
                : R.drawable.bg_rounded_corners_label_red));
    }

    @Override
    public void hideBrandsLabel() {
        brandsLabel.setVisibility(View.GONE);
    }

    /**
     * Hides three rows at once; artistsView is the same row hideArtistsButton hides, so either
     * call leaves it gone.
     */
    @Override
    public void hidePaymentSections() {
        artistsView.setVisibility(View.GONE);
        brandsView.setVisibility(View.GONE);
        paymentOptionsView.setVisibility(View.GONE);
    }
}
