/*
 * Creates a new RecommendationPresenterImpl on each get() call from a RecommendationRepository,
 * UserPreferences, a NetworkConnectionWrapper and a Scheduler; StorageModule only has to be
 * non-null. It has the same dependencies and call order as ProfileViewFactory, and only the
 * presenter and module types differ. get() reads each provider once, checks the module, then
 * builds and returns the presenter as Object.
 */
package app.injection.session;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.UserPreferences;
import app.data.repository.RecommendationRepository;
import app.ui.recommendation.RecommendationPresenterImpl;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a {@link RecommendationPresenterImpl} for {@link StorageModule}.
 */
public final class StorageManagerFactory implements Factory {
  public final StorageModule module;
  public final Provider<NetworkConnectionWrapper> networkProvider;
  public final Provider<RecommendationRepository> configProvider;
  public final Provider<UserPreferences> storeProvider;
  public final Provider<Scheduler> authProvider;

  /**
   * Parameters run repository, preferences, network, Scheduler. This is the order in which get()
   * reads and forwards them, not the field declaration order.
   */
  public StorageManagerFactory(StorageModule module,
                               Provider<RecommendationRepository> configProvider,
                               Provider<UserPreferences> storeProvider,
                               Provider<NetworkConnectionWrapper> networkProvider,
                               Provider<Scheduler> authProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
    this.networkProvider = networkProvider;
    this.authProvider = authProvider;
  }

  @Override
  public Object get() {
    RecommendationRepository repository = configProvider.get();
    UserPreferences store = storeProvider.get();
    NetworkConnectionWrapper network = networkProvider.get();
    Scheduler scheduler = authProvider.get();
    // throws a NullPointerException when no module was supplied
    if (module == null) {
      throw null;
    }
    // Argument order is repository, store, network, then the Scheduler instance.
    RecommendationPresenterImpl presenter = new RecommendationPresenterImpl(repository, store, network, scheduler);
    // Dagger's checkNotNull throws a NullPointerException with this message on null, and otherwise
    // returns its argument.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
