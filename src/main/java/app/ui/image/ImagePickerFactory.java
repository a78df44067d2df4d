package app.ui.image;

import android.content.Context;

/**
 * Picks the image source for a photo request: 0 takes a photo with the camera, any other value
 * chooses an existing image.
 */
public final class ImagePickerFactory {

    private ImagePickerFactory() {
    }

    public static ImagePicker create(Context context, int source) {
        if (source == 0) {
            return new CameraImagePicker(context);
        }
        return new GalleryPicker(context);
    }
}
