/*
 * Produces an AvailabilityRepositoryImpl that combines the provided TimelineRepository with the
 * module's DayAvailability, so every repository built from one module shares that same host
 * object.
 */
package app.di.client;

import app.data.repository.TimelineRepository;
import app.booking.slots.AvailabilityRepositoryImpl;

public final class TimeSelectionPresenterFactory implements dagger.internal.Factory {

    public final TimeSelectionModule module;

    public final javax.inject.Provider<TimelineRepository> bookingProvider;

    public TimeSelectionPresenterFactory(TimeSelectionModule module, javax.inject.Provider<TimelineRepository> bookingProvider) {
        this.module = module;
        this.bookingProvider = bookingProvider;
    }

    @Override
    public Object get() {
        TimelineRepository timelineRepository = bookingProvider.get();
        // Reading module.presenterHost throws NullPointerException for a null module, after the
        // timeline provider has already run.
        AvailabilityRepositoryImpl repository = new AvailabilityRepositoryImpl(timelineRepository, module.presenterHost);
        dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
