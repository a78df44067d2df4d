package app.di.core;

import app.data.UserPreferences;
import app.data.repository.CalendarRepository;
import app.data.repository.SalonTimeRepository;
import app.booking.slots.ProfileScheduleRepository;

/**
 * Builds a new ProfileScheduleRepository on every get() call from three providers.
 */
public final class TimeSelectionServiceFactory implements e.c.b_2 {
    public final TimeSelectionModule module;

    public final g.a.a_2<CalendarRepository> dependencyProvider;

    public final g.a.a_2<SalonTimeRepository> serviceProvider;

    public final g.a.a_2<UserPreferences> sessionProvider;

    /**
     * dep2ndProvider is stored as dependencyProvider and supplies the CalendarRepository argument.
     */
    public TimeSelectionServiceFactory(
            TimeSelectionModule module,
            g.a.a_2<CalendarRepository> dep2ndProvider,
            g.a.a_2<SalonTimeRepository> serviceProvider,
            g.a.a_2<UserPreferences> sessionProvider) {
        this.module = module;
        this.dependencyProvider = dep2ndProvider;
        this.serviceProvider = serviceProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        // Argument order is calendar, salon time, then user preferences, which must match the
        // ProfileScheduleRepository constructor.
        ProfileScheduleRepository repository = new ProfileScheduleRepository(
                dependencyProvider.get(), serviceProvider.get(), sessionProvider.get());
        // null check of the provided instance
        b.t.a_2.a_3.a(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
