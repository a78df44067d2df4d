package app.di;

import com.daltavik.core.data.network.SecuredDaltavikApi;

import javax.inject.Provider;

import app.core.ApiProviders;
import app.data.repository.TimelineRepository;
import dagger.internal.Factory;

/**
 * Provides {@link dagger.internal.Factory} implementation for {@link ApiProviders#provideLikeRepository(SecuredDaltavikApi, f.a.q)}
 */
public final class SecuredProcessorFactory implements Factory<TimelineRepository> {

    public final Provider<SecuredDaltavikApi> securedApiProvider;

    public final Provider<f.a.q> dependencyProvider;

    public SecuredProcessorFactory(
            final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
            final javax.inject.Provider<f.a.q> dependencyProvider) {
        this.securedApiProvider = securedApiProvider;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * No instance is kept. Each get() reads both providers again and calls ApiProviders again.
     */
    @Override
    public TimelineRepository get() {
        return create(securedApiProvider, dependencyProvider);
    }

    public static TimelineRepository create(
            final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
            final javax.inject.Provider<f.a.q> dependencyProvider) {
        // The secured API provider is read before the dependency provider, because Java evaluates
        // arguments left to right.
        return provideTimelineRepository(securedApiProvider.get(), dependencyProvider.get());
    }

    /**
     * Rejects a null result from {@link ApiProviders#provideLikeRepository(SecuredDaltavikApi, f.a.q)}.
     */
    public static TimelineRepository provideTimelineRepository(
            final SecuredDaltavikApi securedApi,
            final f.a.q dependencyClient) {
        // Backed by provideLikeRepository, whose name differs from TimelineRepository, so trace
        // the binding by that method name.
        TimelineRepository repository = ApiProviders.provideLikeRepository(securedApi,
                dependencyClient);
        b.t.a_2.a_3.a(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
