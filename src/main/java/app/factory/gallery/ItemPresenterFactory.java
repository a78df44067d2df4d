/*
 * Dagger factory under GalleryItemModule that builds a new SalonGalleryRepositoryImpl on each get
 * call from five providers. These supply a GalleryRepository, an ArtistRepository, an
 * OnboardingRepository, a BrandRepository and a Scheduler, passed in that order.
 */
package app.factory.gallery;

import app.data.repository.ArtistRepository;
import app.data.repository.BrandRepository;
import app.data.repository.GalleryRepository;
import app.data.repository.OnboardingRepository;
import app.gallery.salon.SalonGalleryRepositoryImpl;

import dagger.internal.Factory;
import io.reactivex.Scheduler;

public final class ItemPresenterFactory implements Factory {
  public final GalleryItemModule module;

  /**
   * Supplies the GalleryRepository, the first constructor argument.
   */
  public final javax.inject.Provider<GalleryRepository> contextProvider;

  public final javax.inject.Provider<ArtistRepository> timeProvider;

  /**
   * Supplies the OnboardingRepository, the third constructor argument.
   */
  public final javax.inject.Provider<OnboardingRepository> networkProvider;

  public final javax.inject.Provider<BrandRepository> storeProvider;

  public final javax.inject.Provider<Scheduler> schedulerProvider;

  public ItemPresenterFactory(
      GalleryItemModule module,
      javax.inject.Provider<GalleryRepository> contextProvider,
      javax.inject.Provider<ArtistRepository> timeProvider,
      javax.inject.Provider<OnboardingRepository> networkProvider,
      javax.inject.Provider<BrandRepository> storeProvider,
      javax.inject.Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
    this.networkProvider = networkProvider;
    this.storeProvider = storeProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // Each provider is called once per get, left to right in argument order, so a provider that
    // throws stops construction before the repository exists.
    SalonGalleryRepositoryImpl repository =
        new SalonGalleryRepositoryImpl(
            contextProvider.get(),
            timeProvider.get(),
            networkProvider.get(),
            storeProvider.get(),
            schedulerProvider.get());
    // checkNotNull returns the repository unchanged when it is non-null and otherwise throws
    // NullPointerException with this message.
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
