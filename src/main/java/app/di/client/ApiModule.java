/*
 * Provides a new RxPermissions built on the ClientEssentialsActivity held by an EssentialsModule,
 * following the same steps ApiClientFactory uses for its module.
 */
package app.di.client;

public final class ApiModule implements dagger.internal.Factory {

    public final EssentialsModule module;
    public ApiModule(EssentialsModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A null module fails here, before the activity field is read.
        if (module == null) {
            throw new NullPointerException();
        }
        com.tbruyelle.rxpermissions2.RxPermissions permissions = new com.tbruyelle.rxpermissions2.RxPermissions(module.activity);
        dagger.internal.Preconditions.checkNotNull(permissions, "Cannot return null from a non-@Nullable @Provides method");
        return permissions;
    }
}
