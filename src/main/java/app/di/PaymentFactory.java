/*
 * Produces a CalendarRepository: get forwards both providers to fromProviders, which resolves them
 * and calls providePayment. providePayment has ApiProviders.calendarRepository build the
 * repository and rejects a null result.
 */
package app.di;

import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.core.ApiProviders;
import app.data.repository.CalendarRepository;

/**
 * Supplies the CalendarRepository that ApiProviders.calendarRepository builds from the
 * secured API and a scheduler.
 */
public final class PaymentFactory implements dagger.internal.Factory<CalendarRepository> {
  public final javax.inject.Provider<SecuredDaltavikApi> securedApiProvider;

  /**
   * Its Scheduler is fetched on every get and passed with the secured API to calendarRepository.
   */
  public final javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider;

  public PaymentFactory(javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
      javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
    this.securedApiProvider = securedApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CalendarRepository get() {
    return fromProviders(securedApiProvider, schedulerProvider);
  }

  /**
   * Static helper that needs no factory instance; the secured API is resolved before the
   * scheduler.
   */
  public static CalendarRepository fromProviders(javax.inject.Provider<SecuredDaltavikApi> securedApiProvider,
      javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
    return providePayment(securedApiProvider.get(), schedulerProvider.get());
  }

  public static CalendarRepository providePayment(SecuredDaltavikApi api, io.reactivex.Scheduler scheduler) {
    CalendarRepository repository = ApiProviders.calendarRepository(api, scheduler);
    // rejects a null result
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    // A null from calendarRepository never gets this far; checkNotNull throws NullPointerException
    // first.
    return repository;
  }
}
