/*
 * Assembles the AppointmentPresenter for the professional booking screen. Eight providers supply
 * the event bus, booking repository, connection wrapper, runtime-permission requester, rationale
 * resolver, analytics dispatcher, user preferences and Scheduler, and the module contributes the
 * confirmed field of its AppointmentParcel. ProfessionalBookDialogModuleFactory and
 * ProfessionalBookPermissionsFactory build the requester and resolver types from the same module's
 * activity.
 */
package app.di.core;

import app.data.UserPreferences;
import analytics.event.AnalyticsDispatcher;
import app.booking.slots.BookingRepository;
import app.booking.appointment.AppointmentPresenter;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import io.reactivex.Scheduler;

public final class ProfessionalBookDialogFactory implements dagger.internal.Factory {
    public final ProfessionalBookModule module;

    /**
     * Supplies the Otto Bus passed first to the presenter.
     */
    public final javax.inject.Provider<com.squareup.otto.Bus> dialogProvider;

    /**
     * Supplies the BookingRepository, second argument.
     */
    public final javax.inject.Provider<BookingRepository> serviceProvider;

    public final javax.inject.Provider<NetworkConnectionWrapper> connectionProvider;

    /**
     * Supplies the RxPermissions requester, fourth argument.
     */
    public final javax.inject.Provider<com.tbruyelle.rxpermissions2.RxPermissions> resultProvider;

    public final javax.inject.Provider<PermissionsRationaleResolver> permissionsProvider;

    /**
     * Supplies the AnalyticsDispatcher, sixth argument.
     */
    public final javax.inject.Provider<AnalyticsDispatcher> settingsProvider;

    /**
     * Supplies the UserPreferences, seventh argument.
     */
    public final javax.inject.Provider<UserPreferences> sessionProvider;

    public final javax.inject.Provider<Scheduler> schedulerProvider;

    public ProfessionalBookDialogFactory(
            ProfessionalBookModule module,
            javax.inject.Provider<com.squareup.otto.Bus> dialogProvider,
            javax.inject.Provider<BookingRepository> serviceProvider,
            javax.inject.Provider<NetworkConnectionWrapper> connectionProvider,
            javax.inject.Provider<com.tbruyelle.rxpermissions2.RxPermissions> resultProvider,
            javax.inject.Provider<PermissionsRationaleResolver> permissionsProvider,
            javax.inject.Provider<AnalyticsDispatcher> settingsProvider,
            javax.inject.Provider<UserPreferences> sessionProvider,
            javax.inject.Provider<Scheduler> schedulerProvider) {
        this.module = module;
        this.dialogProvider = dialogProvider;
        this.serviceProvider = serviceProvider;
        this.connectionProvider = connectionProvider;
        this.resultProvider = resultProvider;
        this.permissionsProvider = permissionsProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * The parcel's confirmed field is read at call time, not when the module is built, and each
     * call yields a separate presenter.
     */
    @Override
    public Object get() {
        // Arguments are positional. dialogProvider supplies the com.squareup.otto.Bus value and resultProvider
        // the com.tbruyelle.rxpermissions2.RxPermissions value, matching AppointmentPresenter's constructor.
        // module.repository.confirmed is read last, after all providers; a null repository throws
        // NullPointerException before the presenter exists.
        AppointmentPresenter presenter = new AppointmentPresenter(
                dialogProvider.get(),
                serviceProvider.get(),
                connectionProvider.get(),
                resultProvider.get(),
                permissionsProvider.get(),
                settingsProvider.get(),
                sessionProvider.get(),
                schedulerProvider.get(),
                module.repository.confirmed);
        // null check of the provided instance
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
