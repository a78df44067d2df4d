/*
 * Creates a PermissionsRationaleResolver from the activity held by ClientBookModule and the
 * PreferencesStorage from its provider, building a new resolver on every get() call.
 */
package app.di.client;

import app.data.PreferencesStorage;
import dagger.internal.Preconditions;
import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import javax.inject.Provider;

public final class PermissionsFactory implements dagger.internal.Factory {
    public final ClientBookModule module;
    public final Provider<PreferencesStorage> preferencesProvider;

    public PermissionsFactory(ClientBookModule module, Provider<PreferencesStorage> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        ClientBookModule module = this.module;
        Provider<PreferencesStorage> preferencesProvider = this.preferencesProvider;
        PreferencesStorage arg = preferencesProvider.get();

        // There is no explicit module check here. A null module throws a NullPointerException when
        // module.activity is read, after the preferences have already been fetched.
        PermissionsRationaleResolver provides = new PermissionsRationaleResolver(module.activity, arg);
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
