/*
 * Makes a new PermissionsRationaleResolver per get() call from the module's activity and a
 * PreferencesStorage.
 */
package app.di.providers;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;

import app.data.PreferencesStorage;

public final class PaymentOrderResolverFactory implements dagger.internal.Factory {
    public final PaymentOrderModule module;
    public final javax.inject.Provider<PreferencesStorage> rationaleProvider;

    public PaymentOrderResolverFactory(PaymentOrderModule module, javax.inject.Provider<PreferencesStorage> rationaleProvider) {
        this.module = module;
        this.rationaleProvider = rationaleProvider;
    }

    @Override
    public Object get() {
        PreferencesStorage rationale = rationaleProvider.get();
        // Unlike the sibling factories, there is no explicit module check; a null module fails
        // here on module.activity with NullPointerException, after the storage has already been
        // fetched.
        PermissionsRationaleResolver resolver = new PermissionsRationaleResolver(module.activity, rationale);
        dagger.internal.Preconditions.checkNotNull(resolver, "Cannot return null from a non-@Nullable @Provides method");
        return resolver;
    }
}
