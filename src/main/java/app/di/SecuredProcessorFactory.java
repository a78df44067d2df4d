/*
 * Supplies a TimelineRepository to Dagger by passing the secured Daltavik API and an RxJava
 * Scheduler to the static ApiProviders.timelineRepository. get() hands the stored providers to
 * create, which reads both and calls provideTimelineRepository, where a null result is rejected.
 * Each get() goes through timelineRepository again, as this class keeps no instance.
 */
package app.di;

import com.daltavik.core.data.network.SecuredDaltavikApi;

import javax.inject.Provider;

import app.core.ApiProviders;
import app.data.repository.TimelineRepository;
import dagger.internal.Factory;

/**
 * Provides {@link dagger.internal.Factory} implementation for {@link ApiProviders#timelineRepository(SecuredDaltavikApi, io.reactivex.Scheduler)}
 */
public final class SecuredProcessorFactory implements Factory<TimelineRepository> {

    public final Provider<SecuredDaltavikApi> securedApiProvider;

    public final Provider<io.reactivex.Scheduler> dependencyProvider;

    public SecuredProcessorFactory(
            final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
            final javax.inject.Provider<io.reactivex.Scheduler> dependencyProvider) {
        this.securedApiProvider = securedApiProvider;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Dagger's entry point; it returns whatever create builds from the two stored providers.
     */
    @Override
    public TimelineRepository get() {
        return create(securedApiProvider, dependencyProvider);
    }

    public static TimelineRepository create(
            final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
            final javax.inject.Provider<io.reactivex.Scheduler> dependencyProvider) {
        // The secured API is resolved before the Scheduler; an exception from either provider
        // means timelineRepository is not reached.
        return provideTimelineRepository(securedApiProvider.get(), dependencyProvider.get());
    }

    /**
     * Rejects a null result from {@link ApiProviders#timelineRepository(SecuredDaltavikApi, io.reactivex.Scheduler)}.
     */
    public static TimelineRepository provideTimelineRepository(
            final SecuredDaltavikApi securedApi,
            final io.reactivex.Scheduler dependencyClient) {
        TimelineRepository repository = ApiProviders.timelineRepository(securedApi,
                dependencyClient);
        // A null TimelineRepository throws NullPointerException with this message instead of
        // reaching the injection site.
        dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
