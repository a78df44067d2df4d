package app.injection.session;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.RecommendationRepository;
import app.ui.recommendations.chooseproducts.ChooseProductsPresenterImpl;

import f.a.q;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a {@link ChooseProductsPresenterImpl} for {@link NetworkModule}.
 */
public final class NetworkRequestFactory implements Factory {
  /**
   * Checked for null in get() and never passed to the presenter.
   */
  public final NetworkModule module;
  public final Provider<NetworkConnectionWrapper> networkProvider;
  public final Provider<RecommendationRepository> configProvider;
  public final Provider<q> authProvider;

  public NetworkRequestFactory(NetworkModule module,
                               Provider<RecommendationRepository> configProvider,
                               Provider<NetworkConnectionWrapper> networkProvider,
                               Provider<q> authProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.networkProvider = networkProvider;
    this.authProvider = authProvider;
  }

  /**
   * Builds a new presenter on every call. Nothing is cached here.
   */
  @Override
  public Object get() {
    // Providers are resolved before the module check, so a null module is reported only after
    // three get() calls.
    RecommendationRepository repository = configProvider.get();
    NetworkConnectionWrapper network = networkProvider.get();
    q scheduler = authProvider.get();
    // throws a NullPointerException when no module was supplied
    if (module == null) {
      throw null;
    }
    // Argument order is repository, network, then the q instance.
    ChooseProductsPresenterImpl presenter = new ChooseProductsPresenterImpl(repository, network, scheduler);
    b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
