/*
 * Wraps RxModule.providerComputationScheduler() as a no-argument injectable factory for an RxJava
 * Scheduler, with get() and provideInstance() passing down to the proxy method, which calls the
 * module and rejects null.
 */
package com.daltavik.core.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

public final class RxModule_ProviderComputationSchedulerFactory implements Factory<Scheduler> {
  /**
   * The factory has no fields, so one shared instance is enough and create() returns it.
   */
  public static final RxModule_ProviderComputationSchedulerFactory INSTANCE =
      new RxModule_ProviderComputationSchedulerFactory();

  @Override
  public Scheduler get() {
    return provideInstance();
  }

  public static RxModule_ProviderComputationSchedulerFactory create() {
    return INSTANCE;
  }

  public static Scheduler provideInstance() {
    return proxyProviderComputationScheduler();
  }

  public static Scheduler proxyProviderComputationScheduler() {
    Scheduler scheduler = RxModule.providerComputationScheduler();
    // Null check on the module's result
    Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
    return scheduler;
  }
}
