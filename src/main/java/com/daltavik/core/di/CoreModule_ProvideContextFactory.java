/*
 * Supplies the Context binding by calling provideContext on the CoreModule instance it was created
 * with, then rejects a null result. Unlike the other core factories, it needs the module object
 * rather than a static call.
 */
package com.daltavik.core.di;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class CoreModule_ProvideContextFactory implements Factory<Context> {
  public final CoreModule module;

  public CoreModule_ProvideContextFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static CoreModule_ProvideContextFactory create(CoreModule module) {
    return new CoreModule_ProvideContextFactory(module);
  }

  public static Context provideInstance(CoreModule module) {
    return proxyProvideContext(module);
  }

  /** Proxies {@link CoreModule#provideContext()}. */
  public static Context proxyProvideContext(CoreModule instance) {
    Context context = instance.provideContext();
    // A null here comes from a CoreModule that was constructed with a null Application.
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
