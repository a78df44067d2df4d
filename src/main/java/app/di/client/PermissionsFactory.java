package app.di.client;

import app.data.PreferencesStorage;
import b.t.a_2.a_3;
import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import g.a.a_2;

/**
 * Builds a PermissionsRationaleResolver bound to the module's activity.
 */
public final class PermissionsFactory implements e.c.b_2 {
    public final ClientBookModule module;
    public final a_2<PreferencesStorage> preferencesProvider;

    public PermissionsFactory(ClientBookModule module, a_2<PreferencesStorage> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        ClientBookModule module = this.module;
        a_2<PreferencesStorage> preferencesProvider = this.preferencesProvider;
        PreferencesStorage arg = preferencesProvider.get();

        // Reading module.activity throws a NullPointerException on a null module. There is no
        // separate check.
        PermissionsRationaleResolver provides = new PermissionsRationaleResolver(module.activity, arg);
        a_3.a(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
