/*
 * Supplies the PreferencesStorage binding from a Context provider through the static
 * CoreModule.provideSharedPreferences, rejecting a null result with NullPointerException. In the
 * component, its output feeds CoreModule_ProvideSessionManagerFactory, so UserPreferences and
 * direct callers of provideSharedPreferences read through the same storage object.
 */
package com.daltavik.core.di;

import android.content.Context;

import app.data.PreferencesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get opens the "daltavik-prefs" preferences from the given Context and wraps them in a new
 * PreferencesStorage; the component keeps the first result.
 */
public final class CoreModule_ProvideSharedPreferencesFactory
    implements Factory<PreferencesStorage> {
  public final Provider<Context> contextProvider;

  public CoreModule_ProvideSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesStorage get() {
    return provideInstance(contextProvider);
  }

  public static CoreModule_ProvideSharedPreferencesFactory create(Provider<Context> contextProvider) {
    return new CoreModule_ProvideSharedPreferencesFactory(contextProvider);
  }

  public static PreferencesStorage provideInstance(Provider<Context> contextProvider) {
    // Android returns the same preferences data for the same file name whatever Context opens it,
    // so this works with any Context the provider returns.
    return proxyProvideSharedPreferences(contextProvider.get());
  }

  /** Proxies {@link CoreModule#provideSharedPreferences(Context)}. */
  public static PreferencesStorage proxyProvideSharedPreferences(Context context) {
    PreferencesStorage storage = CoreModule.provideSharedPreferences(context);
    dagger.internal.Preconditions.checkNotNull(storage, "Cannot return null from a non-@Nullable @Provides method");
    return storage;
  }
}
