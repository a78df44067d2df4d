package app.artist.di;

import app.data.TempImageManager;
import app.profile.overview.artists.ArtistManagementSource;
import app.artist.service.ProfileFormPresenterImpl;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;

import f.a.q;

/**
 * Assembles a ProfileFormPresenterImpl from eight providers; every get() builds a new presenter
 * and asks each provider again.
 */
public final class SalonArtistViewModelFactory implements e.c.b_2 {
    public final SalonArtistModule module;

    public final g.a.a_2<ArtistManagementSource> serviceProvider;

    public final g.a.a_2<NetworkConnectionWrapper> connectionProvider;

    public final g.a.a_2<ErrorValidationHolder> validationProvider;

    public final g.a.a_2<d.n.a.d_2> dialogProvider;

    public final g.a.a_2<PermissionsRationaleResolver> permissionsProvider;

    public final g.a.a_2<d.l.a.b_2> resultProvider;

    public final g.a.a_2<q> schedulerProvider;

    /**
     * settingsProvider supplies the TempImageManager, which is the last constructor argument.
     */
    public final g.a.a_2<TempImageManager> settingsProvider;

    public SalonArtistViewModelFactory(
            SalonArtistModule module,
            g.a.a_2<ArtistManagementSource> serviceProvider,
            g.a.a_2<NetworkConnectionWrapper> connectionProvider,
            g.a.a_2<ErrorValidationHolder> validationProvider,
            g.a.a_2<d.n.a.d_2> dialogProvider,
            g.a.a_2<PermissionsRationaleResolver> permissionsProvider,
            g.a.a_2<d.l.a.b_2> resultProvider,
            g.a.a_2<q> schedulerProvider,
            g.a.a_2<TempImageManager> settingsProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.connectionProvider = connectionProvider;
        this.validationProvider = validationProvider;
        this.dialogProvider = dialogProvider;
        this.permissionsProvider = permissionsProvider;
        this.resultProvider = resultProvider;
        this.schedulerProvider = schedulerProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        // Arguments are positional and must follow ProfileFormPresenterImpl's constructor.
        // dialogProvider supplies the d.n.a.d_2 value, and resultProvider supplies the d.l.a.b_2
        // value, in that order.
        ProfileFormPresenterImpl presenter = new ProfileFormPresenterImpl(
                serviceProvider.get(),
                connectionProvider.get(),
                validationProvider.get(),
                dialogProvider.get(),
                permissionsProvider.get(),
                resultProvider.get(),
                schedulerProvider.get(),
                settingsProvider.get());
        // null check of the provided instance
        b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
