/*
 * Empty interface; PhotoViewerAdapter casts its instances to PhotoViewerActivity.AdapterListener
 * to reach the activity's views.
 */
package app.gallery.presenter2;

public interface PhotoViewerAdapterListener {
}
