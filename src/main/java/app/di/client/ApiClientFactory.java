/*
 * Supplies a new RxPermissions built on the activity held by the ClientBookModule, and throws
 * NullPointerException when no module was given.
 */
package app.di.client;

public final class ApiClientFactory implements dagger.internal.Factory {
    public final ClientBookModule module;

    public ApiClientFactory(ClientBookModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        if (module == null) {
            throw new NullPointerException();
        }
        // Each call builds a fresh instance; nothing here caches it.
        com.tbruyelle.rxpermissions2.RxPermissions permissions = new com.tbruyelle.rxpermissions2.RxPermissions(module.activity);
        dagger.internal.Preconditions.checkNotNull(permissions, "Cannot return null from a non-@Nullable @Provides method");
        return permissions;
    }
}
