/*
 * Builds the main presenter from seven providers: a ProfileSource, UserPreferences, an Otto Bus, a
 * DeepLinkDispatcher, a FeatureFlagRepository, a NetworkConnectionWrapper and an RxJava Scheduler.
 * It takes the same MainActivityModule as MainActivityFactory.
 */
package app.di.client;

import app.account.repository.ProfileSource;
import app.client.main.MainPresenterImpl;
import app.data.FeatureFlagRepository;
import app.data.UserPreferences;
import app.deeplink.DeepLinkDispatcher;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainViewModelFactory implements Factory<MainPresenterImpl> {
    public final MainActivityModule module;
    public final Provider<ProfileSource> viewModelProvider;
    /**
     * Field names here do not describe their types: loaderProvider holds UserPreferences,
     * repositoryProvider the Otto Bus, cacheProvider the DeepLinkDispatcher and sessionProvider
     * the FeatureFlagRepository.
     */
    public final Provider<UserPreferences> loaderProvider;
    public final Provider<com.squareup.otto.Bus> repositoryProvider;
    public final Provider<DeepLinkDispatcher> cacheProvider;
    public final Provider<FeatureFlagRepository> sessionProvider;
    public final Provider<NetworkConnectionWrapper> networkProvider;
    public final Provider<io.reactivex.Scheduler> dispatcherProvider;

    /**
     * The constructor renames again: cacheProvider feeds loaderProvider, sessionProvider feeds
     * repositoryProvider, storeProvider feeds the field cacheProvider and stateProvider feeds the
     * field sessionProvider, so a parameter and a field with the same name carry different types.
     */
    public MainViewModelFactory(MainActivityModule mainActivityModule, Provider<ProfileSource> viewModelProvider, Provider<UserPreferences> cacheProvider, Provider<com.squareup.otto.Bus> sessionProvider, Provider<DeepLinkDispatcher> storeProvider, Provider<FeatureFlagRepository> stateProvider, Provider<NetworkConnectionWrapper> networkProvider, Provider<io.reactivex.Scheduler> dispatcherProvider) {
        this.module = mainActivityModule;
        this.viewModelProvider = viewModelProvider;
        this.loaderProvider = cacheProvider;
        this.repositoryProvider = sessionProvider;
        this.cacheProvider = storeProvider;
        this.sessionProvider = stateProvider;
        this.networkProvider = networkProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Each call makes a new presenter with values in field order. Match them by type:
     * ProfileSource, UserPreferences, com.squareup.otto.Bus, DeepLinkDispatcher, FeatureFlagRepository, then
     * the rest.
     */
    @Override
    public MainPresenterImpl get() {
        // Seven arguments of seven distinct types, so swapping two in this call would not compile;
        // each provider is read once per call.
        MainPresenterImpl provideMainPresenterImpl = new MainPresenterImpl(this.viewModelProvider.get(), this.loaderProvider.get(), this.repositoryProvider.get(), this.cacheProvider.get(), this.sessionProvider.get(), this.networkProvider.get(), this.dispatcherProvider.get());
        dagger.internal.Preconditions.checkNotNull(provideMainPresenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        return provideMainPresenterImpl;
    }
}
