/*
 * Produces a PaymentProfileRepository: get hands the four providers to fromProviders, which
 * resolves every one and calls provideTasks. provideTasks asks
 * ApiProviders.paymentProfileRepository for the repository and rejects a null return. Each get
 * resolves the providers and calls that method again.
 */
package app.di;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.core.ApiProviders;
import app.data.UserPreferences;
import app.payments.repository.PaymentProfileRepository;

/**
 * Supplies the PaymentProfileRepository that ApiProviders.paymentProfileRepository builds from the
 * secured API, preferences and a scheduler.
 */
public final class TaskFactory implements dagger.internal.Factory<PaymentProfileRepository> {
  public final javax.inject.Provider<DaltavikApi> apiProvider;

  public final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider;

  /**
   * Yields the UserPreferences passed to the repository after the secured API.
   */
  public final javax.inject.Provider<UserPreferences> preferencesProvider;

  /**
   * Its Scheduler is the last argument to paymentProfileRepository and is read again on each get.
   */
  public final javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider;

  public TaskFactory(javax.inject.Provider<DaltavikApi> apiProvider,
      javax.inject.Provider<SecuredDaltavikApi> securedApiProvider, javax.inject.Provider<UserPreferences> preferencesProvider,
      javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.securedApiProvider = securedApiProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PaymentProfileRepository get() {
    return fromProviders(apiProvider, securedApiProvider, preferencesProvider, schedulerProvider);
  }

  /**
   * Static, so it works without a factory instance; all four providers are resolved in parameter
   * order on every call.
   */
  public static PaymentProfileRepository fromProviders(javax.inject.Provider<DaltavikApi> apiProvider,
      javax.inject.Provider<SecuredDaltavikApi> securedApiProvider, javax.inject.Provider<UserPreferences> preferencesProvider,
      javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
    return provideTasks(apiProvider.get(), securedApiProvider.get(), preferencesProvider.get(), schedulerProvider.get());
  }

  public static PaymentProfileRepository provideTasks(DaltavikApi api, SecuredDaltavikApi securedApi,
      UserPreferences preferences, io.reactivex.Scheduler scheduler) {
    PaymentProfileRepository repository = ApiProviders.paymentProfileRepository(securedApi, preferences, scheduler);
    // rejects a null result
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    // Only a non-null repository reaches the return; a null one makes checkNotNull throw
    // NullPointerException with the message above.
    return repository;
  }
}
