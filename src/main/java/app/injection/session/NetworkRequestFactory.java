/*
 * Creates a new ChooseProductsPresenterImpl on each get() call from a RecommendationRepository, a
 * NetworkConnectionWrapper and a Scheduler; NetworkModule only has to be non-null. get() reads
 * each provider once, checks the module, then calls the constructor and returns the presenter as
 * Object.
 */
package app.injection.session;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.RecommendationRepository;
import app.ui.recommendations.chooseproducts.ChooseProductsPresenterImpl;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a {@link ChooseProductsPresenterImpl} for {@link NetworkModule}.
 */
public final class NetworkRequestFactory implements Factory {
  public final NetworkModule module;
  public final Provider<NetworkConnectionWrapper> networkProvider;
  public final Provider<RecommendationRepository> configProvider;
  public final Provider<Scheduler> authProvider;

  /**
   * The repository provider comes before the network provider here, the reverse of the field
   * declarations; get() reads them in this parameter order.
   */
  public NetworkRequestFactory(NetworkModule module,
                               Provider<RecommendationRepository> configProvider,
                               Provider<NetworkConnectionWrapper> networkProvider,
                               Provider<Scheduler> authProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.networkProvider = networkProvider;
    this.authProvider = authProvider;
  }

  @Override
  public Object get() {
    RecommendationRepository repository = configProvider.get();
    NetworkConnectionWrapper network = networkProvider.get();
    Scheduler scheduler = authProvider.get();
    // throws a NullPointerException when no module was supplied
    if (module == null) {
      throw null;
    }
    // Argument order is repository, network, then the Scheduler instance.
    ChooseProductsPresenterImpl presenter = new ChooseProductsPresenterImpl(repository, network, scheduler);
    // Dagger's checkNotNull throws a NullPointerException with this message on null, and otherwise
    // returns its argument.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
