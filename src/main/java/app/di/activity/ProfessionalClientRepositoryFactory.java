/*
 * Builds a ClientManagerImpl from a ClientRepository and a ProfAppointmentRepository, both taken
 * from providers on each get() call, and returns a fresh instance every time. It is tied to
 * ProfessionalClientActivityModule, which carries no state, so the module matters only through the
 * null check.
 */
package app.di.activity;

import app.clients.list.ClientManagerImpl;
import app.data.repository.ClientRepository;
import app.data.repository.ProfAppointmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfessionalClientRepositoryFactory implements Factory<ClientManagerImpl> {
    public final ProfessionalClientActivityModule module;

    public final Provider<ClientRepository> clientRepositoryProvider;

    public final Provider<ProfAppointmentRepository> profAppointmentRepositoryProvider;

    public ProfessionalClientRepositoryFactory(ProfessionalClientActivityModule module,
                                               Provider<ClientRepository> clientRepositoryProvider,
                                               Provider<ProfAppointmentRepository> profAppointmentRepositoryProvider) {
        this.module = module;
        this.clientRepositoryProvider = clientRepositoryProvider;
        this.profAppointmentRepositoryProvider = profAppointmentRepositoryProvider;
    }

    @Override
    public ClientManagerImpl get() {
        ClientRepository clientRepository = clientRepositoryProvider.get();
        ProfAppointmentRepository profAppointmentRepository = profAppointmentRepositoryProvider.get();
        // Reached after both repository providers have already run, so a null module throws only
        // after those calls.
        if (module == null) {
            throw new NullPointerException();
        }
        // Client repository comes first and appointment repository second, the same order in which
        // they were fetched.
        ClientManagerImpl clientManager = new ClientManagerImpl(clientRepository, profAppointmentRepository);
        // not-null check on the provided instance
        dagger.internal.Preconditions.checkNotNull(clientManager, "Cannot return null from a non-@Nullable @Provides method");
        return clientManager;
    }
}
