package app.di.client;

import app.data.repository.TimelineRepository;
import app.account.repository.AvailabilityRepositoryImpl;

public final class TimeSelectionPresenterFactory implements e.c.b_2 {

    public final TimeSelectionModule module;

    public final g.a.a_2<TimelineRepository> bookingProvider;

    public TimeSelectionPresenterFactory(TimeSelectionModule module, g.a.a_2<TimelineRepository> bookingProvider) {
        this.module = module;
        this.bookingProvider = bookingProvider;
    }

    /**
     * There is no explicit module check here. A null module throws NullPointerException only when
     * presenterHost is read, after the repository has already been fetched.
     */
    @Override
    public Object get() {
        TimelineRepository timelineRepository = bookingProvider.get();
        AvailabilityRepositoryImpl repository = new AvailabilityRepositoryImpl(timelineRepository, module.presenterHost);
        b.t.a_2.a_3.a(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
