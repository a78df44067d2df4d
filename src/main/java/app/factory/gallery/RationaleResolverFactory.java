/*
 * Dagger factory that builds a new PermissionsRationaleResolver on each get call from the
 * GalleryItemModule's activity and a PreferencesStorage.
 */
package app.factory.gallery;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;

import app.data.PreferencesStorage;

import dagger.internal.Factory;

public final class RationaleResolverFactory
    implements Factory {
  public final GalleryItemModule module;

  public final javax.inject.Provider<PreferencesStorage> permissionsProvider;

  public RationaleResolverFactory(
      GalleryItemModule module,
      javax.inject.Provider<PreferencesStorage> permissionsProvider) {
    this.module = module;
    this.permissionsProvider = permissionsProvider;
  }

  @Override
  public Object get() {
    // Storage is fetched from its provider per call, while the activity comes from the final
    // module field and is the same for every resolver this factory builds.
    PreferencesStorage permissions = permissionsProvider.get();
    PermissionsRationaleResolver resolver =
        new PermissionsRationaleResolver(module.activity, permissions);
    dagger.internal.Preconditions.checkNotNull(resolver, "Cannot return null from a non-@Nullable @Provides method");
    return resolver;
  }
}
