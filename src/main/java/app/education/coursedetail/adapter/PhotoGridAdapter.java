/*
 * Binds course photos into a grid of image cells inside a RecyclerView. The list comes from
 * BaseSimpleListAdapter. onCreateViewHolder inflates each cell and hands it the click listener,
 * and onBindViewHolder loads the item's URL with Picasso or shows a local placeholder. Clicks
 * report only the adapter position, so the listener must look up the item itself.
 */
package app.education.coursedetail.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;

import app.education.classitem.presenter.PhotoItem;

import app.resources.DrawableIds;
import app.resources.EducationLayouts;
import app.resources.ViewIds;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class PhotoGridAdapter extends BaseSimpleListAdapter<PhotoItem> {

    public OnItemClickListener listener;

    public PhotoGridAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoItem item = getItem(position);
        PhotoViewHolder viewHolder = (PhotoViewHolder) holder;

        // An empty or null URL cancels any pending Picasso load on this recycled ImageView.
        // Without the cancel, a slower earlier request could overwrite the placeholder with
        // another item's photo.
        if (TextUtils.isEmpty(item.url)) {
            Picasso.with(viewHolder.itemView.getContext()).cancelRequest(viewHolder.image);
            viewHolder.image.setImageResource(DrawableIds.ic_salon_artists_image_holder);
        } else {

            RequestCreator request = Picasso.with(viewHolder.itemView.getContext()).load(item.url);
            // The grey drawable shows while the download is in progress.
            request.placeholder(ContextCompat.getDrawable(viewHolder.itemView.getContext(), DrawableIds.bg_item_grey));
            request.into(viewHolder.image, null);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the items held by the base adapter's list.
        return mItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the cell itself.
        View view = inflater.inflate(EducationLayouts.item_education_photo_grid, parent, false);

        return new PhotoViewHolder(view, listener);
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        public OnItemClickListener listener;

        public ImageView image;

        public PhotoViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);

            this.listener = listener;

            // ui
            this.image = itemView.findViewById(ViewIds.iv_image);

            // With a null listener the cell gets no click handler. getAdapterPosition can be
            // RecyclerView.NO_POSITION (-1) if the item is gone by the time of the click.
            if (listener != null) {
                itemView.setOnClickListener(v -> listener.onClick(getAdapterPosition()));
            }
        }
    }
}
