/*
 * Creates a PermissionsRationaleResolver for the professional clients screen, building a new one
 * each call. It combines the activity returned from the wrapped view's getActivity() with a
 * PreferencesStorage from its provider.
 */
package app.di.activity;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;

import app.data.PreferencesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfessionalClientPermissionsFactory implements Factory<PermissionsRationaleResolver> {
    public final ProfessionalClientActivityWrapper wrapper;

    public final Provider<PreferencesStorage> preferencesStorageProvider;

    public ProfessionalClientPermissionsFactory(ProfessionalClientActivityWrapper wrapper,
                                                Provider<PreferencesStorage> preferencesStorageProvider) {
        this.wrapper = wrapper;
        this.preferencesStorageProvider = preferencesStorageProvider;
    }

    @Override
    public PermissionsRationaleResolver get() {
        PreferencesStorage preferenceStorage = preferencesStorageProvider.get();
        // There is no separate null check, so a null wrapper or null view fails here with a
        // NullPointerException after the storage provider has run. Whatever getActivity() returns,
        // including null, is passed straight to the resolver.
        PermissionsRationaleResolver resolver =
                new PermissionsRationaleResolver(wrapper.view.getActivity(), preferenceStorage);
        // not-null check on the provided instance
        dagger.internal.Preconditions.checkNotNull(resolver, "Cannot return null from a non-@Nullable @Provides method");
        return resolver;
    }
}
