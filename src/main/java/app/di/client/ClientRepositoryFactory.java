package app.di.client;

import app.appointments.repository.ClientAppointmentRepositoryImpl;
import app.data.repository.AppointmentRepository2;
import b.t.a_2.a_3;
import f.a.q;
import g.a.a_2;

/**
 * Wraps AppointmentRepository2 and the q instance in a new ClientAppointmentRepositoryImpl on each
 * get() call.
 */
public final class ClientRepositoryFactory implements e.c.b_2 {
    public final ClientModule module;
    public final a_2<AppointmentRepository2> appointmentRepositoryProvider;
    public final a_2<q> schedulerProvider;

    public ClientRepositoryFactory(ClientModule module, a_2<AppointmentRepository2> appointmentRepositoryProvider, a_2<q> schedulerProvider) {
        this.module = module;
        this.appointmentRepositoryProvider = appointmentRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        ClientModule module = this.module;
        a_2<AppointmentRepository2> appointmentRepositoryProvider = this.appointmentRepositoryProvider;
        a_2<q> schedulerProvider = this.schedulerProvider;

        AppointmentRepository2 appointmentRepository = appointmentRepositoryProvider.get();
        q scheduler = schedulerProvider.get();

        // Both dependencies are fetched before this check. throw null raises a
        // NullPointerException for a null module.
        if (module == null) {
            throw null;
        }
        ClientAppointmentRepositoryImpl provides = new ClientAppointmentRepositoryImpl(appointmentRepository, scheduler);
        a_3.a(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
