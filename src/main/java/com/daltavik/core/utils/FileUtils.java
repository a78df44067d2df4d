/*
 * Image and file helpers plus image size, ratio, MIME type and compression constants.
 * createImageFile makes a new, uniquely named empty .jpg in the app's external pictures directory,
 * copyInputStreamToFile writes a stream into a file, and encodeFileToBase64 reads a whole file
 * into a Base64 string. Failures surface differently: the first two throw IOException, while the
 * encoder returns an empty string.
 */
package com.daltavik.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class FileUtils {

    public static final int MAX_LEGAL_DOC_WIDTH = 2000;
    public static final int MAX_LEGAL_DOC_HEIGHT = 2000;
    public static final int RATIO_X = 3;
    public static final int RATIO_Y = 4;
    public static final int MAX_OUTPUT_WIDTH = 1080;
    public static final int MAX_OUTPUT_HEIGHT = 1440;
    public static final int COMPRESS_QUALITY = 80;
    public static final Bitmap.CompressFormat COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;

    public static final String IMAGE_PNG_MIME_TYPE = "image/png";
    public static final String IMAGE_JPEG_MIME_TYPE = "image/jpeg";
    public static final String IMAGE_MIME_TYPE = "image/*";
    public static final String DIRECTORY_NAME = "Daltavik-temp";

    public static final String JPG = ".jpg";

    public static File createImageFile(Context context) throws IOException {
        // getExternalFilesDir can return null when external storage is unavailable, and
        // File.createTempFile then uses the system temporary directory.
        File directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds its own random characters between prefix and suffix and creates the
        // empty file on disk.
        return File.createTempFile(
                UUID.randomUUID().toString(),  /* prefix */
                JPG,         /* suffix */
                directory      /* directory */
        );
    }

    /**
     * The caller owns in and must close it. Read and open failures propagate to the caller, and an
     * error from close() also propagates.
     */
    public static void copyInputStreamToFile(InputStream in, File file) throws IOException {
        // Stays null if opening the file fails, so finally closes only a stream that was opened.
        OutputStream out = null;

        try {
            // An existing file's contents are replaced.
            out = new FileOutputStream(file);
            byte[] buf = new byte[4096];
            int len;
            // With a 4096-byte buffer, read never returns 0, so the loop ends only at end of
            // stream (-1).
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (IOException e) {
            // copy failures are passed on to the caller
            throw e;
        } finally {
            // Ensure that the output stream is closed even if there's an exception.
            if (out != null) {
                // If close throws after a copy failure, the close exception replaces the original
                // one.
                out.close();
            }
        }
    }

    /**
     * The whole file is held in memory before encoding; Base64.DEFAULT wraps output into
     * 76-character lines with a trailing newline.
     */
    public static String encodeFileToBase64(String path) {
        String base64 = "";
        try {
            // Opened before the inner try, so its finally closes only a stream that exists.
            InputStream inputStream = new FileInputStream(path);
            try {
                byte[] buffer = new byte[8192];
                int bytesRead;
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    output.write(buffer, 0, bytesRead);
                }

                byte[] result = output.toByteArray();
                base64 = Base64.encodeToString(result, Base64.DEFAULT);

            } finally {
                inputStream.close();
            }
        } catch (IOException ex) {
            // an unreadable file yields an empty string
        }
        return base64;
    }

}
