package app.di.activity;

import d.n.a.d_2;

import dagger.internal.Factory;

/**
 * Creates a new d_2 from the module's activity on each get().
 */
public final class ClientSelectionRouterFactory implements Factory<d_2> {
    public final ClientSelectionActivityModule module;

    public ClientSelectionRouterFactory(ClientSelectionActivityModule module) {
        this.module = module;
    }

    @Override
    public d_2 get() {
        // There are no providers to resolve here, so the module is checked before anything else is
        // built.
        if (module == null) {
            throw new NullPointerException();
        }
        d_2 permissionRequester = new d_2(module.activity);
        // not-null check on the provided instance
        dagger.internal.Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable @Provides method");
        return permissionRequester;
    }
}
