package app.di.photoviewer;

import android.content.Context;

import app.format.GalleryByArtistFormatter;

/**
 * Builds a new GalleryByArtistFormatter from the provided context on every get() call.
 */
public final class ContextFactory implements e.c.b_2 {
  public final PhotoViewerModule module;

  public final g.a.a_2<Context> contextProvider;

  public ContextFactory(PhotoViewerModule module, g.a.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // The context is fetched before the module check, so a null module throws NullPointerException
    // only afterwards.
    Context context = contextProvider.get();
    if (module == null) {
      throw new NullPointerException();
    }
    GalleryByArtistFormatter formatter = new GalleryByArtistFormatter(context);
    b.t.a_2.a_3.a(formatter, "Cannot return null from a non-@Nullable @Provides method");
    return formatter;
  }
}
