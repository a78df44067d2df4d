package app.injection.cache;

import app.data.PreferencesStorage;
import app.signup.method.SignUpMethodPresenterImpl;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a {@link SignUpMethodPresenterImpl} for {@link CacheIndexModule}.
 */
public final class CacheIndexFactory implements Factory {
  public final CacheIndexModule module;
  public final Provider<com.squareup.otto.Bus> executorProvider;
  public final Provider<app.data.PreferencesStorage> clockProvider;

  /**
   * Parameter order is module, the Bus provider, then the preferences storage provider.
   */
  public CacheIndexFactory(CacheIndexModule module,
                           Provider<com.squareup.otto.Bus> executorProvider,
                           Provider<app.data.PreferencesStorage> clockProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Builds a new presenter on every call. Nothing is cached here.
   */
  @Override
  public Object get() {
    // Both providers are resolved before the module null check.
    com.squareup.otto.Bus executor = executorProvider.get();
    PreferencesStorage clock = clockProvider.get();
    // throws a NullPointerException when no module was supplied
    if (module == null) {
      throw null;
    }
    // The Bus instance goes first, then the preferences storage.
    SignUpMethodPresenterImpl presenter = new SignUpMethodPresenterImpl(executor, clock);
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
