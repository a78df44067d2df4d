/*
 * Creates a new AppointmentGatewayImpl on every get() call from the AuthRepository its provider
 * returns; CacheStoreModule only has to be non-null. Apart from the module type, it matches
 * CacheKeyFactory.
 */
package app.injection.cache;

import app.appointments.gateway.AppointmentGatewayImpl;
import app.data.repository.AuthRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds an {@link AppointmentGatewayImpl} for {@link CacheStoreModule}.
 */
public final class CacheStoreFactory implements Factory {
  public final CacheStoreModule module;
  public final Provider<AuthRepository> sourceProvider;

  public CacheStoreFactory(CacheStoreModule module, Provider<AuthRepository> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Object get() {
    AuthRepository source = sourceProvider.get();
    // throws a NullPointerException when no module was supplied
    if (module == null) {
      throw null;
    }
    AppointmentGatewayImpl gateway = new AppointmentGatewayImpl(source);
    // checkNotNull throws a NullPointerException with this message on null, and otherwise returns
    // the gateway unchanged.
    dagger.internal.Preconditions.checkNotNull(gateway, "Cannot return null from a non-@Nullable @Provides method");
    return gateway;
  }
}
