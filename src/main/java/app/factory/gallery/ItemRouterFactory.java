package app.factory.gallery;

import dagger.internal.Factory;

/**
 * Creates a new d.n.a.d_2 from the module's activity on every call.
 */
public final class ItemRouterFactory implements Factory {
  public final GalleryItemModule module;

  public ItemRouterFactory(GalleryItemModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    d.n.a.d_2 requester = new d.n.a.d_2(module.activity);
    b.t.a_2.a_3.a(requester, "Cannot return null from a non-@Nullable @Provides method");
    return requester;
  }
}
