package com.daltavik.photoselection.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.photo.select.PhotoPickerCallback;
import app.ui.menu.PhotoSelectionDialog;

import com.squareup.picasso.Picasso;

/**
 * Shows one photo, or a label asking for one. Opening it lists the photo actions (view, take,
 * choose, remove) and hands the chosen action to its controller, which picks, crops and sets the
 * photo back here.
 */
public class PhotoSelectionView extends FrameLayout {

    public PhotoPickerCallback controller;
    public ImageView imageView;
    public TextView labelView;
    public TextView captionView;

    public String photoUrl;
    public String photoFilePath;

    public boolean hasPhoto;
    public boolean isRemote;
    public boolean photoChanged;
    public boolean selectionEnabled = true;
    public boolean darkTheme;
    public boolean square;
    public boolean optedIn;
    public boolean optedOut;

    public PhotoSelectionView(Context context) {
        this(context, null);
    }

    public PhotoSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        labelView = new TextView(context);
        labelView.setGravity(Gravity.CENTER);
        labelView.setText(com.daltavik.daltavik.R.string.photo_selection_label_tap_to_add_your_photo);
        addView(labelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        captionView = new TextView(context);
        captionView.setVisibility(GONE);
        addView(captionView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        refreshState();
    }

    public void setController(PhotoPickerCallback controller) {
        this.controller = controller;
    }

    /** Shows the photo at url (a remote address or a local content/file uri). */
    public void setPhoto(String url) {
        photoUrl = url;
        hasPhoto = !TextUtils.isEmpty(url);
        isRemote = hasPhoto && url.startsWith("http");
        if (hasPhoto) {
            Picasso.with(getContext()).load(Uri.parse(url)).into(imageView);
        } else {
            imageView.setImageDrawable(null);
        }
        refreshState();
    }

    /** Stores the saved file of a newly picked photo; it is the one to upload. */
    public void setFilePath(String filePath) {
        photoFilePath = filePath;
        photoChanged = true;
    }

    public String getPhotoFilePath() {
        return photoFilePath;
    }

    public void setEmptyPhotoLabel(String label) {
        labelView.setText(label);
    }

    public void setDescription(String title, String subtitle) {
        showCaption(title, subtitle);
    }

    public void showCaption(String title, String subtitle) {
        String caption = TextUtils.isEmpty(title) ? subtitle : TextUtils.isEmpty(subtitle) ? title : title + "\n" + subtitle;
        captionView.setText(caption);
        captionView.setVisibility(TextUtils.isEmpty(caption) ? GONE : VISIBLE);
    }

    /** The empty label shows only while there is no photo. */
    public void refreshState() {
        labelView.setVisibility(hasPhoto ? GONE : VISIBLE);
        imageView.setVisibility(hasPhoto ? VISIBLE : INVISIBLE);
    }

    /** Lists the photo actions: with a photo also view and remove, without one take and choose. */
    public void openPicker() {
        if (!selectionEnabled || !(controller instanceof PhotoSelectionDialog.OnPhotoSelectedListener)) {
            return;
        }
        PhotoSelectionDialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), hasPhoto ? 1 : 0,
                (PhotoSelectionDialog.OnPhotoSelectedListener) controller);
    }

    public void selectPhoto() {
        openPicker();
    }

    public void openPhotoSelection() {
        openPicker();
    }
}
