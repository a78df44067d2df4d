/*
 * Creates a ClientsImportPresenterImpl for the client-import screen from an ImportClientsUseCase,
 * a NetworkConnectionWrapper and a Scheduler, each taken from its provider on every get() call.
 * The module holds no state and contributes nothing but a non-null check. The object returned is
 * the presenter, and the use case it needs is injected rather than built here.
 */
package app.di.activity;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.clients.list.ImportClientsUseCase;
import app.ui.clientimport.ClientsImportPresenterImpl;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ClientsImportInteractorFactory implements Factory<ClientsImportPresenterImpl> {
    public final ClientsImportActivityModule module;

    public final Provider<ImportClientsUseCase> importClientsUseCaseProvider;

    public final Provider<NetworkConnectionWrapper> networkConnectionProvider;

    public final Provider<Scheduler> schedulerProvider;

    public ClientsImportInteractorFactory(ClientsImportActivityModule module,
                                          Provider<ImportClientsUseCase> importClientsUseCaseProvider,
                                          Provider<NetworkConnectionWrapper> networkConnectionProvider,
                                          Provider<Scheduler> schedulerProvider) {
        this.module = module;
        this.importClientsUseCaseProvider = importClientsUseCaseProvider;
        this.networkConnectionProvider = networkConnectionProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public ClientsImportPresenterImpl get() {
        // Dependencies are resolved before the module check, so a null module still triggers all
        // three providers once.
        ImportClientsUseCase importClientsUseCase = importClientsUseCaseProvider.get();
        NetworkConnectionWrapper networkConnection = networkConnectionProvider.get();
        Scheduler scheduler = schedulerProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        // Each call yields a new presenter; nothing is cached between calls.
        ClientsImportPresenterImpl presenter = new ClientsImportPresenterImpl(importClientsUseCase,
                networkConnection, scheduler);
        // not-null check on the provided instance
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
