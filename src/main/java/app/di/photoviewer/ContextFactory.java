/*
 * Creates a new GalleryByArtistFormatter on each get() call from the Android Context supplied by
 * the injected provider; the PhotoViewerModule is only checked for null.
 */
package app.di.photoviewer;

import android.content.Context;

import app.format.GalleryByArtistFormatter;

public final class ContextFactory implements dagger.internal.Factory {
  public final PhotoViewerModule module;

  public final javax.inject.Provider<Context> contextProvider;

  public ContextFactory(PhotoViewerModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // The Context is fetched before the module check, so a null module still triggers one provider
    // call.
    Context context = contextProvider.get();
    if (module == null) {
      throw new NullPointerException();
    }
    GalleryByArtistFormatter formatter = new GalleryByArtistFormatter(context);
    dagger.internal.Preconditions.checkNotNull(formatter, "Cannot return null from a non-@Nullable @Provides method");
    return formatter;
  }
}
