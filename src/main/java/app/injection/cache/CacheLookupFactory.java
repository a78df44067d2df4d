package app.injection.cache;

import app.data.PreferencesStorage;
import app.signup.role.RoleSelectPresenterImpl;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a {@link RoleSelectPresenterImpl} for {@link CacheLookupModule}.
 */
public final class CacheLookupFactory implements Factory {
  public final CacheLookupModule module;
  public final Provider<com.squareup.otto.Bus> executorProvider;
  public final Provider<app.data.PreferencesStorage> clockProvider;

  /**
   * Parameter order is module, the Bus provider, then the preferences storage provider.
   */
  public CacheLookupFactory(CacheLookupModule module,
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
    RoleSelectPresenterImpl presenter = new RoleSelectPresenterImpl(executor, clock);
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
