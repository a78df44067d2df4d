/*
 * Displays a set of photos full screen as a horizontally paged list and closes with the user's
 * choice for the photo on screen. extractIntentData loads a PhotoViewerState from the intent, and
 * onCreate builds the list from its items. A posted call then jumps to the start position and
 * reveals the content. The left button, the adapter's click listener and back just close. The
 * center and right buttons return the index of the single visible photo, marked as cover or delete
 * by result code and extra key.
 */
package com.daltavik.education.ui.photoViewer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.AnimRes;
import app.resources.DimenRes;
import app.resources.EducationLayouts;
import app.resources.ViewIds;
import education.photoviewer.PhotoViewerAdapter;
import education.photoviewer.PhotoViewerScrollListener;
import education.photoviewer.PhotoViewerState;

import androidx.recyclerview.widget.PagerSnapHelper;

import com.daltavik.core.base.BaseActivity;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.ui.widgets.decoration.FullScreenItemDecoration;

public class EducationPhotoViewerActivity extends BaseActivity {

    public ProgressView progressView;
    public Button centerButton;
    public RecyclerView photoList;
    public PhotoViewerAdapter adapter;
    public PhotoViewerState viewerData;
    public Animation fadeInAnimation;
    public Animation fadeOutAnimation;
    public LinearLayoutManager layoutManager;
    public View actionsContainer;
    public View actionsForeground;
    public View scrollBar;
    public View photoContent;

    /**
     * Reads viewerData throughout, so extractIntentData must already have stored the parcel. The
     * activity itself is handed to PhotoViewerScrollListener.
     */
    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EducationLayouts.activity_education_fullscreen_photoviewer);
        progressView = findViewById(ViewIds.progress_view);
        photoList = findViewById(ViewIds.rv_photos);
        centerButton = findViewById(ViewIds.btn_center);
        actionsContainer = findViewById(ViewIds.education_actions_container);
        actionsForeground = findViewById(ViewIds.actions_foreground);
        scrollBar = findViewById(ViewIds.view_scroll_bar);
        photoContent = findViewById(ViewIds.photo_viewer_content);

        findViewById(ViewIds.btn_left).setOnClickListener((c) -> finish());
        findViewById(ViewIds.btn_center).setOnClickListener((c) -> finishWithCover());
        findViewById(ViewIds.btn_right).setOnClickListener((c) -> finishWithDelete());

        progressView.hide();

        // PagerSnapHelper makes each fling stop on a single photo, which is the state the
        // one-visible-item check in finishWithCover and finishWithDelete waits for.
        new PagerSnapHelper().attachToRecyclerView(photoList);
        adapter = new PhotoViewerAdapter();
        adapter.withFooter(false);
        adapter.clickListener  = (v) -> finish();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        photoList.setLayoutManager(layoutManager);
        photoList.addItemDecoration(new FullScreenItemDecoration(getResources()
                .getDimensionPixelSize(DimenRes.photo_viewer_item_padding)));
        photoList.setItemAnimator(null);
        photoList.setAdapter(adapter);
        UiHelper.setRecyclerViewEnhancements(photoList);

        if(viewerData.loading) {
            actionsContainer.setVisibility(View.VISIBLE);
        }
        actionsForeground.setClickable(false);

        // With a single photo there is nothing to scroll, so the scroll bar is removed from the
        // layout.
        if (viewerData.items.size() == 1) {
            scrollBar.setVisibility(View.GONE);
        }

        adapter.setItems(viewerData.items);
        // Posted so the jump to viewerData.position runs after the current setup, once the items
        // set above are in the adapter; the content stays hidden until then.
        photoList.post(this::showPhotoContent);
        photoList.addOnScrollListener(new PhotoViewerScrollListener(this));

        fadeInAnimation = AnimationUtils.loadAnimation(this, AnimRes.fade_in);
        // Overrides whatever duration the animation resource declares with 400 ms.
        fadeInAnimation.setDuration(400);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, AnimRes.fade_out);
        fadeOutAnimation.setDuration(400);
    }

    public void showPhotoContent() {
        photoList.scrollToPosition(viewerData.position);
        photoContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void extractIntentData(final Intent intent) {
        viewerData = intent.getParcelableExtra("education_photo_viewer_data");
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public final void finishWithDelete() {
        final int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        final int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        // Both positions match only when exactly one photo is on screen, so a tap while a swipe
        // sits between two photos is ignored. With no photos on screen both are -1, and that index
        // is sent.
        if (firstVisibleItem == lastVisibleItem) {
            final int index = lastVisibleItem;
            final Intent result = new Intent();
            result.putExtra("education_photo_delete", index);
            // The caller tells delete apart from cover by this result code and the extra key. Back
            // and the left button finish with no result set.
            setResult(RESULT_CANCELED, result);
            finish();
        }
    }

    public final void finishWithCover() {
        final int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        final int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        if (firstVisibleItem == lastVisibleItem) {
            final int index = lastVisibleItem;
            final Intent result = new Intent();
            result.putExtra("education_photo_cover", index);
            setResult(RESULT_FIRST_USER, result);
            finish();
        }
    }
}
