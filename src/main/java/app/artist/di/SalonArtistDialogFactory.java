/*
 * Creates an RxPermissions requester bound to the activity held by SalonArtistModule, so the
 * module's activity is read on every get() call.
 */
package app.artist.di;

public final class SalonArtistDialogFactory implements dagger.internal.Factory {
    public final SalonArtistModule module;

    public SalonArtistDialogFactory(SalonArtistModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A fresh requester is built per call rather than reused.
        com.tbruyelle.rxpermissions2.RxPermissions requester = new com.tbruyelle.rxpermissions2.RxPermissions(module.activity);
        // null check of the provided instance
        dagger.internal.Preconditions.checkNotNull(requester, "Cannot return null from a non-@Nullable @Provides method");
        return requester;
    }
}
