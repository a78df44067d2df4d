/*
 * Builds a new PermissionsRationaleResolver on each call from the EssentialsModule's activity and
 * the provided PreferencesStorage.
 */
package app.di.client;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import app.data.PreferencesStorage;

public final class PermissionsResolverFactory implements dagger.internal.Factory {
    public final EssentialsModule module;
    public final javax.inject.Provider<PreferencesStorage> permissionsProvider;

    public PermissionsResolverFactory(EssentialsModule module, javax.inject.Provider<PreferencesStorage> permissionsProvider) {
        this.module = module;
        this.permissionsProvider = permissionsProvider;
    }

    @Override
    public Object get() {
        PreferencesStorage storage = permissionsProvider.get();
        // There is no separate module check here: a null module surfaces as a NullPointerException
        // when module.activity is read, after the storage has already been fetched.
        PermissionsRationaleResolver resolver = new PermissionsRationaleResolver(module.activity, storage);
        dagger.internal.Preconditions.checkNotNull(resolver, "Cannot return null from a non-@Nullable @Provides method");
        return resolver;
    }
}
