/*
 * Dagger factory that builds a new GalleryOverviewRepositoryImpl on each get call from
 * GalleryRepository, ArtistRepository and OnboardingRepository providers. The providers are stored
 * here and resolved only inside get, so how far instances are shared depends on the providers
 * themselves.
 */
package app.factory.gallery;

import app.data.repository.ArtistRepository;
import app.data.repository.GalleryRepository;
import app.data.repository.OnboardingRepository;
import app.gallery.salon.GalleryOverviewRepositoryImpl;

import dagger.internal.Factory;

/**
 * Builds a GalleryRepositoryImpl from three repositories. Unlike the salon variant, it takes no
 * BrandRepository and no Scheduler.
 */
public final class ItemDataFactory implements Factory {
  public final ItemRepositoryModule module;

  public final javax.inject.Provider<GalleryRepository> dataProvider;

  public final javax.inject.Provider<ArtistRepository> timeProvider;

  public final javax.inject.Provider<OnboardingRepository> storeProvider;

  public ItemDataFactory(
      ItemRepositoryModule module,
      javax.inject.Provider<GalleryRepository> dataProvider,
      javax.inject.Provider<ArtistRepository> timeProvider,
      javax.inject.Provider<OnboardingRepository> storeProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.timeProvider = timeProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    // Arguments follow constructor order: dataProvider yields the GalleryRepository, timeProvider
    // the ArtistRepository and storeProvider the OnboardingRepository.
    GalleryOverviewRepositoryImpl repository =
        new GalleryOverviewRepositoryImpl(dataProvider.get(), timeProvider.get(), storeProvider.get());
    // checkNotNull returns its argument when it is non-null and otherwise throws
    // NullPointerException with this message.
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
