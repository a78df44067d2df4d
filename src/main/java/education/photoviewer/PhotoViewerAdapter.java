/*
 * Binds photo items to full-screen image rows, with a separate progress footer row supplied
 * through the base footer adapter. Rows with a URL load through Picasso with a black placeholder.
 * Rows without one cancel any pending load, clear the image and set a black background. A click
 * listener, if set before holders are created, is attached to each holder's image.
 */
package education.photoviewer;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseFooterAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.resources.DrawableIds;
import app.resources.EducationLayouts;
import app.resources.ViewIds;
import app.education.classitem.presenter.PhotoItem;

public class PhotoViewerAdapter extends BaseFooterAdapter<PhotoItem> {

    /**
     * Read only in the holder constructor, so it must be set before holders are created; holders
     * built earlier keep no click listener.
     */
    public View.OnClickListener clickListener;

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(EducationLayouts.item_education_fullscreen_photo, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(EducationLayouts.item_fullscreen_progress, parent, false);
        return new FooterViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
        PhotoItem item = getItem(position);
        // TextUtils.isEmpty treats both null and "" as empty, so either sends the row down the
        // clearing branch.
        if (!TextUtils.isEmpty(item.url)) {
            final RequestCreator request = Picasso.with(holder.itemView.getContext()).load(item.url);
            // The placeholder shows until the download finishes; the null callback means no
            // success or error handling is attached.
            request.placeholder(ContextCompat.getDrawable(holder.itemView.getContext(), DrawableIds.bg_item_black));
            request.into(viewHolder.photoView, null);
        } else {
            // With no URL, any pending load is cancelled, the image view is cleared and the item
            // background changes.
            Picasso.with(holder.itemView.getContext()).cancelRequest(viewHolder.photoView);
            viewHolder.photoView.setImageDrawable(null);
            holder.itemView.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), DrawableIds.bg_item_black));
        }
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        public ImageView photoView;

        @SuppressLint("ClickableViewAccessibility")
        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(ViewIds.photo_viewer_image);
            // Left unset, the image view gets no click handling at all.
            if (clickListener != null) {
                photoView.setOnClickListener(clickListener);
            }
        }
    }
}
