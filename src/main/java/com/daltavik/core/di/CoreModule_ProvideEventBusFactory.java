package com.daltavik.core.di;

import b.t.a_2;

import d.l.a.b_2;

import dagger.internal.Factory;

public final class CoreModule_ProvideEventBusFactory implements Factory<b_2> {
  /**
   * Has no dependencies, so one shared factory serves every component; create always returns it.
   */
  public static final CoreModule_ProvideEventBusFactory INSTANCE = new CoreModule_ProvideEventBusFactory();

  public CoreModule_ProvideEventBusFactory() {}

  @Override
  public b_2 get() {
    return provideInstance();
  }

  public static CoreModule_ProvideEventBusFactory create() {
    return INSTANCE;
  }

  public static b_2 provideInstance() {
    return proxyProvideEventBus();
  }

  /** Proxies {@link CoreModule#provideEventBus()}. */
  public static b_2 proxyProvideEventBus() {
    // Still a new b_2 on each call; only the component's wrapper makes it shared.
    b_2 eventBus = CoreModule.provideEventBus();
    a_2.a_3.a(eventBus, "Cannot return null from a non-@Nullable @Provides method");
    return eventBus;
  }
}
