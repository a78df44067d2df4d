/*
 * Creates a new SpecialityPresenterImpl on each get() call from four providers; ProfileModule only
 * has to be non-null. get() reads the repository, user preferences, network wrapper and Scheduler
 * once each in that order, checks the module, then passes the same four values in the same order
 * to the constructor.
 */
package app.injection.session;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.UserPreferences;
import app.data.repository.RecommendationRepository;
import app.ui.speciality.SpecialityPresenterImpl;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a {@link SpecialityPresenterImpl} for {@link ProfileModule}.
 */
public final class ProfileViewFactory implements Factory {
  public final ProfileModule module;
  public final Provider<NetworkConnectionWrapper> networkProvider;
  public final Provider<RecommendationRepository> configProvider;
  public final Provider<UserPreferences> storeProvider;
  public final Provider<Scheduler> authProvider;

  /**
   * Parameter order (repository, preferences, network, Scheduler) differs from the field
   * declaration order but matches the order in which get() reads and passes the values.
   */
  public ProfileViewFactory(ProfileModule module,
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
    // All providers are queried before the module check, so a null module is noticed only after
    // all four have been read.
    RecommendationRepository repository = configProvider.get();
    UserPreferences store = storeProvider.get();
    NetworkConnectionWrapper network = networkProvider.get();
    Scheduler scheduler = authProvider.get();
    // throws a NullPointerException when no module was supplied
    if (module == null) {
      throw null;
    }
    // Argument order is repository, store, network, then the Scheduler instance.
    SpecialityPresenterImpl presenter = new SpecialityPresenterImpl(repository, store, network, scheduler);
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
