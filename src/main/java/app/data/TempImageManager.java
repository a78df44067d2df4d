/*
 * Manages a scratch folder on external storage for JPEG files and registers images with the media
 * gallery. Temp files are created inside the folder and inserted into MediaStore by path. They are
 * later removed together with the folder, with a media-scan broadcast for each deletion so the
 * gallery drops stale entries.
 */
package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.daltavik.core.utils.DateTimeUtils;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class TempImageManager {
  public Context context;

  public TempImageManager(Context context) {
    this.context = context;
  }

  public File createTempImageFile() throws IOException {
    File dir = getTempDirectory();
    if (!dir.exists() && !dir.mkdirs()) {
      // Returns null rather than throwing when the folder is absent and cannot be made, so callers
      // must null-check.
      return null;
    }

    // File.createTempFile puts random digits between the UUID prefix and the ".jpg" suffix and
    // creates the empty file.
    return File.createTempFile(UUID.randomUUID().toString(), ".jpg", dir);
  }

  public File getTempDirectory() {
    File storageDir = Environment.getExternalStorageDirectory();
    String tempFolderName = "Glimmer-temp";
    return new File(storageDir + File.separator + tempFolderName);
  }

  public Uri insertImageIntoGallery(File image) {
    // Save the image to the gallery
    ContentValues values = new ContentValues();

    values.put(MediaStore.Images.Media.TITLE, image.getName());
    // The row points at the file by its path; the file itself is not copied.
    values.put(MediaStore.Images.Media.DATA, image.getPath());
    values.put(MediaStore.Images.Media.SIZE, image.length());
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
    values.put(MediaStore.Images.Media.DATE_ADDED, DateTimeUtils.getCurrentTimeSeconds());

    // Returns the new content URI, or null if the resolver rejects the insert.
    return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
  }

  public void clearTempFolder() {
    File tempDir = getTempDirectory();
    if (tempDir.exists() && tempDir.isDirectory()) {
      File[] children = tempDir.listFiles();
      if (children != null) {
        for (File child : children) {
          // File.delete removes only files and empty folders, so a non-empty subfolder stays and
          // later stops the folder itself from being deleted.
          boolean deleted = child.delete();
          if (deleted) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(child));
            context.sendBroadcast(intent);
          }
        }
      }
    }

    // Runs even when the folder never existed; delete then returns false and no broadcast is sent.
    boolean deleted = tempDir.delete();
    if (deleted) {
      Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(tempDir));
      context.sendBroadcast(intent);
    }
  }
}
