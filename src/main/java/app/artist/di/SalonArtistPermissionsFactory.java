/*
 * Builds a PermissionsRationaleResolver from the module's activity and the PreferencesStorage
 * supplied by localeProvider, producing a new resolver per call.
 */
package app.artist.di;

import app.data.PreferencesStorage;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;

public final class SalonArtistPermissionsFactory implements dagger.internal.Factory {
    public final SalonArtistModule module;

    /**
     * Supplies the PreferencesStorage handed to the resolver.
     */
    public final javax.inject.Provider<PreferencesStorage> localeProvider;

    public SalonArtistPermissionsFactory(
            SalonArtistModule module, javax.inject.Provider<PreferencesStorage> localeProvider) {
        this.module = module;
        this.localeProvider = localeProvider;
    }

    @Override
    public Object get() {
        // The storage is fetched before the module's activity is read, so a failing provider stops
        // the call without touching the module.
        PreferencesStorage storage = localeProvider.get();
        PermissionsRationaleResolver resolver = new PermissionsRationaleResolver(module.activity, storage);
        // null check of the provided instance
        dagger.internal.Preconditions.checkNotNull(resolver, "Cannot return null from a non-@Nullable @Provides method");
        return resolver;
    }
}
