/*
 * Image source: starts picking, then receives the forwarded activity result.
 */
package app.ui.image;

import android.content.Intent;

public interface ImagePicker {

    void startPicking(ImagePickCallback callback);
    void onActivityResult(int requestCode, int resultCode, Intent data);

}
