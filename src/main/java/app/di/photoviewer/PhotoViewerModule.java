/*
 * Carries the viewer's PhotoViewerFilterState for PhotoLoaderFactory to read; the activity
 * argument is not stored.
 */
package app.di.photoviewer;

import com.daltavik.Daltavik.ui.photoviewer.PhotoViewerActivity;

import app.gallery.presenter2.PhotoViewerFilterState;

public class PhotoViewerModule {

  public final PhotoViewerFilterState photoConfig;

  public PhotoViewerModule(PhotoViewerActivity activity, PhotoViewerFilterState photoConfig) {
    this.photoConfig = photoConfig;
  }
}
