/*
 * Creates the ProfessionalPresenter from five providers: a ScheduleRepository, an Otto Bus, a
 * ClientProfilePresenter, a connection wrapper and a Scheduler. The TimeSelectionModule it holds
 * carries no fields, so every input comes from the providers.
 */
package app.di.core;

import app.core.ClientProfilePresenter;
import app.booking.slots.ScheduleRepository;
import app.professional.portianka.ProfessionalPresenter;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import io.reactivex.Scheduler;

public final class TimeSelectionViewModelFactory implements dagger.internal.Factory {
    public final TimeSelectionModule module;

    /**
     * Supplies the ScheduleRepository passed first; TimeSelectionServiceFactory in this package
     * builds a ProfileScheduleRepository.
     */
    public final javax.inject.Provider<ScheduleRepository> serviceProvider;

    public final javax.inject.Provider<com.squareup.otto.Bus> localeProvider;

    public final javax.inject.Provider<ClientProfilePresenter> settingsProvider;

    /**
     * Supplies the NetworkConnectionWrapper, fourth argument.
     */
    public final javax.inject.Provider<NetworkConnectionWrapper> connectionProvider;

    /**
     * Supplies the Scheduler, passed last.
     */
    public final javax.inject.Provider<Scheduler> schedulerProvider;

    public TimeSelectionViewModelFactory(
            TimeSelectionModule module,
            javax.inject.Provider<ScheduleRepository> serviceProvider,
            javax.inject.Provider<com.squareup.otto.Bus> localeProvider,
            javax.inject.Provider<ClientProfilePresenter> settingsProvider,
            javax.inject.Provider<NetworkConnectionWrapper> connectionProvider,
            javax.inject.Provider<Scheduler> schedulerProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.localeProvider = localeProvider;
        this.settingsProvider = settingsProvider;
        this.connectionProvider = connectionProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Every call fetches each provider once and returns a new presenter, so two calls give two
     * presenters even if a provider hands back the same instance both times.
     */
    @Override
    public Object get() {
        // Arguments are positional. localeProvider supplies the com.squareup.otto.Bus value and
        // settingsProvider the ClientProfilePresenter; the order must match the
        // ProfessionalPresenter constructor.
        ProfessionalPresenter presenter = new ProfessionalPresenter(
                serviceProvider.get(),
                localeProvider.get(),
                settingsProvider.get(),
                connectionProvider.get(),
                schedulerProvider.get());
        // null check of the provided instance
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
