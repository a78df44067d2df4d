/*
 * Adapts the AppointmentRepository2 from its provider into a ClientAppointmentRepositoryImpl
 * paired with a scheduler. The empty ClientModule serves only as a null-checked precondition.
 */
package app.di.client;

import app.appointments.repository.ClientAppointmentRepositoryImpl;
import app.data.repository.AppointmentRepository2;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Wraps AppointmentRepository2 and the Scheduler instance in a new ClientAppointmentRepositoryImpl on each
 * get() call.
 */
public final class ClientRepositoryFactory implements dagger.internal.Factory {
    public final ClientModule module;
    public final Provider<AppointmentRepository2> appointmentRepositoryProvider;
    public final Provider<Scheduler> schedulerProvider;

    public ClientRepositoryFactory(ClientModule module, Provider<AppointmentRepository2> appointmentRepositoryProvider, Provider<Scheduler> schedulerProvider) {
        this.module = module;
        this.appointmentRepositoryProvider = appointmentRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Both providers are resolved before the module check, so a null module still costs one
     * repository lookup and one scheduler lookup before the NullPointerException.
     */
    @Override
    public Object get() {
        ClientModule module = this.module;
        Provider<AppointmentRepository2> appointmentRepositoryProvider = this.appointmentRepositoryProvider;
        Provider<Scheduler> schedulerProvider = this.schedulerProvider;

        AppointmentRepository2 appointmentRepository = appointmentRepositoryProvider.get();
        Scheduler scheduler = schedulerProvider.get();

        if (module == null) {
            throw null;
        }
        // Whether separate results share one AppointmentRepository2 depends only on what its
        // provider returns, since this factory keeps no instance between calls.
        ClientAppointmentRepositoryImpl provides = new ClientAppointmentRepositoryImpl(appointmentRepository, scheduler);
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
