/*
 * Makes a new PermissionsRationaleResolver per get() call from the payment-profile activity and a
 * PreferencesStorage. The construction is the same as in PaymentOrderResolverFactory, but this one
 * reads PaymentProfileActivityModule.
 */
package app.di.providers;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;

import app.data.PreferencesStorage;

public final class PermissionsResolverFactory implements dagger.internal.Factory {
    public final PaymentProfileActivityModule module;
    public final javax.inject.Provider<PreferencesStorage> rationaleProvider;

    public PermissionsResolverFactory(PaymentProfileActivityModule module, javax.inject.Provider<PreferencesStorage> rationaleProvider) {
        this.module = module;
        this.rationaleProvider = rationaleProvider;
    }

    @Override
    public Object get() {
        PreferencesStorage rationale = rationaleProvider.get();
        // There is no separate module null check here: a null module makes module.activity throw
        // NullPointerException after the storage provider has already been called.
        PermissionsRationaleResolver resolver = new PermissionsRationaleResolver(module.activity, rationale);
        dagger.internal.Preconditions.checkNotNull(resolver, "Cannot return null from a non-@Nullable @Provides method");
        return resolver;
    }
}
