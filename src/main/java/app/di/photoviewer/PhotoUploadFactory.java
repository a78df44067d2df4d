package app.di.photoviewer;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import analytics.event.AnalyticsDispatcher;
import app.gallery.viewer.GalleryPageSource;
import app.gallery.presenter2.GalleryPresenterImpl;
import app.data.UserPreferences;

/**
 * Shares PhotoViewerModule but never reads photoConfig. Builds a new GalleryPresenterImpl on every
 * get() call.
 */
public final class PhotoUploadFactory implements e.c.b_2 {
  public final PhotoViewerModule module;

  public final g.a.a_2<d.l.a.b_2> eventBusProvider;

  public final g.a.a_2<GalleryPageSource> galleryPageSourceProvider;

  public final g.a.a_2<UserPreferences> userPreferencesProvider;

  public final g.a.a_2<NetworkConnectionWrapper> networkWrapperProvider;

  public final g.a.a_2<AnalyticsDispatcher> analyticsDispatcherProvider;

  public final g.a.a_2<f.a.q> schedulerProvider;

  public PhotoUploadFactory(
      PhotoViewerModule module,
      g.a.a_2<d.l.a.b_2> eventBusProvider,
      g.a.a_2<GalleryPageSource> galleryPageSourceProvider,
      g.a.a_2<UserPreferences> userPreferencesProvider,
      g.a.a_2<NetworkConnectionWrapper> networkWrapperProvider,
      g.a.a_2<AnalyticsDispatcher> analyticsDispatcherProvider,
      g.a.a_2<f.a.q> schedulerProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.galleryPageSourceProvider = galleryPageSourceProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.networkWrapperProvider = networkWrapperProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // All six providers are read before the module check, so a null module throws
    // NullPointerException only after every get() has run.
    d.l.a.b_2 eventBus = eventBusProvider.get();
    GalleryPageSource galleryPageSource = galleryPageSourceProvider.get();
    UserPreferences userPreferences = userPreferencesProvider.get();
    NetworkConnectionWrapper networkWrapper = networkWrapperProvider.get();
    AnalyticsDispatcher analyticsDispatcher = analyticsDispatcherProvider.get();
    f.a.q scheduler = schedulerProvider.get();
    if (module == null) {
      throw new NullPointerException();
    }
    // Nothing here checks the six provided values for null; they go straight to the constructor.
    GalleryPresenterImpl presenter = new GalleryPresenterImpl(
        eventBus,
        galleryPageSource,
        userPreferences,
        networkWrapper,
        analyticsDispatcher,
        scheduler);
    b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
