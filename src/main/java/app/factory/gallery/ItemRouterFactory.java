/*
 * Dagger factory that supplies an RxPermissions object bound to the GalleryItemModule's activity.
 */
package app.factory.gallery;

import dagger.internal.Factory;

/**
 * Creates a new RxPermissions from the module's activity on every call.
 */
public final class ItemRouterFactory implements Factory {
  public final GalleryItemModule module;

  public ItemRouterFactory(GalleryItemModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // module.activity is final, so every instance this factory builds wraps the same activity.
    com.tbruyelle.rxpermissions2.RxPermissions requester = new com.tbruyelle.rxpermissions2.RxPermissions(module.activity);
    dagger.internal.Preconditions.checkNotNull(requester, "Cannot return null from a non-@Nullable @Provides method");
    return requester;
  }
}
