/*
 * Provides the Otto Bus binding with no inputs, so one stateless factory object serves all
 * callers. create returns the shared INSTANCE, and get routes through provideInstance to
 * CoreModule.provideEventBus with a null check.
 */
package com.daltavik.core.di;

import dagger.internal.Preconditions;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

public final class CoreModule_ProvideEventBusFactory implements Factory<Bus> {
  /**
   * Holds no state, so sharing one instance does not change what get returns.
   */
  public static final CoreModule_ProvideEventBusFactory INSTANCE = new CoreModule_ProvideEventBusFactory();

  public CoreModule_ProvideEventBusFactory() {}

  @Override
  public Bus get() {
    return provideInstance();
  }

  public static CoreModule_ProvideEventBusFactory create() {
    return INSTANCE;
  }

  public static Bus provideInstance() {
    return proxyProvideEventBus();
  }

  /** Proxies {@link CoreModule#provideEventBus()}. */
  public static Bus proxyProvideEventBus() {
    // Still a new Bus on each call; only the component's wrapper makes it shared.
    Bus eventBus = CoreModule.provideEventBus();
    Preconditions.checkNotNull(eventBus, "Cannot return null from a non-@Nullable @Provides method");
    return eventBus;
  }
}
