/*
 * Binds Image items into full-size photo rows. Items with a URL are loaded with Picasso, scaled to
 * the view, center-cropped and shown as a white rectangle on failure. Items without a URL clear
 * the image and get the white rectangle as the row background instead.
 */
package app.ui.recommendations.photos;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.core.entities.Image;
import com.daltavik.daltavik.R;

import androidx.core.content.ContextCompat;
import common.util.ViewUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class FullscreenPhotoAdapter extends BaseSimpleListAdapter<Image> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
        Image image = getItem(position);

        // TextUtils.isEmpty treats both a null and an empty URL as missing.
        if (!TextUtils.isEmpty(image.getUrl())) {
            RequestCreator imageRequest = Picasso.with(photoHolder.itemView.getContext())
                    .load(image.getUrl());
            ViewUtils.loadInto(photoHolder.itemView, R.drawable.bg_rectangle_white, imageRequest);

            imageRequest.error(ContextCompat.getDrawable(
                                photoHolder.itemView.getContext(),
                                R.drawable.bg_rectangle_white));
            imageRequest.fit();
            imageRequest.centerCrop();
            // Passing null means no callback is run when the load succeeds or fails.
            imageRequest.into(photoHolder.photo, null);
        } else {
            // Cancelling first stops a request started for this recycled ImageView in an earlier
            // binding from finishing into it after the image is cleared.
            Picasso.with(photoHolder.itemView.getContext()).cancelRequest(photoHolder.photo);
            photoHolder.photo.setImageDrawable(null);
            // Here the placeholder is set as the row's background, not as the image drawable.
            photoHolder.itemView.setBackground(ContextCompat.getDrawable(
                    holder.itemView.getContext(),
                    R.drawable.bg_rectangle_white));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = ViewUtils.inflate(parent, R.layout.item_fullscreen_product_photo, parent, false);
        return new PhotoViewHolder(rootView);
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView photo;

        public PhotoViewHolder(View itemView) {
            super(itemView);

            photo = itemView.findViewById(R.id.iv_image);
        }
    }
}
