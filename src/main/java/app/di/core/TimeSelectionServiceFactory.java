/*
 * Creates a ProfileScheduleRepository from a CalendarRepository, a SalonTimeRepository and
 * UserPreferences, all taken from providers; the TimeSelectionModule it holds has no state to
 * contribute.
 */
package app.di.core;

import app.data.UserPreferences;
import app.data.repository.CalendarRepository;
import app.data.repository.SalonTimeRepository;
import app.booking.slots.ProfileScheduleRepository;

public final class TimeSelectionServiceFactory implements dagger.internal.Factory {
    public final TimeSelectionModule module;

    public final javax.inject.Provider<CalendarRepository> dependencyProvider;

    public final javax.inject.Provider<SalonTimeRepository> serviceProvider;

    public final javax.inject.Provider<UserPreferences> sessionProvider;

    public TimeSelectionServiceFactory(
            TimeSelectionModule module,
            javax.inject.Provider<CalendarRepository> dep2ndProvider,
            javax.inject.Provider<SalonTimeRepository> serviceProvider,
            javax.inject.Provider<UserPreferences> sessionProvider) {
        this.module = module;
        // The constructor parameter dep2ndProvider is stored as dependencyProvider, which feeds
        // the first argument in get().
        this.dependencyProvider = dep2ndProvider;
        this.serviceProvider = serviceProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        // Each get() yields a new repository; the providers are called left to right, so a
        // throwing CalendarRepository provider stops the others from being asked.
        ProfileScheduleRepository repository = new ProfileScheduleRepository(
                dependencyProvider.get(), serviceProvider.get(), sessionProvider.get());
        // null check of the provided instance
        dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
