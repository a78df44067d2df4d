/*
 * Dagger factory that builds a ProfessionalGalleryPresenterImpl from an Otto Bus, a
 * GalleryOverviewRepository, a NetworkConnectionWrapper and an RxJava Scheduler. The providers are
 * held as fields and resolved only inside get, so each presenter receives whatever the providers
 * return at that moment.
 */
package app.factory.gallery;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.gallery.salon.GalleryOverviewRepository;
import app.professional.gallery.ProfessionalGalleryPresenterImpl;

import dagger.internal.Factory;
import io.reactivex.Scheduler;

public final class ItemNetworkFactory implements Factory {
  public final ItemRepositoryModule module;

  /**
   * Supplies the Otto event bus, passed first to the presenter.
   */
  public final javax.inject.Provider<com.squareup.otto.Bus> interactorProvider;

  /**
   * Supplies the GalleryOverviewRepository, passed second to the presenter.
   */
  public final javax.inject.Provider<GalleryOverviewRepository> responseProvider;

  public final javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider;

  public final javax.inject.Provider<Scheduler> schedulerProvider;

  public ItemNetworkFactory(
      ItemRepositoryModule module,
      javax.inject.Provider<com.squareup.otto.Bus> interactorProvider,
      javax.inject.Provider<GalleryOverviewRepository> responseProvider,
      javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider,
      javax.inject.Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.responseProvider = responseProvider;
    this.wrapperProvider = wrapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Providers are called in constructor order: Bus, ProfessionalGalleryRepository,
   * NetworkConnectionWrapper, Scheduler. Each call yields a separate presenter.
   */
  @Override
  public Object get() {
    ProfessionalGalleryPresenterImpl presenter =
        new ProfessionalGalleryPresenterImpl(
            interactorProvider.get(),
            responseProvider.get(),
            wrapperProvider.get(),
            schedulerProvider.get());
    // checkNotNull passes a non-null presenter through and throws NullPointerException with this
    // message for null.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
