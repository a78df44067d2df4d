/*
 * Drives the client main view from profile data, a feature flag and Otto bus events about
 * appointments, payments, profile completion and navigation. attachView registers on the bus and
 * runs the deep link dispatcher. When online, it also requests a flag whose value is stored in
 * profileComplete, and detachView unregisters. showProfileStatus reads that stored flag, while
 * updateProfileView asks the profile source directly each time.
 */
package app.client.main;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.ClientProfileAppointments;
import com.daltavik.core.entities.ProfileCompletion;
import com.daltavik.core.entities.profile.ProfileStatus;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.account.repository.ProfileSource;
import app.booking.ApprovePendingPaymentsEvent;
import app.booking.AppointmentsHolder;
import app.booking.NavigationEvent;
import app.booking.ProfileCompletionChangedEvent;
import app.booking.WhenTabSelectedEvent;
import app.data.FeatureFlagRepository;
import app.data.UserPreferences;
import app.deeplink.DeepLinkDispatcher;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

public class MainPresenterImpl extends BasePresenter implements MainPresenter {

    public ProfileSource profileManager;
    public UserPreferences appointmentsState;
    public Bus eventBus;
    public DeepLinkDispatcher profileSync;
    public FeatureFlagRepository profileDataSource;
    public NetworkConnectionWrapper networkConnection;
    /**
     * Starts true and is replaced by the isR14Disabled value when it arrives; only
     * showProfileStatus reads it.
     */
    public boolean profileComplete;
    public Scheduler scheduler;

    public MainPresenterImpl(ProfileSource profileManager,
                             UserPreferences appointmentsState,
                             Bus eventBus,
                             DeepLinkDispatcher profileSync,
                             FeatureFlagRepository profileDataSource,
                             NetworkConnectionWrapper networkConnection,
                             Scheduler scheduler) {
        this.profileManager = profileManager;
        this.appointmentsState = appointmentsState;
        this.eventBus = eventBus;
        this.profileSync = profileSync;
        this.profileDataSource = profileDataSource;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
        this.profileComplete = true;
    }

    @Override
    public void setReady() {
        // Sets a public flag on the shared preferences object; nothing in this presenter reads it
        // back.
        appointmentsState.pendingFlag = true;
    }

    @Override
    public void attachView(DaltavikPresentationContract.DaltavikView view) {
        super.attachView((MainView) view);
        // detachView must pass this same instance to eventBus.unregister; dispatch and the flag request run
        // again on every attach.
        this.eventBus.register(this);
        profileSync.dispatch();

        // When offline, profileComplete keeps its previous value, which is true if no fetch has
        // ever succeeded.
        if (this.networkConnection.isNetworkAvailable()) {
            // The value is assigned on the injected scheduler; an error is dropped and leaves
            // profileComplete unchanged.
            this.profileDataSource.isR14Disabled()
                .observeOn(this.scheduler)
                .subscribe(value -> profileComplete = value, ErrorIgnoringConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        this.eventBus.unregister(this);
    }

    @Override
    public void refreshProfile() {
        profileManager.refreshProfile();
    }

    @Override
    public void showProfileStatus() {
        // Called before the attachView fetch returns, this shows the ready state because of the
        // constructor default.
        if (this.profileComplete) {
            ((MainView) getView()).showProfileReady();
        } else {
            ((MainView) getView()).showProfileNotReady();
        }
    }

    @Override
    public void updateProfileView() {
        if (this.profileManager.isProfileComplete()) {
            ((MainView) getView()).showProfileOk();
        } else {
            ((MainView) getView()).showProfileIncomplete();
        }
    }

    @Subscribe
    public void onAppointmentCountChanged(AppointmentsHolder holder) {
        ClientProfileAppointments appointments = holder.appointments;
        // Pending wins over upcoming: one pending and four upcoming shows only the pending state.
        // A null appointments value is treated like having none.
        if (appointments != null) {
            if (appointments.hasPendingAppt()) {
                ((MainView) getView()).showPendingAppointments();
            } else if (appointments.hasUpcomingAppt()) {
                ((MainView) getView()).showUpcomingCount(appointments.getUpcomingApptCount());
            } else {
                ((MainView) getView()).showNoAppointments();
            }
        } else {
            ((MainView) getView()).showNoAppointments();
        }
    }

    @Subscribe
    public void onApprovePendingPayments(ApprovePendingPaymentsEvent event) {
        ((MainView) getView()).showPaymentsApproved();
    }

    @Subscribe
    public void onProfileCompletionChanged(ProfileCompletionChangedEvent event) {
        // Without completion data the view is left unchanged.
        ProfileCompletion data = profileManager.getProfileCompletionData();

        if (data != null) {
            int completion = data.getComplete();
            // Only business or master profiles get completion updates; other profiles see no
            // change.
            if (profileManager.getProfile().hasBusiness() || profileManager.getProfile().isMaster()) {
                // Only a value that ProfileStatus.valueOf maps to COMPLETE shows the complete
                // state; any other value is passed as the raw completion number.
                if (ProfileStatus.valueOf(completion) == ProfileStatus.COMPLETE) {
                    ((MainView) getView()).showProfileComplete();
                } else {
                    ((MainView) getView()).showProfileProgress(completion);
                }
            }
        }
    }

    @Subscribe
    public void onShowHomeScreen(NavigationEvent event) {
        ((MainView) getView()).showHome();
    }

    @Subscribe
    public void onWhenTabSelected(WhenTabSelectedEvent event) {
        MainView view = (MainView) getView();
        throw null;
    }
}
