/*
 * Builds a GalleryPresenterImpl on each get() call from six providers: an Otto event Bus, a
 * GalleryPageSource, UserPreferences, a network connection wrapper, an AnalyticsDispatcher and an
 * RxJava Scheduler. The values are fetched in that order, the PhotoViewerModule is then required
 * to be non-null, and the presenter receives them in the same order. Unlike PhotoLoaderFactory,
 * this factory never reads the module's filter state, so the presenter is built the same way
 * whatever flags are set.
 */
package app.di.photoviewer;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import analytics.event.AnalyticsDispatcher;
import app.gallery.viewer.GalleryPageSource;
import app.gallery.presenter2.GalleryPresenterImpl;
import app.data.UserPreferences;

public final class PhotoUploadFactory implements dagger.internal.Factory {
  public final PhotoViewerModule module;

  public final javax.inject.Provider<com.squareup.otto.Bus> eventBusProvider;

  public final javax.inject.Provider<GalleryPageSource> galleryPageSourceProvider;

  public final javax.inject.Provider<UserPreferences> userPreferencesProvider;

  public final javax.inject.Provider<NetworkConnectionWrapper> networkWrapperProvider;

  public final javax.inject.Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public final javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider;

  public PhotoUploadFactory(
      PhotoViewerModule module,
      javax.inject.Provider<com.squareup.otto.Bus> eventBusProvider,
      javax.inject.Provider<GalleryPageSource> galleryPageSourceProvider,
      javax.inject.Provider<UserPreferences> userPreferencesProvider,
      javax.inject.Provider<NetworkConnectionWrapper> networkWrapperProvider,
      javax.inject.Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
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
    // Each provider is called once per get(); whether it hands back a shared or a new instance is
    // up to the provider, not this class.
    com.squareup.otto.Bus eventBus = eventBusProvider.get();
    GalleryPageSource galleryPageSource = galleryPageSourceProvider.get();
    UserPreferences userPreferences = userPreferencesProvider.get();
    NetworkConnectionWrapper networkWrapper = networkWrapperProvider.get();
    AnalyticsDispatcher analyticsDispatcher = analyticsDispatcherProvider.get();
    io.reactivex.Scheduler scheduler = schedulerProvider.get();
    if (module == null) {
      throw new NullPointerException();
    }
    // If any provider call above throws, no presenter is built and the exception leaves get()
    // unchanged.
    GalleryPresenterImpl presenter = new GalleryPresenterImpl(
        eventBus,
        galleryPageSource,
        userPreferences,
        networkWrapper,
        analyticsDispatcher,
        scheduler);
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
