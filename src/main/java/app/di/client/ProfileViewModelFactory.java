/*
 * Each get() reads each provider once and passes the values to GalleryPresenterImpl in field
 * order. The constructor assigns each parameter to the field of the same name, so the constructor,
 * the fields and the call in get() share one order.
 */
package app.di.client;

import app.account.repository.GalleryRepository;
import app.format.DateLabelFormatter;
import app.gallery.presenter.GalleryPresenterImpl;
import app.data.FeatureFlagRepository;
import app.data.UserPreferences;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds GalleryPresenterImpl from seven providers, one of which supplies DateLabelFormatter, the
 * type ContextServiceFactory produces.
 */
public final class ProfileViewModelFactory implements Factory<GalleryPresenterImpl> {
    public final BaseModule module;
    /**
     * Field names do not follow their types: apiProvider holds the GalleryRepository,
     * sessionProvider the Otto Bus, storeProvider the FeatureFlagRepository, cacheProvider the
     * UserPreferences and stateProvider the DateLabelFormatter.
     */
    public final Provider<GalleryRepository> apiProvider;
    public final Provider<com.squareup.otto.Bus> sessionProvider;
    public final Provider<FeatureFlagRepository> storeProvider;
    public final Provider<UserPreferences> cacheProvider;
    public final Provider<DateLabelFormatter> stateProvider;
    public final Provider<NetworkConnectionWrapper> networkProvider;
    public final Provider<io.reactivex.Scheduler> dispatcherProvider;

    public ProfileViewModelFactory(BaseModule baseModule, Provider<GalleryRepository> apiProvider, Provider<com.squareup.otto.Bus> sessionProvider, Provider<FeatureFlagRepository> storeProvider, Provider<UserPreferences> cacheProvider, Provider<DateLabelFormatter> stateProvider, Provider<NetworkConnectionWrapper> networkProvider, Provider<io.reactivex.Scheduler> dispatcherProvider) {
        this.module = baseModule;
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
        this.storeProvider = storeProvider;
        this.cacheProvider = cacheProvider;
        this.stateProvider = stateProvider;
        this.networkProvider = networkProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public GalleryPresenterImpl get() {
        // Argument order here is GalleryRepository, Bus, FeatureFlagRepository, UserPreferences,
        // DateLabelFormatter, NetworkConnectionWrapper, Scheduler. MainPresenterImpl instead takes
        // UserPreferences before the Bus and FeatureFlagRepository after DeepLinkDispatcher, so
        // copying a call between the two factories needs the order checked; all seven types here
        // differ, so a misordered argument fails to compile.
        GalleryPresenterImpl galleryPresenter = new GalleryPresenterImpl(this.apiProvider.get(), this.sessionProvider.get(), this.storeProvider.get(), this.cacheProvider.get(), this.stateProvider.get(), this.networkProvider.get(), this.dispatcherProvider.get());
        dagger.internal.Preconditions.checkNotNull(galleryPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return galleryPresenter;
    }
}
