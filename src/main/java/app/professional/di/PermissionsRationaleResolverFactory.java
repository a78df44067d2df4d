/*
 * Builds a PermissionsRationaleResolver for Dagger from the activity held by a
 * ProfessionalActivityModule and a PreferencesStorage taken from its provider. Each get() call
 * constructs a fresh resolver and keeps no reference to it.
 */
package app.professional.di;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;

import app.data.PreferencesStorage;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PermissionsRationaleResolverFactory
    implements Factory<PermissionsRationaleResolver> {
  public final ProfessionalActivityModule module;
  public final Provider<PreferencesStorage> permissionsStoreProvider;

  public PermissionsRationaleResolverFactory(ProfessionalActivityModule module,
      Provider<PreferencesStorage> permissionsStoreProvider) {
    this.module = module;
    this.permissionsStoreProvider = permissionsStoreProvider;
  }

  /**
   * The storage is requested from its provider on every call and is never kept in this factory. If
   * the module was built with a null activity, that null goes straight to the resolver
   * constructor.
   */
  @Override public PermissionsRationaleResolver get() {
    PermissionsRationaleResolver instance =
        new PermissionsRationaleResolver(module.activity, permissionsStoreProvider.get());
    // rejects a null instance
    dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
