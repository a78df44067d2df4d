/*
 * Produces a ClientEditPresenterImpl from an event bus, a ClientManager, a network connection
 * wrapper, an ErrorValidationHolder and a scheduler. On every get() call each of the five
 * providers is asked once, in the constructor's argument order, and a new presenter is built from
 * the results. The module is a ProfessionalClientActivityModule, which stores nothing, so it
 * affects the outcome only by being null or not. ProfessionalClientRepositoryFactory in this
 * package builds a ClientManagerImpl, while this factory asks its provider for the ClientManager
 * type.
 */
package app.di.activity;

import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;

import app.clients.list.ClientManager;
import professional.client.edit.ClientEditPresenterImpl;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProfessionalClientPresenterFactory implements Factory<ClientEditPresenterImpl> {
    /**
     * Required non-null but otherwise unused, since the module type keeps no reference to its
     * activity.
     */
    public final ProfessionalClientActivityModule module;

    public final Provider<Bus> eventBusProvider;

    public final Provider<ClientManager> clientManagerProvider;

    public final Provider<NetworkConnectionWrapper> networkConnectionProvider;

    public final Provider<ErrorValidationHolder> errorValidationHolderProvider;

    public final Provider<Scheduler> schedulerProvider;

    public ProfessionalClientPresenterFactory(ProfessionalClientActivityModule module,
                                              Provider<Bus> eventBusProvider,
                                              Provider<ClientManager> clientManagerProvider,
                                              Provider<NetworkConnectionWrapper> networkConnectionProvider,
                                              Provider<ErrorValidationHolder> errorValidationHolderProvider,
                                              Provider<Scheduler> schedulerProvider) {
        this.module = module;
        this.eventBusProvider = eventBusProvider;
        this.clientManagerProvider = clientManagerProvider;
        this.networkConnectionProvider = networkConnectionProvider;
        this.errorValidationHolderProvider = errorValidationHolderProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public ClientEditPresenterImpl get() {
        // Providers are queried before the module check, so a null module still causes five
        // provider calls.
        Bus eventBus = eventBusProvider.get();
        ClientManager clientManager = clientManagerProvider.get();
        NetworkConnectionWrapper networkConnection = networkConnectionProvider.get();
        ErrorValidationHolder errorValidationHolder = errorValidationHolderProvider.get();
        Scheduler scheduler = schedulerProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        ClientEditPresenterImpl presenter = new ClientEditPresenterImpl(eventBus, clientManager,
                networkConnection, errorValidationHolder, scheduler);
        // not-null check on the provided instance
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
