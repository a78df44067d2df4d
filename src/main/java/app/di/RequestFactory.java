/*
 * Builds a UserProfileRepository from six providers each time get is called: fromProviders
 * resolves them in order, and provideRequests passes the values to
 * ApiProviders.userProfilePresenter. provideRequests throws NullPointerException if the result is
 * null. Two providers yield Scheduler values, named io and main, and their positions must not be
 * swapped because the types match.
 */
package app.di;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.core.ApiProviders;
import app.data.repository.UserProfileRepository;
import app.data.UserPreferences;
import app.rx.ObservableHolder;

/**
 * Supplies the UserProfileRepository that ApiProviders.userProfilePresenter builds from both
 * APIs, preferences, the auth holder and two schedulers.
 */
public final class RequestFactory implements dagger.internal.Factory<UserProfileRepository> {
  public final javax.inject.Provider<DaltavikApi> apiProvider;

  public final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider;

  public final javax.inject.Provider<UserPreferences> preferencesProvider;

  /**
   * Supplies the ObservableHolder passed on as the auth argument.
   */
  public final javax.inject.Provider<ObservableHolder> authProvider;

  /**
   * Same type as mainSchedulerProvider; only position tells them apart, so a swap in any argument
   * list here would compile unnoticed.
   */
  public final javax.inject.Provider<io.reactivex.Scheduler> ioSchedulerProvider;

  public final javax.inject.Provider<io.reactivex.Scheduler> mainSchedulerProvider;

  public RequestFactory(javax.inject.Provider<DaltavikApi> apiProvider,
      javax.inject.Provider<SecuredDaltavikApi> securedApiProvider, javax.inject.Provider<UserPreferences> preferencesProvider,
      javax.inject.Provider<ObservableHolder> authProvider, javax.inject.Provider<io.reactivex.Scheduler> ioSchedulerProvider,
      javax.inject.Provider<io.reactivex.Scheduler> mainSchedulerProvider) {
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
   * Static, callable with providers alone and no factory instance.
   */
  public static UserProfileRepository fromProviders(javax.inject.Provider<DaltavikApi> apiProvider,
      javax.inject.Provider<SecuredDaltavikApi> securedApiProvider, javax.inject.Provider<UserPreferences> preferencesProvider,
      javax.inject.Provider<ObservableHolder> authProvider, javax.inject.Provider<io.reactivex.Scheduler> ioSchedulerProvider,
      javax.inject.Provider<io.reactivex.Scheduler> mainSchedulerProvider) {
    // Resolution order follows the arguments: API, secured API, preferences, auth holder, io
    // scheduler, main scheduler.
    return provideRequests(apiProvider.get(), securedApiProvider.get(), preferencesProvider.get(), authProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static UserProfileRepository provideRequests(DaltavikApi api, SecuredDaltavikApi securedApi,
      UserPreferences preferences, ObservableHolder auth, io.reactivex.Scheduler ioScheduler,
      io.reactivex.Scheduler mainScheduler) {
    // ioScheduler goes before mainScheduler, matching the order in which the providers were
    // resolved.
    UserProfileRepository repository = ApiProviders.userProfilePresenter(api, securedApi, preferences, auth, ioScheduler, mainScheduler);
    // rejects a null result
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    // Only a non-null repository is returned; otherwise checkNotNull throws before this line.
    return repository;
  }
}
