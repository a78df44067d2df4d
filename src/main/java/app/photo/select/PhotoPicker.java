/*
 * Drives a PhotoSelectionView from menu positions: preview the photo, pick from one of two
 * sources, or clear it. A picked image goes to the crop dialog in mode 0, the custom-ratio branch.
 * The cropped uri and file path update the view, trigger a media scan and notify
 * selectionListener. capturedUri holds the raw pick first and is replaced by the cropped uri on
 * success. A non-empty pendingUrl overrides capturedUri in the preview. context must be an
 * AppCompatActivity, because previews and crops cast it to get the fragment manager.
 */
package app.photo.select;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import app.ui.image.ImagePickerFactory;

import com.daltavik.photoselection.ui.PhotoSelectionView;

import app.core.storage.PhotoCropDialog;
import app.core.storage.PhotoViewerDialog;
import app.ui.callback.VoidCallback;
import app.ui.image.ImagePickCallback;
import app.ui.image.ImagePicker;
import app.ui.menu.PhotoSelectionDialog;

public class PhotoPicker implements PhotoPickerCallback, ImagePickCallback, PhotoSelectionDialog.OnPhotoSelectedListener {

    public Context context;

    public PhotoSelectionView photoView;

    public ImagePicker pendingRequest;

    /**
     * Passed unchanged to PhotoViewerDialog as the preview's title and subtitle.
     */
    public String title;
    public String subtitle;
    /**
     * When non-empty, openPreview shows this instead of capturedUri. A successful crop sets it to
     * null.
     */
    public String pendingUrl;

    public VoidCallback selectionListener;

    public interface OnPhotoClearListener {
        void onPhotoCleared();
    }

    /**
     * Set to the picked uri before cropping, so if the crop fails or is cancelled it still holds
     * the uncropped pick.
     */
    public Uri capturedUri;

    public OnPhotoClearListener clearListener;

    /**
     * Both listeners are optional, and each callback checks for null before use.
     */
    public PhotoPicker(Context context, PhotoSelectionView photoView) {
        this.context = context;
        this.photoView = photoView;
        selectionListener = null;
    }

    public PhotoPicker(Context context, PhotoSelectionView photoView, VoidCallback selectionListener) {
        this.context = context;
        this.photoView = photoView;
        this.selectionListener = selectionListener;
    }

    public PhotoPicker(Context context, PhotoSelectionView photoView, VoidCallback selectionListener, OnPhotoClearListener clearListener) {
        this.context = context;
        this.photoView = photoView;
        this.selectionListener = selectionListener;
        this.clearListener = clearListener;
    }

    @Override
    public void onImagePicked(Uri uri) {
        capturedUri = uri;

        PhotoCropDialog.showCropDialog(
                ((AppCompatActivity) context).getSupportFragmentManager(),
                capturedUri.toString(),
                0,
                (croppedUri, filePath) -> {
                    // Clearing pendingUrl makes later previews show the cropped image.
                    capturedUri = croppedUri;
                    pendingUrl = null;
                    photoView.setPhoto(croppedUri.toString());
                    photoView.setFilePath(filePath);

                    // Sends a media-scan broadcast so the saved crop is indexed.
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, croppedUri));

                    if ( selectionListener != null )
                        selectionListener.onDone();
                });
    }

    @Override
    public void onPickCancelled() {
        Toast.makeText(context, app.resources2.StringIds.photo_selection_message_photo_not_selected, Toast.LENGTH_SHORT).show();
    }

    public void openPreview() {
        // Example: if pendingUrl is null or "", the preview uses capturedUri, which must then be
        // non-null.
        String uri = TextUtils.isEmpty(pendingUrl) ? capturedUri.toString() : pendingUrl;
        PhotoViewerDialog photoViewerDialog = PhotoViewerDialog.newInstance(uri, title, subtitle);
        androidx.fragment.app.FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Container id 0 adds the dialog without placing it in a layout container.
        // commitAllowingStateLoss lets the commit go through even after the activity's state has
        // been saved.
        transaction.add(0, photoViewerDialog, PhotoViewerDialog.TAG);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(int position) {
        // Position 0 previews, 1 picks with factory code 0, 2 picks with code 1, and 5 clears the
        // photo. Positions 3, 4 and any others do nothing.
        if ( position == 0 ) { // view photo
            openPreview();
        } else if ( position == 1 ) {
            pendingRequest = ImagePickerFactory.create(context, 0);
            pendingRequest.startPicking(this);
        } else if ( position == 2 ) {
            pendingRequest = ImagePickerFactory.create(context, 1);
            pendingRequest.startPicking(this);
        } else if (position == 5) {
            // clear the shown photo
            photoView.imageView.setImageDrawable(null);
            // The flag is cleared before refreshState so the view redraws its empty state.
            photoView.hasPhoto = false;
            photoView.refreshState();
            if ( clearListener != null )
                clearListener.onPhotoCleared();
        }
    }
}
