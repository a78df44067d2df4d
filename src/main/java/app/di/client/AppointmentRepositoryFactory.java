package app.di.client;

import app.core.KeystoreCipher;
import app.profile.overview.ProfileSource;
import app.client.profile.ClientProfilePresenterImpl;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import app.action.ActionSet;
import app.data.FeatureFlagRepository;
import app.data.PreferencesStorage;
import app.data.UserPreferences;

/**
 * Builds a fresh ClientProfilePresenterImpl on every call from nine provided dependencies. The
 * ProfileModule supplies no value and only has to be non-null.
 */
public final class AppointmentRepositoryFactory implements e.c.b_2 {
    public final ProfileModule module;
    public final g.a.a_2<d.l.a.b_2> clientProvider;
    public final g.a.a_2<ProfileSource> serviceProvider;
    public final g.a.a_2<ActionSet> cacheProvider;
    public final g.a.a_2<UserPreferences> remoteProvider;
    /**
     * Match providers by type, not name: remoteProvider supplies UserPreferences, localProvider
     * the KeystoreCipher, syncProvider the PreferencesStorage, mapperProvider the
     * FeatureFlagRepository.
     */
    public final g.a.a_2<KeystoreCipher> localProvider;
    public final g.a.a_2<PreferencesStorage> syncProvider;
    public final g.a.a_2<FeatureFlagRepository> mapperProvider;
    public final g.a.a_2<NetworkConnectionWrapper> wrapperProvider;
    public final g.a.a_2<f.a.q> schedulerProvider;

    public AppointmentRepositoryFactory(ProfileModule module, g.a.a_2<d.l.a.b_2> clientProvider, g.a.a_2<ProfileSource> serviceProvider, g.a.a_2<ActionSet> cacheProvider, g.a.a_2<UserPreferences> remoteProvider, g.a.a_2<KeystoreCipher> localProvider, g.a.a_2<PreferencesStorage> syncProvider, g.a.a_2<FeatureFlagRepository> mapperProvider, g.a.a_2<NetworkConnectionWrapper> wrapperProvider, g.a.a_2<f.a.q> schedulerProvider) {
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
        // Lookups run in this order and before the module check, so every provider is invoked even
        // when module is null.
        d.l.a.b_2 bus = clientProvider.get();
        ProfileSource source = serviceProvider.get();
        ActionSet actionSet = cacheProvider.get();
        UserPreferences userPreferences = remoteProvider.get();
        KeystoreCipher cipher = localProvider.get();
        PreferencesStorage storage = syncProvider.get();
        FeatureFlagRepository featureFlags = mapperProvider.get();
        NetworkConnectionWrapper wrapper = wrapperProvider.get();
        f.a.q scheduler = schedulerProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        ClientProfilePresenterImpl presenter = new ClientProfilePresenterImpl(bus, source, actionSet, userPreferences, cipher, storage, featureFlags, wrapper, scheduler);
        b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
