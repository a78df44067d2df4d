/*
 * Builds a ClientProfilePresenterImpl from nine dependencies pulled from injected providers and
 * passes them in order to the presenter constructor. The ProfileModule adds nothing to the
 * presenter; get() only requires it to be non-null. Each call asks every provider again and
 * returns a new presenter, so whether dependencies are shared depends on how those providers are
 * scoped. The result comes back as Object through the raw dagger Factory interface, so callers
 * must cast it.
 */
package app.di.client;

import app.core.KeystoreCipher;
import app.profile.overview.ProfileSource;
import app.client.profile.ClientProfilePresenterImpl;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import app.action.ActionSet;
import app.data.FeatureFlagRepository;
import app.data.PreferencesStorage;
import app.data.UserPreferences;

public final class AppointmentRepositoryFactory implements dagger.internal.Factory {
    public final ProfileModule module;
    /**
     * Provider field names do not match what they supply: clientProvider yields the Bus,
     * serviceProvider the ProfileSource, cacheProvider the ActionSet, remoteProvider
     * UserPreferences, localProvider KeystoreCipher, syncProvider PreferencesStorage and
     * mapperProvider FeatureFlagRepository.
     */
    public final javax.inject.Provider<com.squareup.otto.Bus> clientProvider;
    public final javax.inject.Provider<ProfileSource> serviceProvider;
    public final javax.inject.Provider<ActionSet> cacheProvider;
    public final javax.inject.Provider<UserPreferences> remoteProvider;
    public final javax.inject.Provider<KeystoreCipher> localProvider;
    public final javax.inject.Provider<PreferencesStorage> syncProvider;
    public final javax.inject.Provider<FeatureFlagRepository> mapperProvider;
    public final javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider;
    public final javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider;

    public AppointmentRepositoryFactory(ProfileModule module, javax.inject.Provider<com.squareup.otto.Bus> clientProvider, javax.inject.Provider<ProfileSource> serviceProvider, javax.inject.Provider<ActionSet> cacheProvider, javax.inject.Provider<UserPreferences> remoteProvider, javax.inject.Provider<KeystoreCipher> localProvider, javax.inject.Provider<PreferencesStorage> syncProvider, javax.inject.Provider<FeatureFlagRepository> mapperProvider, javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider, javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.serviceProvider = serviceProvider;
        this.cacheProvider = cacheProvider;
        this.remoteProvider = remoteProvider;
        this.localProvider = localProvider;
        this.syncProvider = syncProvider;
        this.mapperProvider = mapperProvider;
        this.wrapperProvider = wrapperProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        // All nine providers are resolved before the module check, so a null module still triggers
        // their creation before the exception is thrown.
        com.squareup.otto.Bus bus = clientProvider.get();
        ProfileSource source = serviceProvider.get();
        ActionSet actionSet = cacheProvider.get();
        UserPreferences userPreferences = remoteProvider.get();
        KeystoreCipher cipher = localProvider.get();
        PreferencesStorage storage = syncProvider.get();
        FeatureFlagRepository featureFlags = mapperProvider.get();
        NetworkConnectionWrapper wrapper = wrapperProvider.get();
        io.reactivex.Scheduler scheduler = schedulerProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        // The arguments follow the order in which the providers were read, and
        // ClientProfilePresenterImpl takes them by position. Reordering the fields or the
        // constructor parameters means this list must be kept aligned.
        ClientProfilePresenterImpl presenter = new ClientProfilePresenterImpl(bus, source, actionSet, userPreferences, cipher, storage, featureFlags, wrapper, scheduler);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
