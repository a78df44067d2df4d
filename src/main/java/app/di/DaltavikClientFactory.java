/*
 * Builds an AuthRepository for Dagger from five dependencies: the plain and secured Daltavik APIs,
 * UserPreferences, PreferencesStorage and an RxJava Scheduler. get() passes the five stored
 * providers to the static create, which reads one value from each in parameter order and calls
 * provideAuthRepository. That method delegates to ApiProviders.authRepo and rejects a null result.
 * Each get() repeats the whole chain, since this class caches nothing.
 */
package app.di;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;

import javax.inject.Provider;

import app.core.ApiProviders;
import app.data.repository.AuthRepository;
import app.data.PreferencesStorage;
import app.data.UserPreferences;
import dagger.internal.Factory;

/**
 * Provides {@link dagger.internal.Factory} implementation for {@link ApiProviders#authRepo(DaltavikApi, SecuredDaltavikApi, UserPreferences, PreferencesStorage, io.reactivex.Scheduler)}
 */
public final class DaltavikClientFactory implements Factory<AuthRepository> {

    public final Provider<DaltavikApi> daltavikApiProvider;

    public final Provider<SecuredDaltavikApi> securedApiProvider;

    /**
     * Supplies the UserPreferences passed third to authRepo. Keep it apart from
     * preferencesProvider, which supplies the PreferencesStorage passed fourth.
     */
    public final Provider<UserPreferences> settingsProvider;

    public final Provider<PreferencesStorage> preferencesProvider;

    public final Provider<io.reactivex.Scheduler> dependencyProvider;

    public DaltavikClientFactory(
            final javax.inject.Provider<DaltavikApi> daltavikApiProvider,
            final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
            final javax.inject.Provider<UserPreferences> settingsProvider,
            final javax.inject.Provider<PreferencesStorage> preferencesProvider,
            final javax.inject.Provider<io.reactivex.Scheduler> dependencyProvider) {
        this.daltavikApiProvider = daltavikApiProvider;
        this.securedApiProvider = securedApiProvider;
        this.settingsProvider = settingsProvider;
        this.preferencesProvider = preferencesProvider;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Dagger calls this each time the binding is requested; it returns whatever create builds
     * without storing it.
     */
    @Override
    public AuthRepository get() {
        return create(daltavikApiProvider,
                securedApiProvider,
                settingsProvider,
                preferencesProvider,
                dependencyProvider);
    }

    public static AuthRepository create(
            final javax.inject.Provider<DaltavikApi> daltavikApiProvider,
            final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
            final javax.inject.Provider<UserPreferences> settingsProvider,
            final javax.inject.Provider<PreferencesStorage> preferencesProvider,
            final javax.inject.Provider<io.reactivex.Scheduler> dependencyProvider) {
        // Each provider's get() runs before authRepo is called, from left to right. An exception
        // from any of them stops the chain before the later providers are read.
        return provideAuthRepository(daltavikApiProvider.get(),
                securedApiProvider.get(),
                settingsProvider.get(),
                preferencesProvider.get(),
                dependencyProvider.get());
    }

    /**
     * Rejects a null result from {@link ApiProviders#authRepo(DaltavikApi, SecuredDaltavikApi, UserPreferences, PreferencesStorage, io.reactivex.Scheduler)}.
     */
    public static AuthRepository provideAuthRepository(
            final DaltavikApi api,
            final SecuredDaltavikApi securedApi,
            final UserPreferences preferences,
            final PreferencesStorage preferencesStorage,
            final io.reactivex.Scheduler client) {
        // The argument order follows authRepo's parameters: both APIs, then the two preference
        // objects, then the Scheduler.
        AuthRepository repository = ApiProviders.authRepo(api,
                securedApi,
                preferences,
                preferencesStorage,
                client);
        // A null repository throws NullPointerException with this message, so the binding never
        // yields null.
        dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
