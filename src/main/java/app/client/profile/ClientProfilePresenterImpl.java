/*
 * Drives the client profile screen: it reads profile and completion data from the ProfileSource,
 * stores settings in preferences and pushes results into a ClientProfileView. attachView registers
 * on the Otto event bus and sets up completion, fingerprint and share-app state. Fingerprint login
 * is offered only when the cipher allows it and both "user_l" and "user_p" are stored non-empty.
 * detachView unregisters from the bus, and between the two calls the @Subscribe handlers turn bus
 * events into messages on the view. Network results arrive on observeScheduler and are checked
 * against getView(), because they can land after detach.
 */
package app.client.profile;

import android.text.TextUtils;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.profile.CompletionAttributes;
import com.daltavik.core.entities.profile.ProfileStatus;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import common.util.ViewUtils;

import app.core.KeystoreCipher;
import app.booking.AddressSavedEvent;
import app.booking.CommonErrorEvent;
import app.booking.LinkSentToEmailEvent;
import app.booking.PasswordChangedEvent;
import app.booking.ProfileCompletionChangedEvent;
import app.booking.SendFeedbackSuccessEvent;
import app.profile.overview.ProfileSource;

import app.action.ActionSet;
import app.data.FeatureFlagRepository;
import app.data.PreferencesStorage;
import app.data.UserPreferences;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.reactivex.Scheduler;

public class ClientProfilePresenterImpl extends BasePresenter implements ClientProfilePresenter {

    public Bus eventBus;
    public ProfileSource profileManager;
    public ActionSet logOutUseCase;
    public UserPreferences profileState;
    public KeystoreCipher userSession;
    public PreferencesStorage userPrefs;
    public FeatureFlagRepository remoteConfig;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler observeScheduler;

    public ClientProfilePresenterImpl(Bus eventBus,
                                      ProfileSource profileManager,
                                      ActionSet logout,
                                      UserPreferences profileState,
                                      KeystoreCipher userSession,
                                      PreferencesStorage userPrefs,
                                      FeatureFlagRepository remoteConfig,
                                      NetworkConnectionWrapper networkConnection,
                                      Scheduler observeScheduler) {

        this.eventBus = eventBus;
        this.profileManager = profileManager;
        this.logOutUseCase = logout;
        this.profileState = profileState;
        this.userSession = userSession;
        this.userPrefs = userPrefs;
        this.remoteConfig = remoteConfig;
        this.networkConnection = networkConnection;
        this.observeScheduler = observeScheduler;
    }

    @Override
    public void setFingerprintAuth(boolean enabled) {

        // Persists the switch state under the "fingerprint_auth" key in the shared preferences.
        ViewUtils.putBoolean(userPrefs.preferences, "fingerprint_auth", enabled);
    }

    @Override
    public void resetProfileState() {

        // Only clears pendingFlag on the shared UserPreferences; the view is not touched.
        profileState.pendingFlag = false;
    }

    /**
     * A section counts as done when it has no attributes (null), or when its status is COMPLETE or
     * NOT_RELEVANT; updateCompletionStatus uses this for the client label.
     */
    public final boolean isSectionComplete(CompletionAttributes state) {

        if(state == null) {

            return true;
        }

        return ProfileStatus.valueOf(state.getStatus()) == ProfileStatus.COMPLETE ||
               ProfileStatus.valueOf(state.getStatus()) == ProfileStatus.NOT_RELEVANT;
    }

    /**
     * Updates three parts of the view from the ProfileSource: the completion banner, the
     * upload-photo label and the client label. The pending count is turned into a ProfileStatus
     * before the switch.
     */
    public final void updateCompletionStatus() {

        // by status ordinal: incomplete, partially complete, complete
        switch (ProfileStatus.valueOf(profileManager.getPendingCount()).ordinal()) {

            case 0: {
                ((ClientProfileView) getView()).showIncompleteProfile();
                // Arms the completed-banner flag, so a later pass with the third status shows
                // showProfileCompleted once.
                userPrefs.setCompletedProfileLabelStatus(true);
                break;
            }
            case 1: {
                ((ClientProfileView) getView()).showPartiallyCompleted();
                userPrefs.setCompletedProfileLabelStatus(true);
                break;
            }
            case 2: {
                // The banner appears only if an earlier incomplete or partial pass armed the flag,
                // and clearing it means later passes with the same status show nothing; e.g.
                // partial, then complete, then complete again shows the completed banner once.
                if (userPrefs.preferences.getBoolean("completed_profile_label_status", false)) {
                    ((ClientProfileView) getView()).showProfileCompleted();
                    userPrefs.setCompletedProfileLabelStatus(false);
                }
                break;
            }
        }

        // No image attributes, or a COMPLETE status, hides the upload-photo label; any other
        // status shows it, colored by that status.
        CompletionAttributes state = profileManager.getCompletionAttributes("image");

        if(state == null) {

            ((ClientProfileView) getView()).hideUploadPhotoLabel();

        } else {

            int status = state.getStatus();

            if(ProfileStatus.valueOf(status) != ProfileStatus.COMPLETE) {

                ((ClientProfileView) getView()).setUploadPhotoLabelStatus(status);
            } else {
                ((ClientProfileView) getView()).hideUploadPhotoLabel();
            }
        }
        // All seven sections must pass isSectionComplete for the client label to hide; a section
        // with no attributes counts as passing.
        if(isSectionComplete(profileManager.getCompletionAttributes("profile"))
           && isSectionComplete(profileManager.getCompletionAttributes("services"))
           && isSectionComplete(profileManager.getCompletionAttributes("artists"))
           && isSectionComplete(profileManager.getCompletionAttributes("brands"))
           && isSectionComplete(profileManager.getCompletionAttributes("wh"))
           && isSectionComplete(profileManager.getCompletionAttributes("subscription"))
           && isSectionComplete(profileManager.getCompletionAttributes("gallery"))) {

            ((ClientProfileView) getView()).hideClientLabel();

        } else {

            // The pending count is passed on as the status that picks the label's color.
            int status = profileManager.getPendingCount();
            ((ClientProfileView) getView()).setClientLabelStatus(status);
        }
    }

    @Override
    public void attachView(DaltavikPresentationContract.DaltavikView view) {
        // The cast means any view passed in must be a ClientProfileView.
        super.attachView((ClientProfileView) view);

        // Registering here and unregistering in detachView limits the @Subscribe handlers to the
        // time a view is attached.
        eventBus.register(this);

        // Listen profile
        if(profileManager.canManageBusiness()) {

            // Shows the cached completion state at once; refreshProfile then asks for newer data.
            updateCompletionStatus();

            profileManager.refreshProfile();
        }

        // Fingerprint auth
        boolean isAvailable = userSession.canUseFingerprint() &&
                !android.text.TextUtils.isEmpty(userPrefs.preferences.getString("user_l", null)) &&
                !android.text.TextUtils.isEmpty(userPrefs.preferences.getString("user_p", null));

        ((ClientProfileView) getView()).setFingerprintState(isAvailable, userPrefs.isFingerprintAuth());

        // Flag for share app
        remoteConfig.queryFlag("disableClientShareApp")
                .observeOn(observeScheduler)
                .subscribe(disable -> {
                   // The result can arrive after detach, hence the null check; the entry is hidden
                   // when the flag is true or the user is a professional, and a failed query
                   // leaves it unchanged.
                   if (getView() != null)
                       ((ClientProfileView) getView()).setShareAppHidden(disable || profileManager.getUserProfile().isProfessional());
                }, IgnoreErrorConsumer.INSTANCE);
    }

    @Override
    public void detachView() {
        super.detachView();

        eventBus.unregister(this);
    }

    /**
     * Must run after attachView, because getView() is used without a null check before the
     * requests. The cached header and discount are shown at once; when online, the latest discount
     * and payment-card state follow; offline, the no-internet message appears and the cached
     * discount stays.
     */
    @Override
    public void loadProfile() {

        // 1. Set title and label
        ((ClientProfileView) getView()).setProfileHeader(profileManager.getUserProfile().getFullname(), profileManager.getUserProfile().isProfessional());

        // 2. Show cached discount amount
        if (profileManager.getUserProfile().getDiscountTotal() > 0) {
            ((ClientProfileView) getView()).showDiscount(profileManager.getUserProfile().getDiscountTotal() / 100f);
        } else {
            ((ClientProfileView) getView()).hideDiscount();
        }

        // 3. Check internet connection if request latest discount and payment is required
        if(networkConnection.isNetworkAvailable()) {
            // 4. Request discount and payment state
            profileManager.getDiscount()
                    .observeOn(observeScheduler)
                    .subscribe((discount) -> {
                        // Totals are divided by 100f for display, e.g. 1250 becomes 12.5; a zero
                        // or negative total hides the discount.
                        if (getView() != null) {
                            if (discount.getTotal() > 0) {
                                ((ClientProfileView) getView()).showDiscount(discount.getTotal() / 100f);
                            } else {
                                ((ClientProfileView) getView()).hideDiscount();
                            }
                        }
                    }, (err) -> {
                        // A failed discount request shows the generic error and leaves the cached
                        // discount on screen.
                        if (getView() != null)
                            ((ClientProfileView) getView()).showError();
                    });

            // 5. Set payment state
            profileManager.hasPaymentCard()
                    .observeOn(observeScheduler)
                    .subscribe((isVisible) -> {
                        // The billing entry is visible only when hasPaymentCard emits true.
                        if (getView() != null)
                            ((ClientProfileView) getView()).setBillingVisible(isVisible);
                    }, (err) -> {
                        if (getView() != null)
                            ((ClientProfileView) getView()).showError();
                    });

        } else {

            ((ClientProfileView) getView()).showNoInternet();
        }
    }

    /**
     * Otto delivers these events only between register in attachView and unregister in detachView.
     */
    @Subscribe
    public void onLinkSentToEmail(LinkSentToEmailEvent event) {

        ((ClientProfileView) getView()).showLinkSentToEmail();
    }

    @Subscribe
    public void onPasswordChanged(PasswordChangedEvent event) {

        ((ClientProfileView) getView()).showPasswordChanged();
    }

    @Subscribe
    public void onPersonalInformationChanged(AddressSavedEvent event) {

        ((ClientProfileView) getView()).showPersonalInfoChanged();
    }

    @Subscribe
    public void onProfileCompletionChanged(ProfileCompletionChangedEvent event) {

        // Same guard as attachView: completion labels are only recomputed for users who can manage
        // a business.
        if(profileManager.canManageBusiness()) {

            updateCompletionStatus();
        }
    }

    @Subscribe
    public void onSendFeedbackSuccess(SendFeedbackSuccessEvent event) {

        ((ClientProfileView) getView()).showFeedbackSent();
    }

    @Subscribe
    public void onShowCommonError(CommonErrorEvent event) {

        ((ClientProfileView) getView()).showError();
    }

    @Override
    public void logOut() {

        // Offline, logout is not attempted and the user sees the no-internet message instead.
        if(networkConnection.isNetworkAvailable()) {

            logOutUseCase.close().execute();

        } else {

            ((ClientProfileView) getView()).showNoInternet();
        }
    }

    @Override
    public void refresh() {

        // Listen profile
        if(profileManager.canManageBusiness()) {

            // Unlike attachView, this does not recompute the labels before asking for fresh data.
            profileManager.refreshProfile();
        }
    }
}
