/*
 * Lets the user pick a document photo from one of two sources, crops it and returns the saved
 * file's path. The source dialogs map index 0 to ImagePickerFactory code 0 and any other index to
 * code 1. The picked image then goes to the crop dialog in mode 1, a square crop limited to the
 * legal-document size. When the crop is saved, a media-scan broadcast is sent for the new uri, and
 * the TextCallback receives the file path.
 */
package app.photo.select;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import app.ui.image.ImagePickerFactory;

import app.core.storage.PhotoCropDialog;
import app.ui.callback.TextCallback;
import app.ui.image.ImagePickCallback;
import app.ui.image.ImagePicker;

public class DocumentPhotoSelector implements PhotoSourceCallback, ImagePickCallback {

    /**
     * Keeps a reference to the current picker while it runs.
     */
    public ImagePicker request;

    public Activity activity;

    public TextCallback listener;

    public String selectionOptions[];

    public DocumentPhotoSelector(Activity activity, TextCallback listener) {
        this.activity = activity;
        this.listener = listener;
        selectionOptions = activity.getResources().getStringArray(app.resources2.ResourceIds.document_selection_add_new);
    }

    @Override
    public void onImagePicked(Uri uri) {
        // activity must be an AppCompatActivity, or this cast throws ClassCastException.
        PhotoCropDialog.showCropDialog(
                ((AppCompatActivity) activity).getSupportFragmentManager(),
                uri.toString(),
                1,
                (croppedUri, filePath) -> {
                    // Asks the media scanner to index the saved image. The listener then receives
                    // the file path, not the uri.
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, croppedUri));
                    listener.onTextChosen(filePath);
                });
    }

    @Override
    public void onPickCancelled() {
        // Runs when the picker reports that no image was chosen.
        Toast.makeText(activity, app.resources2.StringIds.photo_selection_message_document_not_selected, Toast.LENGTH_SHORT).show();
    }

    public void pickDocumentFromAlternateSource() {
        request = ImagePickerFactory.create(activity, 1);
        request.startPicking(this);
    }

    /**
     * Index 0 picks from storage, and any other index, including negative ones, uses the alternate
     * source.
     */
    public void onSourceDialogClick(DialogInterface dialogInterface, int i) {
        if ( i == 0 )
            pickDocumentFromStorage();
        else
            pickDocumentFromAlternateSource();
    }

    /**
     * Same mapping as onSourceDialogClick: 0 means storage, and anything else means the alternate
     * source.
     */
    public void onSourceDialogSelect(DialogInterface dialog, int pos) {
        if ( pos == 0 )
            pickDocumentFromStorage();
        else
            pickDocumentFromAlternateSource();
    }
    /**
     * Pick a photo from storage
     */
    public void pickDocumentFromStorage() {
        request = ImagePickerFactory.create(activity, 0);
        request.startPicking(this);
    }
}
