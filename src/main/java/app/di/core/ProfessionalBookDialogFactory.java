package app.di.core;

import app.data.UserPreferences;
import analytics.event.AnalyticsDispatcher;
import app.booking.slots.BookingRepository;
import app.booking.appointment.AppointmentPresenter;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import f.a.q;

/**
 * Creates a new AppointmentPresenter on every get() call, combining eight providers with a value
 * taken from the module's AppointmentData.
 */
public final class ProfessionalBookDialogFactory implements e.c.b_2 {
    public final ProfessionalBookModule module;

    public final g.a.a_2<d.l.a.b_2> dialogProvider;

    public final g.a.a_2<BookingRepository> serviceProvider;

    public final g.a.a_2<NetworkConnectionWrapper> connectionProvider;

    public final g.a.a_2<d.n.a.d_2> resultProvider;

    public final g.a.a_2<PermissionsRationaleResolver> permissionsProvider;

    public final g.a.a_2<AnalyticsDispatcher> settingsProvider;

    public final g.a.a_2<UserPreferences> sessionProvider;

    public final g.a.a_2<q> schedulerProvider;

    public ProfessionalBookDialogFactory(
            ProfessionalBookModule module,
            g.a.a_2<d.l.a.b_2> dialogProvider,
            g.a.a_2<BookingRepository> serviceProvider,
            g.a.a_2<NetworkConnectionWrapper> connectionProvider,
            g.a.a_2<d.n.a.d_2> resultProvider,
            g.a.a_2<PermissionsRationaleResolver> permissionsProvider,
            g.a.a_2<AnalyticsDispatcher> settingsProvider,
            g.a.a_2<UserPreferences> sessionProvider,
            g.a.a_2<q> schedulerProvider) {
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

    @Override
    public Object get() {
        // Arguments are positional. dialogProvider supplies the d.l.a.b_2 value and resultProvider
        // the d.n.a.d_2 value, matching AppointmentPresenter's constructor.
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
        b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
