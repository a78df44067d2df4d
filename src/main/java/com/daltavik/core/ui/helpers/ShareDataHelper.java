package com.daltavik.core.ui.helpers;

import android.content.Context;
import android.content.Intent;

import com.daltavik.core.entities.gallery.PhotoViewerItem;

/**
 * Hands text to the system share sheet: a message as it is, a gallery photo as its title and
 * image link.
 */
public final class ShareDataHelper {

    private ShareDataHelper() {
    }

    public static void shareMessage(Context context, String message) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, message);
        Intent chooser = Intent.createChooser(send, null);
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    public static void shareImage(Context context, PhotoViewerItem item) {
        CharSequence title = item.getTitle();
        String link = item.getImageUrl();
        shareMessage(context, title == null || title.length() == 0 ? link : title + "\n" + link);
    }
}
