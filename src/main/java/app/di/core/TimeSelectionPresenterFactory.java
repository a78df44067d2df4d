/*
 * Builds a CalendarPresenterImpl for time selection from an AvailabilityRepository,
 * UserPreferences, a connection wrapper and a Scheduler. TimeSelectionRepositoryFactory, which
 * holds the same TimeSelectionActivityModule type, builds an AvailabilityRepositoryImpl from the
 * module's DayAvailability.
 */
package app.di.core;

import app.data.UserPreferences;
import app.booking.slots.AvailabilityRepository;
import app.calendar.ui.CalendarPresenterImpl;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import io.reactivex.Scheduler;

public final class TimeSelectionPresenterFactory implements dagger.internal.Factory {
    /**
     * Stored for the factory's shape; get() does not read it.
     */
    public final TimeSelectionActivityModule module;

    public final javax.inject.Provider<AvailabilityRepository> serviceProvider;

    public final javax.inject.Provider<UserPreferences> sessionProvider;

    public final javax.inject.Provider<NetworkConnectionWrapper> connectionProvider;

    public final javax.inject.Provider<Scheduler> schedulerProvider;

    public TimeSelectionPresenterFactory(
            TimeSelectionActivityModule module,
            javax.inject.Provider<AvailabilityRepository> serviceProvider,
            javax.inject.Provider<UserPreferences> sessionProvider,
            javax.inject.Provider<NetworkConnectionWrapper> connectionProvider,
            javax.inject.Provider<Scheduler> schedulerProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.sessionProvider = sessionProvider;
        this.connectionProvider = connectionProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        // Providers are called in the presenter's parameter order, each once per get(), and the
        // module's DayAvailability is not passed here directly. A new presenter results from every
        // call.
        CalendarPresenterImpl presenter = new CalendarPresenterImpl(
                serviceProvider.get(),
                sessionProvider.get(),
                connectionProvider.get(),
                schedulerProvider.get());
        // null check of the provided instance
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
