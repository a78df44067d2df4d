/*
 * Supplies a ProfileSalonDataSource to Dagger by feeding the plain and secured Daltavik APIs,
 * UserPreferences and an RxJava Scheduler into the static ApiProviders.profileSalonDataSource.
 * get() forwards the four stored providers to create, which resolves them in parameter order and
 * calls provideProfileSalonDataSource, where a null result is rejected. No instance is kept, so
 * each get() runs profileSalonDataSource again.
 */
package app.di;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;

import javax.inject.Provider;

import app.core.ApiProviders;
import app.data.repository.ProfileSalonDataSource;
import app.data.UserPreferences;
import dagger.internal.Factory;

/**
 * Provides {@link dagger.internal.Factory} implementation for {@link ApiProviders#profileSalonDataSource(DaltavikApi, SecuredDaltavikApi, UserPreferences, io.reactivex.Scheduler)}
 */
public final class DaltavikGatewayFactory implements Factory<ProfileSalonDataSource> {

    public final Provider<DaltavikApi> daltavikApiProvider;

    public final Provider<SecuredDaltavikApi> securedApiProvider;

    public final Provider<UserPreferences> settingsProvider;

    public final Provider<io.reactivex.Scheduler> dependencyProvider;

    public DaltavikGatewayFactory(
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
     * Returns a value freshly built by create on every call; this class keeps no instance between
     * calls.
     */
    @Override
    public ProfileSalonDataSource get() {
        return create(daltavikApiProvider, securedApiProvider, settingsProvider, dependencyProvider);
    }

    public static ProfileSalonDataSource create(
            final javax.inject.Provider<DaltavikApi> daltavikApiProvider,
            final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
            final javax.inject.Provider<UserPreferences> settingsProvider,
            final javax.inject.Provider<io.reactivex.Scheduler> dependencyProvider) {
        // Each provider is read once per call, left to right. If one throws, the later providers
        // are not read and profileSalonDataSource is not called.
        return provideProfileSalonDataSource(daltavikApiProvider.get(),
                securedApiProvider.get(),
                settingsProvider.get(),
                dependencyProvider.get());
    }

    /**
     * Rejects a null result from {@link ApiProviders#profileSalonDataSource(DaltavikApi, SecuredDaltavikApi, UserPreferences, io.reactivex.Scheduler)}.
     */
    public static ProfileSalonDataSource provideProfileSalonDataSource(
            final DaltavikApi daltavikApi,
            final SecuredDaltavikApi securedApi,
            final UserPreferences preferences,
            final io.reactivex.Scheduler dependencyClient) {
        // The four values go in the order profileSalonDataSource declares them: DaltavikApi,
        // SecuredDaltavikApi, UserPreferences, Scheduler.
        ProfileSalonDataSource dataSource = ApiProviders.profileSalonDataSource(daltavikApi,
                securedApi,
                preferences,
                dependencyClient);
        // A null data source throws NullPointerException with this message instead of being
        // injected.
        dagger.internal.Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable @Provides method");
        return dataSource;
    }
}
