/*
 * Takes a photo through the system camera and delivers it as a gallery Uri. startPicking stores
 * the callback, creates the target file and launches the capture intent with request code 2001.
 * The host must later forward its activity result to onActivityResult. That method decodes the
 * file, rotates it upright from its EXIF orientation, re-encodes it as JPEG into a temp file,
 * inserts that into the gallery and reports the resulting Uri. The context must be an Activity,
 * because startPicking casts it to one to start the capture.
 */
package app.ui.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import app.data.TempImageManager;

import com.daltavik.core.utils.FileUtils;
import com.daltavik.core.utils.VersionUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraImagePicker implements ImagePicker {

    /**
     * Starts as the capture target handed to the camera, then is replaced by the gallery Uri once
     * the photo is processed.
     */
    public Uri imageUri;
    public File imageFile;
    public Context context;
    public ImagePickCallback callback;
    public TempImageManager fileHelper;

    public CameraImagePicker(Context context) {
        this.context = context;
        this.imageFile = null;
        this.fileHelper = new TempImageManager(context);
    }

    @Override
    public void startPicking(ImagePickCallback callback) {
        this.callback = callback;

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle image capture, nothing is launched and the callback is never
        // invoked.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            try {
                // If file creation throws, imageFile keeps its previous value (null on a first
                // call), so no intent is started.
                imageFile = FileUtils.createImageFile(context);
            } catch (IOException ex) {
                ex.getMessage();
            }

            if (imageFile != null) {
                if (VersionUtils.isNougatAndHigher()) {
                    imageUri = FileProvider.getUriForFile(context, "com.daltavik.daltavik.provider", imageFile);
                } else {
                    imageUri = Uri.fromFile(imageFile);
                }

                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                Activity activity = (Activity) context;
                activity.startActivityForResult(intent, 2001);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 2001) {
            if (resultCode == Activity.RESULT_OK) {
                // No target file means nothing was launched; return without calling the callback.
                if (imageFile == null) {
                    return;
                }
                String imagePath = imageFile.getPath();

                BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                // The bounds-only pass fills the size fields but sets no sample size, so the
                // decode below still loads the image at full resolution.
                decodeOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, decodeOptions);
                decodeOptions.inJustDecodeBounds = false;

                Bitmap bitmap = BitmapFactory.decodeFile(imagePath, decodeOptions);
                // An unreadable or empty capture file is reported as a cancellation.
                if (bitmap == null) {
                    callback.onPickCancelled();
                    return;
                }

                String photoFullPath = imageFile.getPath();
                int orientation = 0;
                if (!TextUtils.isEmpty(photoFullPath)) {
                    ExifInterface exifInterface = null;
                    try {
                        exifInterface = new ExifInterface(photoFullPath);
                        orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_UNDEFINED);
                        // Only the three pure rotation tags map to degrees; mirrored, transposed
                        // or undefined orientations leave the image unrotated.
                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                orientation = 90;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                orientation = 180;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                orientation = 270;
                                break;
                            default:
                                orientation = 0;
                                break;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (orientation != 0 && bitmap != null) {
                    Matrix matrix = new Matrix();
                    // Rotating about the centre and letting createBitmap fit the result swaps the
                    // dimensions for 90 or 270 degrees, e.g. a 4000x3000 capture becomes
                    // 3000x4000.
                    matrix.setRotate(orientation, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                    Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    bitmap = bmp;
                }

                try {
                    File tempFile = fileHelper.createTempImageFile();
                    String filename = tempFile.getPath();
                    // a failed write is only logged; the temp file is handed on regardless
                    try {
                        FileOutputStream out = new FileOutputStream(filename);
                        // Writes the upright pixels as JPEG at quality 100 into the temp file.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        try {
                            out.flush();
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    // If creating the temp file throws, imageUri keeps the capture Uri, and that
                    // Uri is reported instead.
                    imageUri = fileHelper.insertImageIntoGallery(tempFile);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                callback.onImagePicked(imageUri);

            } else {
                // Any non-OK result, such as the user backing out of the camera, counts as
                // cancelled; other request codes are ignored entirely.
                callback.onPickCancelled();
            }
        }
    }
}
