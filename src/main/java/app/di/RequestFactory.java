package app.di;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.core.ApiProviders;
import app.data.repository.UserProfileRepository;
import app.data.UserPreferences;
import app.rx.ObservableHolder;

/**
 * Supplies the UserProfileRepository that ApiProviders.provideVideoRepository builds from both
 * APIs, preferences, the auth holder and two schedulers.
 */
public final class RequestFactory implements e.c.b_2<UserProfileRepository> {
  public final g.a.a_2<DaltavikApi> apiProvider;

  public final g.a.a_2<SecuredDaltavikApi> securedApiProvider;

  public final g.a.a_2<UserPreferences> preferencesProvider;

  public final g.a.a_2<ObservableHolder> authProvider;

  /**
   * The io and main scheduler providers have the same type, so swapping them still compiles. Their
   * order must match provideVideoRepository's parameters.
   */
  public final g.a.a_2<f.a.q> ioSchedulerProvider;

  public final g.a.a_2<f.a.q> mainSchedulerProvider;

  public RequestFactory(g.a.a_2<DaltavikApi> apiProvider,
      g.a.a_2<SecuredDaltavikApi> securedApiProvider, g.a.a_2<UserPreferences> preferencesProvider,
      g.a.a_2<ObservableHolder> authProvider, g.a.a_2<f.a.q> ioSchedulerProvider,
      g.a.a_2<f.a.q> mainSchedulerProvider) {
    this.apiProvider = apiProvider;
    this.securedApiProvider = securedApiProvider;
    this.preferencesProvider = preferencesProvider;
    this.authProvider = authProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public UserProfileRepository get() {
    return fromProviders(apiProvider, securedApiProvider, preferencesProvider, authProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * All six providers are resolved on each call, left to right. A provider that throws stops the
   * rest, and nothing is built.
   */
  public static UserProfileRepository fromProviders(g.a.a_2<DaltavikApi> apiProvider,
      g.a.a_2<SecuredDaltavikApi> securedApiProvider, g.a.a_2<UserPreferences> preferencesProvider,
      g.a.a_2<ObservableHolder> authProvider, g.a.a_2<f.a.q> ioSchedulerProvider,
      g.a.a_2<f.a.q> mainSchedulerProvider) {
    return provideRequests(apiProvider.get(), securedApiProvider.get(), preferencesProvider.get(), authProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static UserProfileRepository provideRequests(DaltavikApi api, SecuredDaltavikApi securedApi,
      UserPreferences preferences, ObservableHolder auth, f.a.q ioScheduler,
      f.a.q mainScheduler) {
    UserProfileRepository repository = ApiProviders.provideVideoRepository(api, securedApi, preferences, auth, ioScheduler, mainScheduler);
    // rejects a null result
    b.t.a_2.a_3.a(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
