/*
 * Hands Dagger an EducationRepository built by ApiProviders.educationRepository from a
 * DaltavikApi, a SecuredDaltavikApi and a Scheduler. get() delegates to
 * createRepositoryFromProviders, which reads each provider once and passes the values to
 * provideRepository, where a null result is rejected.
 */
package app.education.injection;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.core.ApiProviders;
import education.data.EducationRepository;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for EducationRepository. Each get() builds a new instance from the three
 * providers, and nothing is cached here.
 */
public final class RepositoryFactory implements Factory<EducationRepository> {

    public final Provider<DaltavikApi> apiProvider;
    public final Provider<SecuredDaltavikApi> securedApiProvider;
    public final Provider<Scheduler> clientProvider;

    public RepositoryFactory(Provider<DaltavikApi> apiProvider, Provider<SecuredDaltavikApi> securedApiProvider, Provider<Scheduler> clientProvider) {
        this.apiProvider = apiProvider;
        this.securedApiProvider = securedApiProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public EducationRepository get() {
        return createRepositoryFromProviders(apiProvider, securedApiProvider, clientProvider);
    }


    /**
     * Static entry point usable without any providers; if ApiProviders returns null,
     * Preconditions.checkNotNull throws a NullPointerException carrying this message instead of
     * returning it.
     */
    public static EducationRepository provideRepository(DaltavikApi api, SecuredDaltavikApi securedApi, Scheduler client) {
        EducationRepository repository = ApiProviders.educationRepository(api, securedApi, client);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    /**
     * The three providers are read left to right, api first and scheduler last, on every call;
     * whether repeated calls share values depends on those providers.
     */
    public static EducationRepository createRepositoryFromProviders(Provider<DaltavikApi> apiProvider, Provider<SecuredDaltavikApi> securedApiProvider, Provider<Scheduler> clientProvider) {
        return provideRepository(apiProvider.get(), securedApiProvider.get(), clientProvider.get());
    }
}
