package app.artist.di;

public final class SalonArtistDialogFactory implements e.c.b_2 {
    public final SalonArtistModule module;

    public SalonArtistDialogFactory(SalonArtistModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A new instance is built from the module's activity on every call; calls share nothing.
        d.n.a.d_2 requester = new d.n.a.d_2(module.activity);
        // null check of the provided instance
        b.t.a_2.a_3.a(requester, "Cannot return null from a non-@Nullable @Provides method");
        return requester;
    }
}
