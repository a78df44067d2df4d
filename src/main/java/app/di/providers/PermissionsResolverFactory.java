package app.di.providers;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;

import app.data.PreferencesStorage;

public final class PermissionsResolverFactory implements e.c.b_2 {
    public final PaymentProfileActivityModule module;
    public final g.a.a_2<PreferencesStorage> rationaleProvider;

    public PermissionsResolverFactory(PaymentProfileActivityModule module, g.a.a_2<PreferencesStorage> rationaleProvider) {
        this.module = module;
        this.rationaleProvider = rationaleProvider;
    }

    @Override
    public Object get() {
        PreferencesStorage rationale = rationaleProvider.get();
        // There is no explicit module check; a null module throws NullPointerException at
        // module.activity, after the preferences provider has run.
        PermissionsRationaleResolver resolver = new PermissionsRationaleResolver(module.activity, rationale);
        b.t.a_2.a_3.a(resolver, "Cannot return null from a non-@Nullable @Provides method");
        return resolver;
    }
}
