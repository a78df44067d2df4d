package app.di.core;

import app.core.ClientProfilePresenter;
import app.booking.slots.ScheduleRepository;
import app.professional.portianka.ProfessionalPresenter;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import f.a.q;

/**
 * Creates a new ProfessionalPresenter on every get() call; each of the five providers is queried
 * again per call.
 */
public final class TimeSelectionViewModelFactory implements e.c.b_2 {
    public final TimeSelectionModule module;

    public final g.a.a_2<ScheduleRepository> serviceProvider;

    public final g.a.a_2<d.l.a.b_2> localeProvider;

    public final g.a.a_2<ClientProfilePresenter> settingsProvider;

    public final g.a.a_2<NetworkConnectionWrapper> connectionProvider;

    public final g.a.a_2<q> schedulerProvider;

    public TimeSelectionViewModelFactory(
            TimeSelectionModule module,
            g.a.a_2<ScheduleRepository> serviceProvider,
            g.a.a_2<d.l.a.b_2> localeProvider,
            g.a.a_2<ClientProfilePresenter> settingsProvider,
            g.a.a_2<NetworkConnectionWrapper> connectionProvider,
            g.a.a_2<q> schedulerProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.localeProvider = localeProvider;
        this.settingsProvider = settingsProvider;
        this.connectionProvider = connectionProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        // Arguments are positional. localeProvider supplies the d.l.a.b_2 value and
        // settingsProvider the ClientProfilePresenter; the order must match the
        // ProfessionalPresenter constructor.
        ProfessionalPresenter presenter = new ProfessionalPresenter(
                serviceProvider.get(),
                localeProvider.get(),
                settingsProvider.get(),
                connectionProvider.get(),
                schedulerProvider.get());
        // null check of the provided instance
        b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
