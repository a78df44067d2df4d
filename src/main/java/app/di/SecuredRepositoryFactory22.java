package app.di;

import com.daltavik.core.data.network.SecuredDaltavikApi;

import app.core.ApiProviders;
import app.data.repository.UnseenAppointmentRepository;
import e.c.Factory;
import f.a.q;
import g.a.Provider;

/**
 * Supplies an UnseenAppointmentRepository made by ApiProviders.provideSettingsRemoteSource. It
 * takes the secured API, not the plain DaltavikApi.
 */
public final class SecuredRepositoryFactory22 implements Factory<UnseenAppointmentRepository> {
  public final Provider<SecuredDaltavikApi> securedApiProvider;

  public final Provider<q> qProvider;

  public SecuredRepositoryFactory22(Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<q> qProvider) {
    this.securedApiProvider = securedApiProvider;
    this.qProvider = qProvider;
  }

  @Override
  public UnseenAppointmentRepository get() {
    return create(securedApiProvider, qProvider);
  }

  public static UnseenAppointmentRepository create(Provider<SecuredDaltavikApi> securedApiProvider,
      Provider<q> qProvider) {
    // This static path lets callers build the repository from providers without holding an
    // instance of this factory.
    return proxySecuredRepository2(securedApiProvider.get(), qProvider.get());
  }

  public static UnseenAppointmentRepository proxySecuredRepository2(SecuredDaltavikApi securedApi,
      q q) {
    UnseenAppointmentRepository unseenAppointmentRepository = ApiProviders.provideSettingsRemoteSource(securedApi, q);
    b.t.a_2.a_3.a(unseenAppointmentRepository, "Cannot return null from a non-@Nullable @Provides method");
    return unseenAppointmentRepository;
  }
}
