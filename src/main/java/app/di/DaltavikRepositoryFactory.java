/*
 * Supplies an ArtistRepository to Dagger, built by the static ApiProviders.artistPresenter from
 * the plain and secured Daltavik APIs, UserPreferences and an RxJava Scheduler. get() hands the
 * four stored providers to create, which reads each once in parameter order and calls
 * provideArtistRepository; that method checks the result for null. The provider method's name
 * differs from the type it returns, so search for artistPresenter when tracing this binding.
 */
package app.di;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;

import javax.inject.Provider;

import app.core.ApiProviders;
import app.data.repository.ArtistRepository;
import app.data.UserPreferences;
import dagger.internal.Factory;

/**
 * Provides {@link dagger.internal.Factory} implementation for {@link ApiProviders#artistPresenter(DaltavikApi, SecuredDaltavikApi, UserPreferences, io.reactivex.Scheduler)}
 */
public final class DaltavikRepositoryFactory implements Factory<ArtistRepository> {

    public final Provider<DaltavikApi> daltavikApiProvider;

    public final Provider<SecuredDaltavikApi> securedApiProvider;

    /**
     * Supplies the UserPreferences that artistPresenter takes as its third argument.
     */
    public final Provider<UserPreferences> settingsProvider;

    public final Provider<io.reactivex.Scheduler> dependencyProvider;

    public DaltavikRepositoryFactory(
            final javax.inject.Provider<DaltavikApi> daltavikApiProvider,
            final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
            final javax.inject.Provider<UserPreferences> settingsProvider,
            final javax.inject.Provider<io.reactivex.Scheduler> dependencyProvider) {
        this.daltavikApiProvider = daltavikApiProvider;
        this.securedApiProvider = securedApiProvider;
        this.settingsProvider = settingsProvider;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Builds a new result through create on each call; nothing is stored between calls.
     */
    @Override
    public ArtistRepository get() {
        return create(daltavikApiProvider, securedApiProvider, settingsProvider, dependencyProvider);
    }

    public static ArtistRepository create(
            final javax.inject.Provider<DaltavikApi> daltavikApiProvider,
            final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
            final javax.inject.Provider<UserPreferences> settingsProvider,
            final javax.inject.Provider<io.reactivex.Scheduler> dependencyProvider) {
        // The providers resolve left to right. An exception from one stops the remaining reads and
        // skips artistPresenter.
        return provideArtistRepository(daltavikApiProvider.get(),
                securedApiProvider.get(),
                settingsProvider.get(),
                dependencyProvider.get());
    }

    /**
     * Rejects a null result from {@link ApiProviders#artistPresenter(DaltavikApi, SecuredDaltavikApi, UserPreferences, io.reactivex.Scheduler)}.
     */
    public static ArtistRepository provideArtistRepository(
            final DaltavikApi api,
            final SecuredDaltavikApi securedApi,
            final UserPreferences preferences,
            final io.reactivex.Scheduler dependencyClient) {
        ArtistRepository repository = ApiProviders.artistPresenter(api,
                securedApi,
                preferences,
                dependencyClient);
        // A null ArtistRepository throws NullPointerException with this message, so injection
        // never receives null.
        dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
