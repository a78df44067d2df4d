/*
 * Lets the user pick photos, crop them and show them in a three-column grid, starting from an
 * empty placeholder that fills the view until a photo is added. A tap on the placeholder or the
 * grid's add tile goes to permissionActionListener if one is set, otherwise to
 * PhotoSelectionDialog. The dialog's result reaches onPermissionResult, which starts an
 * ImagePicker; the picked image goes through PhotoCropDialog and then addPhotoItem. Index 0 of the
 * adapter list always holds a blank PhotoItem, so getItems, openPhotoViewer and updateVisibility
 * all offset by one. hostContext must be an AppCompatActivity, because the dialog calls cast it to
 * one.
 */
package com.daltavik.education.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import app.ui.image.ImagePickerFactory;

import com.daltavik.education.ui.photoViewer.EducationPhotoViewerActivity;

import app.education.adapters.PhotoGridAdapter;
import app.education.classitem.presenter.PhotoItem;
import app.resources.EducationLayouts;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.core.storage.PhotoCropDialog;

import app.ui.image.ImagePickCallback;
import app.ui.image.ImagePicker;
import education.input.selection.PhotoSelectionDialog;
import education.photoviewer.PhotoViewerState;

import java.util.ArrayList;
import java.util.List;

public class EducationPhotoSelectionView extends FrameLayout {

    public View emptyContainer;
    public RecyclerView photoRecyclerView;
    public Context hostContext;
    /**
     * Set to the raw picked Uri in onImagePicked, then replaced in addPhotoItem by the Uri the
     * crop dialog returns.
     */
    public Uri selectedPhotoUri;
    public ImagePicker imagePicker;
    public PhotoGridAdapter photoAdapter;
    public PermissionActionListener permissionActionListener;
    /**
     * Routes the selection dialog's integer result into onPermissionResult.
     */
    public PhotoSelectionDialog.OnPhotoSelectedListener permissionResultListener = this::onPermissionResult;
    public ImagePickCallback photoPickListener = new ImagePickCallback() {
        @Override
        public void onImagePicked(Uri imageUri) {
            selectedPhotoUri = imageUri;
            // The picked Uri goes to the crop dialog as a string, and the dialog's callback passes
            // the resulting Uri and caption on to addPhotoItem.
            PhotoCropDialog.showCropDialog(((AppCompatActivity) hostContext).getSupportFragmentManager(),
                    selectedPhotoUri.toString(),
                    3,
                    (photoUri, photoCaption) -> addPhotoItem(photoUri,
                            photoCaption));
        }

        @Override
        public void onPickCancelled() {
            // A cancelled pick only shows a toast and leaves the grid and selectedPhotoUri
            // unchanged.
            Toast.makeText(hostContext, StringResources.photo_selection_message_photo_not_selected, Toast.LENGTH_SHORT).show();
        }
    };

    public EducationPhotoSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, EducationLayouts.view_education_photo_selection, this);

        // In the layout editor, the views are inflated but none of the fields are set.
        if (!isInEditMode()) {
            photoRecyclerView = findViewById(ViewIds.rv_photo_selection);
            emptyContainer = findViewById(ViewIds.empty_container);
            emptyContainer.setOnClickListener(this::onEmptyClick);
            hostContext = context;
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
            // The first callback opens the viewer for a tapped photo; the second handles the add
            // tile the same way onEmptyClick handles the placeholder.
            photoAdapter = new PhotoGridAdapter(this::openPhotoViewer, position -> {
                if (permissionActionListener != null) {
                    permissionActionListener.onClick();
                } else {
                    showPermissionDialog();
                }
            });
            photoRecyclerView.setLayoutManager(layoutManager);
            // With no item animator, the full refreshes from notifyDataSetChanged redraw without
            // change animations.
            photoRecyclerView.setItemAnimator(null);
            photoRecyclerView.setAdapter(photoAdapter);
            // Adds the blank placeholder at index 0. Code that reads or shows photos assumes it is
            // there.
            photoAdapter.mItems.add(new PhotoItem("", ""));
            photoAdapter.notifyDataSetChanged();
            // Makes the placeholder one grid cell tall: on a 1080 px wide screen it becomes 1080 /
            // 3 = 360 px, like the cells of the three-column grid.
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenWidth = metrics.widthPixels;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) emptyContainer.getLayoutParams();
            layoutParams.height = screenWidth / 3;
            emptyContainer.setLayoutParams(layoutParams);
        }
    }

    public void onEmptyClick(View view) {
        if (permissionActionListener != null) {
            permissionActionListener.onClick();
        } else {
            showPermissionDialog();
        }
    }

    /**
     * Result 1 creates the picker with 0 and result 2 with 1; any other value does nothing, so
     * imagePicker keeps its previous value.
     */
    public void onPermissionResult(int result) {
        switch (result) {
            case 1:
                imagePicker = ImagePickerFactory.create(hostContext, 0);
                imagePicker.startPicking(photoPickListener);
                break;
            case 2:
                imagePicker = ImagePickerFactory.create(hostContext, 1);
                imagePicker.startPicking(photoPickListener);
                break;
            default:
                break;
        }
    }

    /**
     * mItems is changed directly, so the adapter has to be notified by hand before the visibility
     * is worked out from the new count.
     */
    public void addPhotoItem(Uri imageUri, String caption) {
        selectedPhotoUri = imageUri;
        PhotoItem photoItem = new PhotoItem(imageUri.toString(), caption);
        photoAdapter.mItems.add(photoItem);
        photoAdapter.notifyDataSetChanged();
        updateVisibility(photoAdapter.getItemCount());
    }

    public void showPermissionDialog() {
        PhotoSelectionDialog.show(((AppCompatActivity) hostContext).getSupportFragmentManager(),
                0,
                permissionResultListener);
    }

    /**
     * Converts the adapter position to an index into getItems, which has no placeholder: adapter
     * position 3 opens photo index 2. The result comes back to the host activity under request
     * code 2004.
     */
    public void openPhotoViewer(int position) {
        Activity context = (Activity) hostContext;
        PhotoViewerState data = new PhotoViewerState();
        data.position = position - 1; //excluding first item, which is empty view
        data.items = getItems();
        data.loading = true;
        Intent intent = new Intent(context, EducationPhotoViewerActivity.class);
        intent.putExtra("education_photo_viewer_data", data);
        context.startActivityForResult(intent, 2004);
    }

    /**
     * The count includes the placeholder, so only counts of 2 or more mean at least one real
     * photo. Counts of 1 or 0 show the empty container instead of the grid.
     */
    public final void updateVisibility(int itemCount) {
        if (itemCount > 1) {
            emptyContainer.setVisibility(GONE);
            photoRecyclerView.setVisibility(VISIBLE);
        } else {
            emptyContainer.setVisibility(VISIBLE);
            photoRecyclerView.setVisibility(GONE);
        }
    }

    /**
     * Copies the list before removing index 0, so the adapter's own list keeps its placeholder.
     */
    public List<PhotoItem> getItems() {
        List<PhotoItem> items = new ArrayList<>(photoAdapter.getItems());
        items.remove(0); //excluding first item, which is empty view
        return items;
    }

    /**
     * Visibility is recomputed from the adapter's count after addItems, whatever that method does
     * with the existing entries.
     */
    public void setItems(List<PhotoItem> items) {
        photoAdapter.addItems(items);
        updateVisibility(photoAdapter.getItemCount());
    }

    public void setPermissionActionListener(PermissionActionListener permissionActionListener) {
        this.permissionActionListener = permissionActionListener;
    }

    public interface PermissionActionListener {
        void onClick();
    }
}
