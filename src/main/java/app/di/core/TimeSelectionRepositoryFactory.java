/*
 * Creates an AvailabilityRepositoryImpl from the TimelineRepository provider and the
 * DayAvailability held by TimeSelectionActivityModule.
 */
package app.di.core;

import app.data.repository.TimelineRepository;
import app.booking.slots.AvailabilityRepositoryImpl;

public final class TimeSelectionRepositoryFactory implements dagger.internal.Factory {
    public final TimeSelectionActivityModule module;

    public final javax.inject.Provider<TimelineRepository> sessionProvider;

    public TimeSelectionRepositoryFactory(
            TimeSelectionActivityModule module, javax.inject.Provider<TimelineRepository> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        TimelineRepository session = sessionProvider.get();
        // The module's DayAvailability is passed exactly as given, null included, and a new
        // repository results from every call.
        AvailabilityRepositoryImpl repository = new AvailabilityRepositoryImpl(session, module.repository);
        // null check of the provided instance
        dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
