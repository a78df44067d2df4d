package app.factory.gallery;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import analytics.event.AnalyticsDispatcher;
import app.data.TempImageManager;
import app.gallery.salon.SalonGalleryRepository;
import d.d.a.i.m.w0.galleryitem.GalleryItemPresenterImpl;

import dagger.internal.Factory;
import f.a.q;

/**
 * Builds the GalleryItemPresenterImpl from eight providers plus the module's GalleryItemState.
 */
public final class ItemViewModelFactory
    implements Factory {
  public final GalleryItemModule module;

  public final javax.inject.Provider<SalonGalleryRepository> dataProvider;

  public final javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider;

  public final javax.inject.Provider<d.n.a.d_2> routerProvider;

  public final javax.inject.Provider<PermissionsRationaleResolver>
      resolverProvider;

  public final javax.inject.Provider<d.l.a.b_2> interactorProvider;

  public final javax.inject.Provider<q> schedulerProvider;

  public final javax.inject.Provider<TempImageManager> cacheProvider;

  public final javax.inject.Provider<AnalyticsDispatcher> analyticsProvider;

  public ItemViewModelFactory(
      GalleryItemModule module,
      javax.inject.Provider<SalonGalleryRepository> dataProvider,
      javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider,
      javax.inject.Provider<d.n.a.d_2> routerProvider,
      javax.inject.Provider<PermissionsRationaleResolver> resolverProvider,
      javax.inject.Provider<d.l.a.b_2> interactorProvider,
      javax.inject.Provider<q> schedulerProvider,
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

  /**
   * Each provider is called exactly once per get(), in constructor order. Each presenter therefore
   * receives whatever instance its provider returns at that moment.
   */
  @Override
  public Object get() {
    SalonGalleryRepository data = dataProvider.get();
    NetworkConnectionWrapper wrapper = wrapperProvider.get();
    d.n.a.d_2 router = routerProvider.get();
    PermissionsRationaleResolver resolver = resolverProvider.get();
    d.l.a.b_2 bus = interactorProvider.get();
    q scheduler = schedulerProvider.get();
    TempImageManager cache = cacheProvider.get();
    AnalyticsDispatcher analytics = analyticsProvider.get();
    // GalleryItemState is not taken from a provider but from the module. Every presenter built
    // from the same module shares that one state object, while the other arguments may differ per
    // call.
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
    b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
