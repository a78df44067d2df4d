/*
 * Toggles the activity's center button as the photo list scrolls, reading the activity's layout
 * manager and button fields directly.
 */
package education.photoviewer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.education.ui.photoViewer.EducationPhotoViewerActivity;

public class PhotoViewerScrollListener extends RecyclerView.OnScrollListener {

    public final EducationPhotoViewerActivity activity;

    public PhotoViewerScrollListener(EducationPhotoViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The button is hidden while the first item is the only one on screen
        boolean visible = activity.layoutManager.findLastVisibleItemPosition() == activity.layoutManager.findFirstVisibleItemPosition()
                && activity.layoutManager.findLastVisibleItemPosition() == 0;
        // First and last visible both 0 hides the button; 0 and 1, or 3 and 3, show it. INVISIBLE
        // keeps the button's space in the layout.
        activity.centerButton.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
    }
}
