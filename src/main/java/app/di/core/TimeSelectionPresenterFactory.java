package app.di.core;

import app.data.UserPreferences;
import app.booking.slots.AvailabilityRepository;
import app.calendar.ui.CalendarPresenterImpl;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import f.a.q;

/**
 * Builds a new CalendarPresenterImpl on every get() call; nothing is cached between calls.
 */
public final class TimeSelectionPresenterFactory implements e.c.b_2 {
    public final TimeSelectionActivityModule module;

    public final g.a.a_2<AvailabilityRepository> serviceProvider;

    public final g.a.a_2<UserPreferences> sessionProvider;

    public final g.a.a_2<NetworkConnectionWrapper> connectionProvider;

    public final g.a.a_2<q> schedulerProvider;

    public TimeSelectionPresenterFactory(
            TimeSelectionActivityModule module,
            g.a.a_2<AvailabilityRepository> serviceProvider,
            g.a.a_2<UserPreferences> sessionProvider,
            g.a.a_2<NetworkConnectionWrapper> connectionProvider,
            g.a.a_2<q> schedulerProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.sessionProvider = sessionProvider;
        this.connectionProvider = connectionProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        // Arguments follow CalendarPresenterImpl's constructor order: availability repository,
        // user preferences, connection wrapper, then the schedulerProvider value.
        CalendarPresenterImpl presenter = new CalendarPresenterImpl(
                serviceProvider.get(),
                sessionProvider.get(),
                connectionProvider.get(),
                schedulerProvider.get());
        // null check of the provided instance
        b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
