package app.di.client;

import app.appointments.repository.ClientAppointmentRepository;
import app.client.appointments.AppointmentsPresenterImpl;
import app.core.ClientProfilePresenter;
import b.t.a_2.a_3;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import d.l.a.b_2;
import f.a.q;
import g.a.a_2;

/**
 * Builds a new AppointmentsPresenterImpl from five dependencies on each get() call.
 */
public final class ClientFactory implements e.c.b_2 {
    public final ClientModule module;
    public final a_2<ClientAppointmentRepository> clientRepositoryProvider;
    public final a_2<ClientProfilePresenter> profilePresenterProvider;
    public final a_2<NetworkConnectionWrapper> wrapperProvider;
    public final a_2<q> schedulerProvider;
    /**
     * appProvider yields the b_2 instance, which the presenter takes last, after the q instance.
     */
    public final a_2<b_2> appProvider;

    public ClientFactory(ClientModule module, a_2<ClientAppointmentRepository> clientRepositoryProvider, a_2<ClientProfilePresenter> profilePresenterProvider, a_2<NetworkConnectionWrapper> wrapperProvider, a_2<q> schedulerProvider, a_2<b_2> appProvider) {
        this.module = module;
        this.clientRepositoryProvider = clientRepositoryProvider;
        this.profilePresenterProvider = profilePresenterProvider;
        this.wrapperProvider = wrapperProvider;
        this.schedulerProvider = schedulerProvider;
        this.appProvider = appProvider;
    }

    @Override
    public Object get() {
        ClientModule module = this.module;
        a_2<ClientAppointmentRepository> clientRepositoryProvider = this.clientRepositoryProvider;
        a_2<ClientProfilePresenter> profilePresenterProvider = this.profilePresenterProvider;
        a_2<NetworkConnectionWrapper> wrapperProvider = this.wrapperProvider;
        a_2<q> schedulerProvider = this.schedulerProvider;
        a_2<b_2> appProvider = this.appProvider;

        // Dependencies are fetched in constructor order, all before the module check.
        ClientAppointmentRepository clientRepository = clientRepositoryProvider.get();
        ClientProfilePresenter profilePresenter = profilePresenterProvider.get();
        NetworkConnectionWrapper networkWrapper = wrapperProvider.get();
        q scheduler = schedulerProvider.get();
        b_2 eventBus = appProvider.get();

        // throw null raises a NullPointerException, so a null module fails only after the five
        // get() calls.
        if (module == null) {
            throw null;
        }
        // Arguments are positional, so keep them in step with the AppointmentsPresenterImpl
        // constructor.
        AppointmentsPresenterImpl provides = new AppointmentsPresenterImpl(clientRepository, profilePresenter, networkWrapper, scheduler, eventBus);
        a_3.a(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
