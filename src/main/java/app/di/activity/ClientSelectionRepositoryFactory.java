/*
 * Builds a ClientListSourceImpl around a ClientRepository taken from its provider, making a new
 * instance on every get(). The module supplies nothing to the result and is only checked for null.
 */
package app.di.activity;

import app.clients.list.ClientListSourceImpl;
import app.data.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientSelectionRepositoryFactory implements Factory<ClientListSourceImpl> {
    public final ClientSelectionActivityModule module;

    public final Provider<ClientRepository> clientRepositoryProvider;

    public ClientSelectionRepositoryFactory(ClientSelectionActivityModule module,
                                            Provider<ClientRepository> clientRepositoryProvider) {
        this.module = module;
        this.clientRepositoryProvider = clientRepositoryProvider;
    }

    @Override
    public ClientListSourceImpl get() {
        ClientRepository clientRepository = clientRepositoryProvider.get();
        // The repository is fetched before this check, so a null module still invokes the
        // repository provider once before the NullPointerException is thrown.
        if (module == null) {
            throw new NullPointerException();
        }
        ClientListSourceImpl clientListSource = new ClientListSourceImpl(clientRepository);
        // not-null check on the provided instance
        dagger.internal.Preconditions.checkNotNull(clientListSource, "Cannot return null from a non-@Nullable @Provides method");
        return clientListSource;
    }
}
