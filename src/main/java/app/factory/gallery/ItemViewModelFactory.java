/*
 * Dagger factory that assembles a GalleryItemPresenterImpl from eight providers plus the
 * GalleryItemState held in GalleryItemModule. get first resolves every provider into a local, in
 * field order, and then passes them to the constructor. The module's interactor goes in seventh,
 * between the Scheduler and the TempImageManager. The RxPermissions and
 * PermissionsRationaleResolver it takes are types that ItemRouterFactory and
 * RationaleResolverFactory in this package build from a GalleryItemModule's activity.
 */
package app.factory.gallery;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import analytics.event.AnalyticsDispatcher;
import app.data.TempImageManager;
import app.gallery.salon.SalonGalleryRepository;
import d.d.a.i.m.w0.galleryitem.GalleryItemPresenterImpl;

import dagger.internal.Factory;
import io.reactivex.Scheduler;

public final class ItemViewModelFactory
    implements Factory {
  /**
   * Read in get only for its interactor, the GalleryItemState handed to the presenter.
   */
  public final GalleryItemModule module;

  public final javax.inject.Provider<SalonGalleryRepository> dataProvider;

  public final javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider;

  /**
   * Supplies RxPermissions, the presenter's third argument.
   */
  public final javax.inject.Provider<com.tbruyelle.rxpermissions2.RxPermissions> routerProvider;

  public final javax.inject.Provider<PermissionsRationaleResolver>
      resolverProvider;

  /**
   * Supplies the Otto Bus, the presenter's fifth argument.
   */
  public final javax.inject.Provider<com.squareup.otto.Bus> interactorProvider;

  public final javax.inject.Provider<Scheduler> schedulerProvider;

  public final javax.inject.Provider<TempImageManager> cacheProvider;

  public final javax.inject.Provider<AnalyticsDispatcher> analyticsProvider;

  public ItemViewModelFactory(
      GalleryItemModule module,
      javax.inject.Provider<SalonGalleryRepository> dataProvider,
      javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider,
      javax.inject.Provider<com.tbruyelle.rxpermissions2.RxPermissions> routerProvider,
      javax.inject.Provider<PermissionsRationaleResolver> resolverProvider,
      javax.inject.Provider<com.squareup.otto.Bus> interactorProvider,
      javax.inject.Provider<Scheduler> schedulerProvider,
      javax.inject.Provider<TempImageManager> cacheProvider,
      javax.inject.Provider<AnalyticsDispatcher> analyticsProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.wrapperProvider = wrapperProvider;
    this.routerProvider = routerProvider;
    this.resolverProvider = resolverProvider;
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.cacheProvider = cacheProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Object get() {
    // All providers are resolved before construction, one by one, so a provider that throws ends
    // get before any presenter exists.
    SalonGalleryRepository data = dataProvider.get();
    NetworkConnectionWrapper wrapper = wrapperProvider.get();
    com.tbruyelle.rxpermissions2.RxPermissions router = routerProvider.get();
    PermissionsRationaleResolver resolver = resolverProvider.get();
    com.squareup.otto.Bus bus = interactorProvider.get();
    Scheduler scheduler = schedulerProvider.get();
    TempImageManager cache = cacheProvider.get();
    AnalyticsDispatcher analytics = analyticsProvider.get();
    // Argument order: repository, network wrapper, permissions, rationale resolver, bus,
    // scheduler, module state, temp image manager, analytics dispatcher.
    GalleryItemPresenterImpl presenter =
        new GalleryItemPresenterImpl(
            data,
            wrapper,
            router,
            resolver,
            bus,
            scheduler,
            module.interactor,
            cache,
            analytics);
    // checkNotNull throws NullPointerException with this message only for a null argument and
    // otherwise returns the presenter.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
