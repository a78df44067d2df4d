/*
 * Builds an ImportClientsUseCaseImpl from a ClientRepository, an ErrorValidationHolder and a
 * Scheduler. It asks each provider anew on every get() call and returns a new instance each time.
 * The product is the import use case, not a presenter. The module is carried only for a null check
 * and adds no state.
 */
package app.di.activity;

import com.daltavik.core.utils.validators.ErrorValidationHolder;

import app.clients.list.ImportClientsUseCaseImpl;
import app.data.repository.ClientRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ClientsImportPresenterFactory implements Factory<ImportClientsUseCaseImpl> {
    public final ClientsImportActivityModule module;

    public final Provider<ClientRepository> clientRepositoryProvider;

    public final Provider<ErrorValidationHolder> errorValidationHolderProvider;

    public final Provider<Scheduler> schedulerProvider;

    public ClientsImportPresenterFactory(ClientsImportActivityModule module,
                                         Provider<ClientRepository> clientRepositoryProvider,
                                         Provider<ErrorValidationHolder> errorValidationHolderProvider,
                                         Provider<Scheduler> schedulerProvider) {
        this.module = module;
        this.clientRepositoryProvider = clientRepositoryProvider;
        this.errorValidationHolderProvider = errorValidationHolderProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public ImportClientsUseCaseImpl get() {
        // All three providers run before the module is checked, so a null module does not prevent
        // their side effects.
        ClientRepository clientRepository = clientRepositoryProvider.get();
        ErrorValidationHolder errorValidationHolder = errorValidationHolderProvider.get();
        Scheduler scheduler = schedulerProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        // Argument order mirrors the fetch order: repository, validation holder, scheduler.
        ImportClientsUseCaseImpl useCase = new ImportClientsUseCaseImpl(clientRepository,
                errorValidationHolder, scheduler);
        // not-null check on the provided instance
        dagger.internal.Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
        return useCase;
    }
}
