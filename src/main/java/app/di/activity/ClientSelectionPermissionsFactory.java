/*
 * Supplies a PermissionsRationaleResolver for the client-selection screen by pairing the module's
 * activity with a PreferencesStorage fetched from its provider. Each get() call constructs a new
 * resolver.
 */
package app.di.activity;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;

import app.data.PreferencesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientSelectionPermissionsFactory implements Factory<PermissionsRationaleResolver> {
    public final ClientSelectionActivityModule module;

    public final Provider<PreferencesStorage> preferencesStorageProvider;

    public ClientSelectionPermissionsFactory(ClientSelectionActivityModule module,
                                             Provider<PreferencesStorage> preferencesStorageProvider) {
        this.module = module;
        this.preferencesStorageProvider = preferencesStorageProvider;
    }

    @Override
    public PermissionsRationaleResolver get() {
        // There is no explicit module null check here, unlike the sibling factories. A null module
        // fails with a NullPointerException when module.activity is read on the next line, after
        // the storage provider has already run.
        PreferencesStorage preferenceStorage = preferencesStorageProvider.get();
        PermissionsRationaleResolver resolver = new PermissionsRationaleResolver(module.activity, preferenceStorage);
        // not-null check on the provided instance
        dagger.internal.Preconditions.checkNotNull(resolver, "Cannot return null from a non-@Nullable @Provides method");
        return resolver;
    }
}
