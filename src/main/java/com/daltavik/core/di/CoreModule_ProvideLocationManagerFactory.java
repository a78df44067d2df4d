/*
 * Creates a LocationProvider by resolving a Context from its provider and passing it to the static
 * CoreModule.provideLocationManager, then throws NullPointerException if the result is null. The
 * factory keeps only the provider. DaggerCoreComponent wraps it in DoubleCheck, so callers of
 * provideLocationManager share one LocationProvider for the component's life.
 */
package com.daltavik.core.di;

import android.content.Context;

import app.data.LocationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreModule_ProvideLocationManagerFactory implements Factory<LocationProvider> {
  /**
   * The component supplies its cached Context binding here, which is the module's Application.
   */
  public final Provider<Context> contextProvider;

  public CoreModule_ProvideLocationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationProvider get() {
    return provideInstance(contextProvider);
  }

  public static CoreModule_ProvideLocationManagerFactory create(Provider<Context> contextProvider) {
    return new CoreModule_ProvideLocationManagerFactory(contextProvider);
  }

  public static LocationProvider provideInstance(Provider<Context> contextProvider) {
    return proxyProvideLocationManager(contextProvider.get());
  }

  /** Proxies {@link CoreModule#provideLocationManager(Context)}. */
  public static LocationProvider proxyProvideLocationManager(Context context) {
    LocationProvider locationProvider = CoreModule.provideLocationManager(context);
    dagger.internal.Preconditions.checkNotNull(locationProvider, "Cannot return null from a non-@Nullable @Provides method");
    return locationProvider;
  }
}
