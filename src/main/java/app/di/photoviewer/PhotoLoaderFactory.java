/*
 * Chooses and builds one of eight photo-source types for the photo viewer, based on the boolean
 * flags of the PhotoViewerFilterState held by PhotoViewerModule. get() reads six providers: salon,
 * search and service repositories, a gallery repository, a GalleryByArtistFormatter and an RxJava
 * Scheduler. It then walks an if-else chain over the flags and passes the chosen constructor only
 * the dependencies that branch needs. The result is returned as Object, so callers receive
 * whichever type the flags selected.
 */
package app.di.photoviewer;

import app.data.repository.GalleryRepository;
import app.data.repository.SalonRepository2;
import app.data.repository.SearchRepository;
import app.data.repository.ServiceRepository2;
import app.gallery.viewer.ArtistGalleryDataSource;
import app.gallery.viewer.ArtistGalleryRepository;
import app.gallery.viewer.FavoriteArtistsRepository;
import app.gallery.viewer.FavoriteStylesRepository;
import app.gallery.viewer.GalleryItemDataSource;
import app.gallery.viewer.GroupedGalleryDataSource;
import app.gallery.viewer.SalonGalleryRepository;
import app.gallery.viewer.SalonServiceGalleryRepository;
import app.format.GalleryByArtistFormatter;
import app.gallery.presenter2.PhotoViewerFilterState;

public final class PhotoLoaderFactory implements dagger.internal.Factory {
  public final PhotoViewerModule module;

  public final javax.inject.Provider<SalonRepository2> salonRepositoryProvider;

  public final javax.inject.Provider<SearchRepository> searchRepositoryProvider;

  public final javax.inject.Provider<ServiceRepository2> serviceRepositoryProvider;

  public final javax.inject.Provider<GalleryRepository> galleryRepositoryProvider;

  public final javax.inject.Provider<GalleryByArtistFormatter> formatterProvider;

  public final javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider;

  public PhotoLoaderFactory(
      PhotoViewerModule module,
      javax.inject.Provider<SalonRepository2> salonRepositoryProvider,
      javax.inject.Provider<SearchRepository> searchRepositoryProvider,
      javax.inject.Provider<ServiceRepository2> serviceRepositoryProvider,
      javax.inject.Provider<GalleryRepository> galleryRepositoryProvider,
      javax.inject.Provider<GalleryByArtistFormatter> formatterProvider,
      javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
    this.module = module;
    this.salonRepositoryProvider = salonRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.galleryRepositoryProvider = galleryRepositoryProvider;
    this.formatterProvider = formatterProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // All six providers are read up front, even those the chosen branch ignores, such as
    // galleryRepository when showArtists is false.
    SalonRepository2 salonRepository = salonRepositoryProvider.get();
    SearchRepository searchRepository = searchRepositoryProvider.get();
    ServiceRepository2 serviceRepository = serviceRepositoryProvider.get();
    GalleryRepository galleryRepository = galleryRepositoryProvider.get();
    GalleryByArtistFormatter formatter = formatterProvider.get();
    io.reactivex.Scheduler mainScheduler = schedulerProvider.get();
    // There is no explicit module null check here: a null module fails with NullPointerException
    // on this read, and a null photoConfig fails on the first flag test.
    PhotoViewerFilterState photoConfig = module.photoConfig;
    // Pick the photo source that matches the viewer's filter state
    Object photoLoader;
    // The first true flag wins, in this order: includeSold, swipeEnabled, showArtists, showPrices,
    // favoritesOnly, availableOnly. For example, showArtists and showPrices both true gives
    // SalonGalleryRepository.
    if (photoConfig.includeSold) {
      // Under includeSold, favoritesOnly is the only other flag consulted. For example,
      // includeSold and swipeEnabled both true with favoritesOnly false gives
      // SalonServiceGalleryRepository.
      if (photoConfig.favoritesOnly) {
        // This branch passes no formatter, unlike its sibling.
        photoLoader = new ArtistGalleryRepository(salonRepository, serviceRepository, photoConfig, mainScheduler);
      } else {
        // A salon filter without favoritesOnly yields the same type as swipeEnabled.
        photoLoader = new SalonServiceGalleryRepository(
            salonRepository, serviceRepository, photoConfig, formatter, mainScheduler);
      }
    } else if (photoConfig.swipeEnabled) {
      photoLoader = new SalonServiceGalleryRepository(
          salonRepository, serviceRepository, photoConfig, formatter, mainScheduler);
    } else if (photoConfig.showArtists) {
      // The only branch that uses galleryRepository, and it skips the salon and service
      // repositories.
      photoLoader = new SalonGalleryRepository(galleryRepository, photoConfig, formatter, mainScheduler);
    } else if (photoConfig.showPrices) {
      if (photoConfig.favoritesOnly) {
        // Built from serviceRepository alone. Reached, for example, when showPrices and
        // favoritesOnly are true and includeSold, swipeEnabled and showArtists are false.
        photoLoader = new FavoriteArtistsRepository(serviceRepository);
      } else {
        photoLoader = new FavoriteStylesRepository(serviceRepository, formatter);
      }
    } else if (photoConfig.favoritesOnly) {
      // favoritesOnly outranks availableOnly, so with both set the result is
      // ArtistGalleryDataSource.
      photoLoader = new ArtistGalleryDataSource(searchRepository, serviceRepository, photoConfig, mainScheduler);
    } else if (photoConfig.availableOnly) {
      // Reached only when every earlier flag is false and availableOnly is true.
      photoLoader = new GalleryItemDataSource(
          searchRepository, serviceRepository, photoConfig, formatter, mainScheduler);
    } else {
      // All six flags false lands here; searchRepository is used only by this branch and the two
      // above it.
      photoLoader = new GroupedGalleryDataSource(
          searchRepository, serviceRepository, photoConfig, formatter, mainScheduler);
    }
    // Every branch assigns a new object, so photoLoader is non-null at this check.
    dagger.internal.Preconditions.checkNotNull(photoLoader, "Cannot return null from a non-@Nullable @Provides method");
    return photoLoader;
  }
}
