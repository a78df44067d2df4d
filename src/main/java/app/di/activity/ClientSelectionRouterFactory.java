package app.di.activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;

/**
 * Creates a new RxPermissions from the module's activity on each get().
 */
public final class ClientSelectionRouterFactory implements Factory<RxPermissions> {
    public final ClientSelectionActivityModule module;

    public ClientSelectionRouterFactory(ClientSelectionActivityModule module) {
        this.module = module;
    }

    @Override
    public RxPermissions get() {
        // There are no providers to resolve here, so the module is checked before anything else is
        // built.
        if (module == null) {
            throw new NullPointerException();
        }
        RxPermissions permissionRequester = new RxPermissions(module.activity);
        // not-null check on the provided instance
        dagger.internal.Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable @Provides method");
        return permissionRequester;
    }
}
