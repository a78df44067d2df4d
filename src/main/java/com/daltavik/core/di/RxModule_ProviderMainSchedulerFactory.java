/*
 * Wraps RxModule.providerMainScheduler() as a no-argument injectable factory for an RxJava
 * Scheduler, with get() and provideInstance() passing down to the proxy method, which calls the
 * module and rejects null.
 */
package com.daltavik.core.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

public final class RxModule_ProviderMainSchedulerFactory implements Factory<Scheduler> {
  /**
   * Having no state, the factory is shared through this single instance, which create() returns.
   */
  public static final RxModule_ProviderMainSchedulerFactory INSTANCE =
      new RxModule_ProviderMainSchedulerFactory();

  @Override
  public Scheduler get() {
    return provideInstance();
  }

  public static RxModule_ProviderMainSchedulerFactory create() {
    return INSTANCE;
  }

  public static Scheduler provideInstance() {
    return proxyProviderMainScheduler();
  }

  public static Scheduler proxyProviderMainScheduler() {
    Scheduler scheduler = RxModule.providerMainScheduler();
    // Null check on the module's result
    Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
    return scheduler;
  }
}
