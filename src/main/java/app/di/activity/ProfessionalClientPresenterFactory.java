package app.di.activity;

import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;

import app.clients.list.ClientManager;
import professional.client.edit.ClientEditPresenterImpl;

import d.l.a.b_2;

import e.c.Factory;

import f.a.q;

import g.a.Provider;

/**
 * Builds a new ClientEditPresenterImpl on each get(). ClientManager arrives as an interface, so
 * this factory never sees which implementation backs it.
 */
public final class ProfessionalClientPresenterFactory implements Factory<ClientEditPresenterImpl> {
    public final ProfessionalClientActivityModule module;

    public final Provider<b_2> eventBusProvider;

    public final Provider<ClientManager> clientManagerProvider;

    public final Provider<NetworkConnectionWrapper> networkConnectionProvider;

    public final Provider<ErrorValidationHolder> errorValidationHolderProvider;

    public final Provider<q> schedulerProvider;

    public ProfessionalClientPresenterFactory(ProfessionalClientActivityModule module,
                                              Provider<b_2> eventBusProvider,
                                              Provider<ClientManager> clientManagerProvider,
                                              Provider<NetworkConnectionWrapper> networkConnectionProvider,
                                              Provider<ErrorValidationHolder> errorValidationHolderProvider,
                                              Provider<q> schedulerProvider) {
        this.module = module;
        this.eventBusProvider = eventBusProvider;
        this.clientManagerProvider = clientManagerProvider;
        this.networkConnectionProvider = networkConnectionProvider;
        this.errorValidationHolderProvider = errorValidationHolderProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public ClientEditPresenterImpl get() {
        // Dependencies are requested in constructor order, all before the module check. A null
        // module throws NullPointerException only after every one of them exists.
        b_2 eventBus = eventBusProvider.get();
        ClientManager clientManager = clientManagerProvider.get();
        NetworkConnectionWrapper networkConnection = networkConnectionProvider.get();
        ErrorValidationHolder errorValidationHolder = errorValidationHolderProvider.get();
        q scheduler = schedulerProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        ClientEditPresenterImpl presenter = new ClientEditPresenterImpl(eventBus, clientManager,
                networkConnection, errorValidationHolder, scheduler);
        // not-null check on the provided instance
        b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
