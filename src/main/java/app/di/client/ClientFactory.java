/*
 * Builds the client appointments presenter. Each get() call takes the client appointment
 * repository, the profile presenter, the network wrapper, the scheduler and the bus from their
 * providers and hands them to a new AppointmentsPresenterImpl. The ClientModule holds no state and
 * serves only as a non-null precondition. Because the presenter receives a ClientProfilePresenter,
 * building it also runs whatever construction profilePresenterProvider performs.
 */
package app.di.client;

import app.appointments.repository.ClientAppointmentRepository;
import app.client.appointments.AppointmentsPresenterImpl;
import app.core.ClientProfilePresenter;
import dagger.internal.Preconditions;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.squareup.otto.Bus;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class ClientFactory implements dagger.internal.Factory {
    public final ClientModule module;
    public final Provider<ClientAppointmentRepository> clientRepositoryProvider;
    public final Provider<ClientProfilePresenter> profilePresenterProvider;
    public final Provider<NetworkConnectionWrapper> wrapperProvider;
    public final Provider<Scheduler> schedulerProvider;
    /**
     * appProvider yields the Bus instance, which the presenter takes last, after the Scheduler instance.
     */
    public final Provider<Bus> appProvider;

    public ClientFactory(ClientModule module, Provider<ClientAppointmentRepository> clientRepositoryProvider, Provider<ClientProfilePresenter> profilePresenterProvider, Provider<NetworkConnectionWrapper> wrapperProvider, Provider<Scheduler> schedulerProvider, Provider<Bus> appProvider) {
        this.module = module;
        this.clientRepositoryProvider = clientRepositoryProvider;
        this.profilePresenterProvider = profilePresenterProvider;
        this.wrapperProvider = wrapperProvider;
        this.schedulerProvider = schedulerProvider;
        this.appProvider = appProvider;
    }

    /**
     * All five providers are queried before the module null check. Any side effects of those
     * providers therefore occur even when get() ends in a NullPointerException.
     */
    @Override
    public Object get() {
        ClientModule module = this.module;
        Provider<ClientAppointmentRepository> clientRepositoryProvider = this.clientRepositoryProvider;
        Provider<ClientProfilePresenter> profilePresenterProvider = this.profilePresenterProvider;
        Provider<NetworkConnectionWrapper> wrapperProvider = this.wrapperProvider;
        Provider<Scheduler> schedulerProvider = this.schedulerProvider;
        Provider<Bus> appProvider = this.appProvider;

        ClientAppointmentRepository clientRepository = clientRepositoryProvider.get();
        ClientProfilePresenter profilePresenter = profilePresenterProvider.get();
        NetworkConnectionWrapper networkWrapper = wrapperProvider.get();
        Scheduler scheduler = schedulerProvider.get();
        Bus eventBus = appProvider.get();

        if (module == null) {
            throw null;
        }
        // The scheduler comes before the bus in this call, which reverses the order
        // StylesPresenterImpl uses in ClientDataFactory.
        AppointmentsPresenterImpl provides = new AppointmentsPresenterImpl(clientRepository, profilePresenter, networkWrapper, scheduler, eventBus);
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
