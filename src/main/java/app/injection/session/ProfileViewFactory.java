package app.injection.session;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.UserPreferences;
import app.data.repository.RecommendationRepository;
import app.ui.speciality.SpecialityPresenterImpl;

import f.a.q;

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
  public final Provider<q> authProvider;

  /**
   * The store provider comes before the network provider here, which differs from the field
   * declaration order.
   */
  public ProfileViewFactory(ProfileModule module,
                            Provider<RecommendationRepository> configProvider,
                            Provider<UserPreferences> storeProvider,
                            Provider<NetworkConnectionWrapper> networkProvider,
                            Provider<q> authProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
    this.networkProvider = networkProvider;
    this.authProvider = authProvider;
  }

  /**
   * Builds a new presenter on every call.
   */
  @Override
  public Object get() {
    // All four providers are read first. A null module is detected only after their get() calls.
    RecommendationRepository repository = configProvider.get();
    UserPreferences store = storeProvider.get();
    NetworkConnectionWrapper network = networkProvider.get();
    q scheduler = authProvider.get();
    // throws a NullPointerException when no module was supplied
    if (module == null) {
      throw null;
    }
    // Argument order is repository, store, network, then the q instance.
    SpecialityPresenterImpl presenter = new SpecialityPresenterImpl(repository, store, network, scheduler);
    b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
