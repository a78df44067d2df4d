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
public final class SecuredRepositoryFactory22 implements Factory<UnseenAppointmentRepository> {
  public final Provider<SecuredDaltavikApi> securedApiProvider;

  public final Provider<Scheduler> qProvider;

  public SecuredRepositoryFactory22(Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<Scheduler> qProvider) {
    this.securedApiProvider = securedApiProvider;
    this.qProvider = qProvider;
  }

  @Override
  public UnseenAppointmentRepository get() {
    return create(securedApiProvider, qProvider);
  }

  public static UnseenAppointmentRepository create(Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<Scheduler> qProvider) {
    // This static path lets callers build the repository from providers without holding an
    // instance of this factory.
    return proxySecuredRepository2(securedApiProvider.get(), qProvider.get());
  }

  public static UnseenAppointmentRepository proxySecuredRepository2(SecuredDaltavikApi securedApi,
      Scheduler q) {
    UnseenAppointmentRepository unseenAppointmentRepository = ApiProviders.unseenAppointmentRepo(securedApi, q);
    dagger.internal.Preconditions.checkNotNull(unseenAppointmentRepository, "Cannot return null from a non-@Nullable @Provides method");
    return unseenAppointmentRepository;
  }
}
