/*
 * Creates an ErrorValidationHolder by taking a Context from its provider and passing it to the
 * static CoreModule.provideErrorHolder. It fails with NullPointerException if that method returns
 * null. Each get builds a new holder; the component wraps this factory in DoubleCheck, so only the
 * first holder is kept.
 */
package com.daltavik.core.di;

import android.content.Context;

import com.daltavik.core.utils.validators.ErrorValidationHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreModule_ProvideErrorHolderFactory implements Factory<ErrorValidationHolder> {
  public final Provider<Context> contextProvider;

  public CoreModule_ProvideErrorHolderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorValidationHolder get() {
    return provideInstance(contextProvider);
  }

  public static CoreModule_ProvideErrorHolderFactory create(Provider<Context> contextProvider) {
    return new CoreModule_ProvideErrorHolderFactory(contextProvider);
  }

  public static ErrorValidationHolder provideInstance(Provider<Context> contextProvider) {
    // Resolving the Context here is what makes this binding depend on the component's Context
    // binding.
    return proxyProvideErrorHolder(contextProvider.get());
  }

  /** Proxies {@link CoreModule#provideErrorHolder(Context)}. */
  public static ErrorValidationHolder proxyProvideErrorHolder(Context context) {
    ErrorValidationHolder holder = CoreModule.provideErrorHolder(context);
    dagger.internal.Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }
}
