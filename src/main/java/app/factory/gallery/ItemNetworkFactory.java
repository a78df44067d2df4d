package app.factory.gallery;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.gallery.salon.ProfessionalGalleryRepository;
import app.professional.gallery.ProfessionalGalleryPresenterImpl;

import dagger.internal.Factory;
import f.a.q;

/**
 * Builds a ProfessionalGalleryPresenterImpl. The result depends only on the four providers, not on
 * the module.
 */
public final class ItemNetworkFactory implements Factory {
  public final ItemRepositoryModule module;

  public final javax.inject.Provider<d.l.a.b_2> interactorProvider;

  public final javax.inject.Provider<ProfessionalGalleryRepository> responseProvider;

  public final javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider;

  public final javax.inject.Provider<q> schedulerProvider;

  public ItemNetworkFactory(
      ItemRepositoryModule module,
      javax.inject.Provider<d.l.a.b_2> interactorProvider,
      javax.inject.Provider<ProfessionalGalleryRepository> responseProvider,
      javax.inject.Provider<NetworkConnectionWrapper> wrapperProvider,
      javax.inject.Provider<q> schedulerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.responseProvider = responseProvider;
    this.wrapperProvider = wrapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Providers are called in constructor order: d.l.a.b_2, ProfessionalGalleryRepository,
   * NetworkConnectionWrapper, q. Each call yields a separate presenter.
   */
  @Override
  public Object get() {
    ProfessionalGalleryPresenterImpl presenter =
        new ProfessionalGalleryPresenterImpl(
            interactorProvider.get(),
            responseProvider.get(),
            wrapperProvider.get(),
            schedulerProvider.get());
    b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
