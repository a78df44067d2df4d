/*
 * Assembles the ProfileFormPresenterImpl for the salon artist form from eight providers covering
 * artist data access, connectivity, validation, runtime permissions, permission rationale, an Otto
 * event bus, scheduling and temporary image handling. SalonArtistDialogFactory and
 * SalonArtistPermissionsFactory build the RxPermissions and PermissionsRationaleResolver types
 * from the same module's activity, while this factory itself reads nothing from the module.
 */
package app.artist.di;

import app.data.TempImageManager;
import app.profile.overview.artists.ArtistManagementSource;
import app.artist.service.ProfileFormPresenterImpl;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;

import io.reactivex.Scheduler;

public final class SalonArtistViewModelFactory implements dagger.internal.Factory {
    public final SalonArtistModule module;

    /**
     * Supplies the ArtistManagementSource, the first constructor argument.
     */
    public final javax.inject.Provider<ArtistManagementSource> serviceProvider;

    public final javax.inject.Provider<NetworkConnectionWrapper> connectionProvider;

    /**
     * Supplies the ErrorValidationHolder, third argument.
     */
    public final javax.inject.Provider<ErrorValidationHolder> validationProvider;

    public final javax.inject.Provider<com.tbruyelle.rxpermissions2.RxPermissions> dialogProvider;

    /**
     * Supplies the PermissionsRationaleResolver, fifth argument.
     */
    public final javax.inject.Provider<PermissionsRationaleResolver> permissionsProvider;

    public final javax.inject.Provider<com.squareup.otto.Bus> resultProvider;

    /**
     * Supplies the Scheduler, seventh argument.
     */
    public final javax.inject.Provider<Scheduler> schedulerProvider;

    /**
     * Supplies the TempImageManager, passed last.
     */
    public final javax.inject.Provider<TempImageManager> settingsProvider;

    public SalonArtistViewModelFactory(
            SalonArtistModule module,
            javax.inject.Provider<ArtistManagementSource> serviceProvider,
            javax.inject.Provider<NetworkConnectionWrapper> connectionProvider,
            javax.inject.Provider<ErrorValidationHolder> validationProvider,
            javax.inject.Provider<com.tbruyelle.rxpermissions2.RxPermissions> dialogProvider,
            javax.inject.Provider<PermissionsRationaleResolver> permissionsProvider,
            javax.inject.Provider<com.squareup.otto.Bus> resultProvider,
            javax.inject.Provider<Scheduler> schedulerProvider,
            javax.inject.Provider<TempImageManager> settingsProvider) {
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

    /**
     * Each call pulls every provider exactly once, left to right, and returns a new presenter; a
     * provider throwing midway leaves earlier fetched values unused and no presenter built.
     */
    @Override
    public Object get() {
        // Arguments are positional and must follow ProfileFormPresenterImpl's constructor.
        // dialogProvider supplies the RxPermissions value, and resultProvider supplies the Bus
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
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
