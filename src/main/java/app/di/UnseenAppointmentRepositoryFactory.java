/*
 * Supplies an UnseenAppointmentRepository on demand: get() passes the two stored providers to the
 * static create, which resolves the secured API and then the Scheduler and hands both to
 * proxyUnseenAppointmentRepository, where ApiProviders.unseenAppointmentRepo builds the result and
 * a null result is rejected. Nothing is cached here, so each get() repeats the provider lookups
 * and the ApiProviders call.
 */
package app.di;

import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.core.ApiProviders;
import app.data.repository.UnseenAppointmentRepository;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Supplies an UnseenAppointmentRepository made by ApiProviders.unseenAppointmentRepo. It
 * takes the secured API, not the plain DaltavikApi.
 */
public final class UnseenAppointmentRepositoryFactory implements Factory<UnseenAppointmentRepository> {
  public final Provider<SecuredDaltavikApi> securedApiProvider;

  public final Provider<Scheduler> schedulerProvider;

  /**
   * Only stores the providers; neither is asked for a value until get() or create runs.
   */
  public UnseenAppointmentRepositoryFactory(Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<Scheduler> schedulerProvider) {
    this.securedApiProvider = securedApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UnseenAppointmentRepository get() {
    return create(securedApiProvider, schedulerProvider);
  }

  public static UnseenAppointmentRepository create(Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<Scheduler> schedulerProvider) {
    // This static path lets callers build the repository from providers without holding an
    // instance of this factory.
    return proxyUnseenAppointmentRepository(securedApiProvider.get(), schedulerProvider.get());
  }

  public static UnseenAppointmentRepository proxyUnseenAppointmentRepository(SecuredDaltavikApi securedApi,
      Scheduler scheduler) {
    UnseenAppointmentRepository unseenAppointmentRepository = ApiProviders.unseenAppointmentRepo(securedApi, scheduler);
    // A null from ApiProviders makes checkNotNull throw with this message, so no injection site
    // ever receives null.
    dagger.internal.Preconditions.checkNotNull(unseenAppointmentRepository, "Cannot return null from a non-@Nullable @Provides method");
    return unseenAppointmentRepository;
  }
}
