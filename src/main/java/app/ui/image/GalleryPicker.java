/*
 * Lets the user pick an existing JPEG or PNG image and reports its Uri. startPicking saves the
 * callback and starts a picker activity with request code 2002 from the context, which must be an
 * Activity. onActivityResult reacts only to that code and either hands data.getData() to the
 * callback or reports a cancellation.
 */
package app.ui.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.daltavik.core.utils.VersionUtils;

public class GalleryPicker implements ImagePicker {

    public ImagePickCallback callback;
    public Context context;

    public GalleryPicker(Context context) {
        this.context = context;
    }

    @Override
    public void startPicking(ImagePickCallback callback) {

        this.callback = callback;

        Intent intent;

        String[] mimeTypes = {"image/jpeg", "image/png"};
        if (VersionUtils.isLessThenKitKat()) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
        } else {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        intent.setType("image/*");

        Activity activity = (Activity) context;
        activity.startActivityForResult(intent, 2002);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 2002) {
            // A missing result Intent is treated like a cancellation.
            if(resultCode == Activity.RESULT_OK && data != null) {
                callback.onImagePicked(data.getData());
            } else {
                callback.onPickCancelled();
            }
        }
    }
}
