/*
 * Wraps RxModule.providerNetworkScheduler() as a no-argument injectable factory for an RxJava
 * Scheduler, with get() and provideInstance() passing down to the proxy method, which calls the
 * module and rejects null.
 */
package com.daltavik.core.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

public final class RxModule_ProviderNetworkSchedulerFactory implements Factory<Scheduler> {
  /**
   * The factory has no fields, so a single shared instance serves all callers and create() returns
   * it.
   */
  public static final RxModule_ProviderNetworkSchedulerFactory INSTANCE =
      new RxModule_ProviderNetworkSchedulerFactory();

  @Override
  public Scheduler get() {
    return provideInstance();
  }

  public static RxModule_ProviderNetworkSchedulerFactory create() {
    return INSTANCE;
  }

  public static Scheduler provideInstance() {
    return proxyProviderNetworkScheduler();
  }

  public static Scheduler proxyProviderNetworkScheduler() {
    Scheduler scheduler = RxModule.providerNetworkScheduler();
    // Null check on the module's result
    Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
    return scheduler;
  }
}
