package app.di.activity;

import com.daltavik.core.utils.validators.ErrorValidationHolder;

import app.clients.list.ImportClientsUseCaseImpl;
import app.data.repository.ClientRepository;

import e.c.Factory;

import f.a.q;

import g.a.Provider;

/**
 * Produces ImportClientsUseCaseImpl, not a presenter, and builds a new one on every get().
 */
public final class ClientsImportPresenterFactory implements Factory<ImportClientsUseCaseImpl> {
    public final ClientsImportActivityModule module;

    public final Provider<ClientRepository> clientRepositoryProvider;

    public final Provider<ErrorValidationHolder> errorValidationHolderProvider;

    public final Provider<q> schedulerProvider;

    public ClientsImportPresenterFactory(ClientsImportActivityModule module,
                                         Provider<ClientRepository> clientRepositoryProvider,
                                         Provider<ErrorValidationHolder> errorValidationHolderProvider,
                                         Provider<q> schedulerProvider) {
        this.module = module;
        this.clientRepositoryProvider = clientRepositoryProvider;
        this.errorValidationHolderProvider = errorValidationHolderProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public ImportClientsUseCaseImpl get() {
        // The repository, validation holder and scheduler are fetched before the module null
        // check, so they are created even when that check then throws.
        ClientRepository clientRepository = clientRepositoryProvider.get();
        ErrorValidationHolder errorValidationHolder = errorValidationHolderProvider.get();
        q scheduler = schedulerProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        // The scheduler comes from its provider, so the threading it applies is decided by that
        // binding, not here.
        ImportClientsUseCaseImpl useCase = new ImportClientsUseCaseImpl(clientRepository,
                errorValidationHolder, scheduler);
        // not-null check on the provided instance
        b.t.a_2.a_3.a(useCase, "Cannot return null from a non-@Nullable @Provides method");
        return useCase;
    }
}
