/*
 * Dagger injector builder base bound to PhotoCropDialog.
 */
package app.photo.crop.base;

import app.core.storage.PhotoCropDialog;

public abstract class PhotoCropBase extends dagger.android.AndroidInjector.Builder<PhotoCropDialog> {

}
