/*
 * Wraps a ClientRepository from its provider in a new ClientListSourceImpl on each get(). It
 * matches the client-selection repository factory but is keyed to the fragment wrapper, and the
 * wrapper's view is never read here.
 */
package app.di.activity;

import app.clients.list.ClientListSourceImpl;
import app.data.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfessionalClientGatewayFactory implements Factory<ClientListSourceImpl> {
    public final ProfessionalClientActivityWrapper wrapper;

    public final Provider<ClientRepository> clientRepositoryProvider;

    public ProfessionalClientGatewayFactory(ProfessionalClientActivityWrapper wrapper,
                                            Provider<ClientRepository> clientRepositoryProvider) {
        this.wrapper = wrapper;
        this.clientRepositoryProvider = clientRepositoryProvider;
    }

    @Override
    public ClientListSourceImpl get() {
        ClientRepository clientRepository = clientRepositoryProvider.get();
        // This check runs after the repository provider, so a null wrapper throws only once that
        // provider has already been invoked.
        if (wrapper == null) {
            throw new NullPointerException();
        }
        ClientListSourceImpl clientListSource = new ClientListSourceImpl(clientRepository);
        // not-null check on the provided instance
        dagger.internal.Preconditions.checkNotNull(clientListSource, "Cannot return null from a non-@Nullable @Provides method");
        return clientListSource;
    }
}
