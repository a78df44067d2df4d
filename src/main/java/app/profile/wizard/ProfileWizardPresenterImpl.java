/*
 * Runs the profile wizard screen. On attach it registers on the event bus, calls
 * syncManager.dispatch and starts loading flags into proAccountActive, hasRecommendations and
 * hasOrders. Later calls to showDashboard, showRecommendationsPrompt and updateOrdersSection read
 * those fields, so what they show depends on whether the loads have finished. Bus events for first
 * clients, profile completion changes and permission rationales arrive through the @Subscribe
 * methods while the presenter is registered. The contacts flow goes from checkContactsPermission
 * either to a rationale on the view or straight to requestContacts.
 */
package app.profile.wizard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.ProfileCompletion;
import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.entities.profile.ProfileStatus;
import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.ui.permissions.RationaleMode;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import common.util.ViewUtils;
import com.squareup.otto.Bus;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.booking.ActiveFlag;
import app.booking.FirstClientArrivedEvent;
import app.booking.ProfileCompletionChangedEvent;
import app.core.ClientProfilePresenter;
import app.data.FeatureFlagRepository;
import app.data.UserPreferences;
import app.data.repository.RecommendationRepository;
import app.deeplink.DeepLinkDispatcher;
import app.model.PermissionRationale;
import app.profile.overview.PaymentDataProvider;

import com.squareup.otto.Subscribe;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

public class ProfileWizardPresenterImpl extends BasePresenter implements ProfileWizardPresenter {

    public PaymentDataProvider proAccountRepository;
    public RecommendationRepository recommendationsRepository;
    public ClientProfilePresenter sessionManager;
    public UserPreferences profileManager;
    public Bus eventBus;
    public DeepLinkDispatcher syncManager;
    public FeatureFlagRepository tipRepository;

    public RxPermissions permissionsRequester;
    public PermissionsRationaleResolver rationaleResolver;

    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;

    /**
     * Read by showDashboard; attachView replaces it with the isR14Disabled result when the device
     * is online.
     */
    public boolean proAccountActive;
    /**
     * Stays false until the client recommendation flags arrive; read by showRecommendationsPrompt.
     */
    public boolean hasRecommendations;
    /**
     * Stays false until the pro recommendation flags arrive; read by updateOrdersSection.
     */
    public boolean hasOrders;

    public ProfileWizardPresenterImpl(PaymentDataProvider proAccountRepository,
                                      RecommendationRepository recommendationsRepository,
                                      ClientProfilePresenter sessionManager,
                                      UserPreferences profileManager,
                                      Bus eventBus,
                                      DeepLinkDispatcher syncManager,
                                      FeatureFlagRepository tipRepository,
                                      RxPermissions permissionsRequester,
                                      PermissionsRationaleResolver rationaleResolver,
                                      NetworkConnectionWrapper networkConnection,
                                      Scheduler scheduler) {
        this.proAccountRepository = proAccountRepository;
        this.recommendationsRepository = recommendationsRepository;
        this.sessionManager = sessionManager;
        this.profileManager = profileManager;
        this.eventBus = eventBus;
        this.syncManager = syncManager;
        this.tipRepository = tipRepository;
        this.permissionsRequester = permissionsRequester;
        this.rationaleResolver = rationaleResolver;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;

        // Until isR14Disabled answers, showDashboard shows the pending status.
        this.proAccountActive = true;
    }

    @Override
    public void attachView(DaltavikPresentationContract.DaltavikView view) {
        super.attachView((ProfileWizardView) view);
        eventBus.register(this);
        syncManager.dispatch();

        // When offline the flag query is skipped and proAccountActive keeps its current value.
        if (networkConnection.isNetworkAvailable()) {
            tipRepository.isR14Disabled()
                    .observeOn(scheduler)
                    .subscribe(isDisabled -> {
                        // The flag value is stored as it is. A false value also shows the
                        // subscription prompt, while a true value is only stored.
                        proAccountActive = isDisabled;
                        if (getView() != null && !isDisabled) {
                            ((ProfileWizardView) getView()).showSubscriptionPrompt();
                        }
                    }, ClientImportErrorConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        }

        // These two flows are not passed through observeOn(scheduler). Their errors are ignored, leaving
        // the flags at their last values.
        recommendationsRepository.getClientRecommendationFlowFlags()
                .subscribe(flags -> {
                    this.hasRecommendations = flags.hasArtistRecommendations();
                }, ClientRecommendationsErrorConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());

        recommendationsRepository.getProRecommendationFlowFlags()
                .subscribe(flags -> {
                    this.hasOrders = flags.hasArtistOrders();
                }, ProRecommendationsErrorConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public void detachView() {
        super.detachView();
        eventBus.unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, and any other result code does nothing. Each request code is
        // tested in its own if, not in an else-if chain.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4000 && data != null) {
                // The picked client arrives in the "client" extra and is passed on with the
                // current user's profile id.
                ProfessionalClient client = data.getParcelableExtra("client");
                ((ProfileWizardView) getView()).onClientSelected(client, profileManager.getUserProfile().getId());
            }

            if (requestCode == 4001 && data != null) {
                ProfessionalClient client = data.getParcelableExtra("client");
                ((ProfileWizardView) getView()).onClientAdded(client);
            }

            if (requestCode == 9000 && data != null) {
                Bundle extras = data.getExtras();
                // getBoolean returns false when the key is missing, so no success is shown in that
                // case.
                boolean isSubscribed = extras.getBoolean("subscribed");

                if (isSubscribed) {
                    ((ProfileWizardView) getView()).showSubscriptionSuccess();
                }
            }

            // Codes 17000 and 18000 need no Intent data, so a null Intent still reaches these
            // checks.
            if (requestCode == 17000) {
                ((ProfileWizardView) getView()).showNextStep();
            }

            if (requestCode == 18000) {
                ((ProfileWizardView) getView()).showWizardFinished();
            }
        }
    }

    /**
     * The completion block is visible when getComplete equals 2 or hasPortianka is true. For
     * example, complete 1 without portianka hides it. The education hint then depends on the
     * showEducation flag.
     */
    @SuppressLint("CheckResult")
    @Override
    public void showProfileCompletion() {
        ((ProfileWizardView) getView()).setCompletionVisible(profileManager.getProfileCompletion().getComplete() == 2 || profileManager.hasPortianka());

        tipRepository.queryFlag("showEducation")
                .observeOn(scheduler)
                .subscribe(enabled -> {
                    if (getView() != null && enabled) {
                        ((ProfileWizardView) getView()).showEducationHint();
                    }
                }, EducationTipErrorConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Subscribe
    public void onFirstClientHasArrived(FirstClientArrivedEvent newClientsEvent) {
        // Nothing happens while no view is attached. Artists get one hint and every other profile
        // gets the other.
        if (getView() != null) {
            if (profileManager.getUserProfile().isArtist()) {
                ((ProfileWizardView) getView()).showArtistFirstClientHint();
            } else {
                ((ProfileWizardView) getView()).showClientFirstClientHint();
            }
        }
    }

    @Subscribe
    public void onProfileCompletionChanged(ProfileCompletionChangedEvent event) {
        ProfileCompletion state = profileManager.getProfileCompletion();
        // Without a stored ProfileCompletion the event is ignored.
        if (state != null) {
            int complete = state.getComplete();
            boolean isImportRequirement = state.hasClientImportRequest();

            // Only users with a business or a master profile get the completion and import UI and
            // the ActiveFlag post; anyone else gets nothing.
            if (profileManager.getUserProfile().hasBusiness() || profileManager.getUserProfile().isMaster()) {
                // The status only chooses between complete and incomplete; the raw complete value
                // is what reaches showProfileIncomplete and showClientImportPrompt.
                ProfileStatus status = ProfileStatus.valueOf(complete);
                if (ProfileStatus.COMPLETE == status) {
                    ((ProfileWizardView) getView()).showProfileComplete();
                } else {
                    ((ProfileWizardView) getView()).showProfileIncomplete(complete);
                }

                if (isImportRequirement) {
                    ((ProfileWizardView) getView()).showClientImportPrompt(complete);
                } else {
                    ((ProfileWizardView) getView()).hideClientImportPrompt();
                }

                // Posted after the view has been updated, so other subscribers learn whether a
                // client import is required.
                eventBus.post(new ActiveFlag(isImportRequirement));
            }
        }
    }

    @Subscribe
    public void onRequestPermissions(PermissionRationale permissionRationale) {
        if (permissionRationale != null) {
            // Only CONTACTS mode leads to a permission request; a null event or any other mode is
            // ignored.
            if (permissionRationale.mode == RationaleMode.CONTACTS) {
                requestContacts();
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void showRecommendationsPrompt() {
        // Before the client flags arrive the field is false, so the client variant is shown.
        if (hasRecommendations) {
            ((ProfileWizardView) getView()).showArtistRecommendations();
        } else {
            ((ProfileWizardView) getView()).showClientRecommendations();
        }
    }

    @Override
    public void clearState() {
        // Delegates to sessionManager; none of this presenter's fields are reset.
        sessionManager.loadProfileCompletion();
    }

    @Override
    public void openMasterProfile() {
        ((ProfileWizardView) getView()).showArtistProfile(profileManager.getUserProfile().getId());
    }

    @SuppressLint("CheckResult")
    @Override
    public void checkContactsPermission() {
        // A true answer shows a rationale first, and onRequestPermissions later calls
        // requestContacts when a CONTACTS PermissionRationale arrives on the bus. Errors go to
        // Functions.ON_ERROR_MISSING, not to the view.
        rationaleResolver.shouldShowRequestPermissionRationale(android.Manifest.permission.READ_CONTACTS)
                .subscribe(granted -> {
                    if (granted) {
                        ((ProfileWizardView) getView()).showPermissionRationale(RationaleMode.CONTACTS);
                    } else {
                        requestContacts();
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @SuppressLint("CheckResult")
    @Override
    public void checkProAccount() {
        proAccountRepository.loadPaymentData()
                .observeOn(scheduler)
                .subscribe(dataModel -> {
                    if (getView() != null) {
                        // Set on every successful load while a view is attached, before the branch
                        // is chosen.
                        profileManager.setEducationAddClass(true);
                        // isProAccountInOrder takes precedence over isProAccountExists. When
                        // neither holds, the view is asked to create an account with request code
                        // 1111.
                        if (dataModel.isProAccountInOrder()) {
                            ((ProfileWizardView) getView()).showProAccountActive();
                        } else if (dataModel.isProAccountExists()) {
                            ((ProfileWizardView) getView()).showProAccountExists();
                        } else if (!dataModel.isProAccountExists()) {
                            ((ProfileWizardView) getView()).requestCreateProAccount(1111);
                        }

                    }
                }, throwable -> {
                    if (getView() != null) {
                        ((ProfileWizardView) getView()).showError();
                        ((ProfileWizardView) getView()).hideLoading();
                    }
                }, () -> {
                    if (getView() != null) {
                        ((ProfileWizardView) getView()).hideLoading();
                    }
                }, disposable -> {
                    ((ProfileWizardView) getView()).showLoading();
                });

    }

    @Override
    public void showDashboard() {
        // The constructor's true value shows the pending status; if attachView has set it false
        // from the R14 flag, the next step is shown.
        if (proAccountActive) {
            ((ProfileWizardView) getView()).showPendingStatus();
        } else {
            ((ProfileWizardView) getView()).showNextStep();
        }
    }

    @Override
    public void openProfileType() {
        // Writes false under the "portianka" key of profileManager.storage.preferences before the
        // next screen opens.
        if (profileManager.hasPortianka()) {
            ViewUtils.putBoolean(profileManager.storage.preferences, "portianka", false);
        }

        // Salon profiles go to salon setup, and every other profile opens the profile editor.
        if (profileManager.getUserProfile().isSalon()) {
            ((ProfileWizardView) getView()).showSalonSetup();
        } else {
            ((ProfileWizardView) getView()).openProfileEditor();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void updateOrdersSection() {
        // The choice depends on the pro recommendation flag loaded in attachView, which is false
        // until it arrives.
        if (hasOrders) {
            ((ProfileWizardView) getView()).showArtistOrders();
        } else {
            ((ProfileWizardView) getView()).showClientOrders();
        }
    }

    /**
     * Asks for READ_CONTACTS through RxPermissions, and both a denial and an error end in
     * showContactsDenied. It is called from checkContactsPermission and from onRequestPermissions.
     */
    @SuppressLint("CheckResult")
    public final void requestContacts() {
        permissionsRequester.request(android.Manifest.permission.READ_CONTACTS)
                .subscribe(isGranted -> {
                    if (isGranted) {
                        ((ProfileWizardView) getView()).onContactsPermissionGranted();
                    } else {
                        ((ProfileWizardView) getView()).showContactsDenied();
                    }
                }, throwable -> {
                    ((ProfileWizardView) getView()).showContactsDenied();
                }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }
}
