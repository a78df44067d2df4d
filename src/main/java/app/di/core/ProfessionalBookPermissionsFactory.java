/*
 * Builds a PermissionsRationaleResolver for the booking screen from the module's activity and the
 * PreferencesStorage supplied by localeProvider.
 */
package app.di.core;

import app.data.PreferencesStorage;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;

public final class ProfessionalBookPermissionsFactory implements dagger.internal.Factory {
    public final ProfessionalBookModule module;

    public final javax.inject.Provider<PreferencesStorage> localeProvider;

    public ProfessionalBookPermissionsFactory(
            ProfessionalBookModule module, javax.inject.Provider<PreferencesStorage> localeProvider) {
        this.module = module;
        this.localeProvider = localeProvider;
    }

    @Override
    public Object get() {
        // Storage is obtained first and the activity is read from the module only afterwards; each
        // call produces a separate resolver.
        PreferencesStorage storage = localeProvider.get();
        PermissionsRationaleResolver resolver = new PermissionsRationaleResolver(module.activity, storage);
        // null check of the provided instance
        dagger.internal.Preconditions.checkNotNull(resolver, "Cannot return null from a non-@Nullable @Provides method");
        return resolver;
    }
}
