/*
 * Receives the picked image's Uri, or notice that picking was cancelled.
 */
package app.ui.image;

import android.net.Uri;

public interface ImagePickCallback {
    void onImagePicked(Uri imageUri);
    void onPickCancelled();
}
