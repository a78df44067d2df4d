package app.artist.di;

import app.data.PreferencesStorage;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;

/**
 * Each get() binds a new PermissionsRationaleResolver to the module's SalonArtistActivity.
 */
public final class SalonArtistPermissionsFactory implements e.c.b_2 {
    public final SalonArtistModule module;

    public final g.a.a_2<PreferencesStorage> localeProvider;

    public SalonArtistPermissionsFactory(
            SalonArtistModule module, g.a.a_2<PreferencesStorage> localeProvider) {
        this.module = module;
        this.localeProvider = localeProvider;
    }

    @Override
    public Object get() {
        PreferencesStorage storage = localeProvider.get();
        // Whatever activity the module holds is passed straight through; nothing is checked before
        // construction.
        PermissionsRationaleResolver resolver = new PermissionsRationaleResolver(module.activity, storage);
        // null check of the provided instance
        b.t.a_2.a_3.a(resolver, "Cannot return null from a non-@Nullable @Provides method");
        return resolver;
    }
}
