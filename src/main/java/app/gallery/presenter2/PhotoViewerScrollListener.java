/*
 * Reacts to each scroll of the photo list. It closes any open swipe rows and resets the actions
 * foreground. Then, when prices are shown and exactly one page is fully visible, it shows either
 * the not-available view or the main actions, based on that item's artist availability.
 */
package app.gallery.presenter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.photoviewer.PhotoViewerActivity;

public class PhotoViewerScrollListener extends RecyclerView.OnScrollListener {

	public final PhotoViewerActivity activity;

	public PhotoViewerScrollListener(PhotoViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		if (!activity.adapter.getOpenItems().isEmpty()) {
			activity.adapter.closeAllItems();
			// The full rebind runs onBindItemViewHolder again for every row, which resets each
			// page's info foreground alpha to 0.
			activity.adapter.notifyDataSetChanged();
			activity.actionsForeground.setAlpha(0f);
			activity.actionsForeground.setClickable(false);
		}
		if (activity.viewerData.showPrices) {
			int firstCompletelyVisibleItemPosition = activity.layoutManager.findFirstCompletelyVisibleItemPosition();
			int lastCompletelyVisibleItemPosition = activity.layoutManager.findLastCompletelyVisibleItemPosition();
			// The first and last fully visible positions are equal only when a single page fills
			// the view. While pages are half scrolled, none is fully visible and NO_POSITION
			// leaves both views as they were.
			if (lastCompletelyVisibleItemPosition == firstCompletelyVisibleItemPosition
					&& lastCompletelyVisibleItemPosition != RecyclerView.NO_POSITION) {
				if (!activity.adapter.getItem(lastCompletelyVisibleItemPosition).isArtistAvailable()) {
					activity.notAvailableView.setVisibility(View.VISIBLE);
					activity.mainActionsContainer.setVisibility(View.GONE);
				} else {
					activity.notAvailableView.setVisibility(View.GONE);
					activity.mainActionsContainer.setVisibility(View.VISIBLE);
				}
			}
		}
	}
}
