/*
 * Fills a grid of SubscriptionInfo cells, with a progress footer row supplied through the
 * BaseFooterAdapter base. Each bind sets the title, formatted subtitle, double-photo badge and
 * Picasso-loaded image, and shows the favourite toggle only for trial items. Cell taps and toggle
 * taps go out by adapter position to the two listeners given at construction. A toggle's loading
 * flag blocks repeat taps until the row is bound again.
 */
package app.promo.gallery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.common.widgets.FavoritesToggleButton;
import com.daltavik.core.base.adapters.BaseFooterAdapter;
import com.daltavik.core.base.listeners.OnChangeFavoritesStatusListener;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.daltavik.R;

import app.format.GalleryByArtistFormatter;
import app.ui.model.booking.SubscriptionInfo;
import common.util.ViewUtils;
import com.squareup.picasso.Picasso;

public class PhotoGridAdapter extends BaseFooterAdapter<SubscriptionInfo> {

    public OnItemClickListener onItemClickListener;
    public OnChangeFavoritesStatusListener onChangeFavoritesStatusListener;

    public PhotoGridAdapter(OnItemClickListener onItemClickListener, OnChangeFavoritesStatusListener statusListener) {
        this.onItemClickListener = onItemClickListener;
        this.onChangeFavoritesStatusListener = statusListener;
    }

    /**
     * Linear scan by id that returns 0 when no item matches, so an unknown id sends the fragment's
     * scroll callers to the first row; e.g. ids [7, 9, 12] with id 9 give 1, and id 5 gives 0.
     */
    public int findPositionById(long id) {
        for (int i = 0; i < getItems().size(); i++) {
            if (getItem(i).id == id)
                return i;
        }

        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.item_photo_grid, parent, false);
        return new PhotoGridViewHolder(view, onItemClickListener, onChangeFavoritesStatusListener);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoGridViewHolder viewHolder = (PhotoGridViewHolder) holder;
        SubscriptionInfo subscriptionInfo = getItem(position);

        // Badge visibility and the toggle are set on both branches because holders are recycled
        // and would otherwise keep the previous item's state.
        viewHolder.doublePhotoView.setVisibility(subscriptionInfo.active ? View.VISIBLE : View.GONE);
        viewHolder.subtitleView.setText(viewHolder.imageLoader.convert(subscriptionInfo.artistName));
        viewHolder.titleView.setText(subscriptionInfo.serviceName);

        if (subscriptionInfo.trial) {
            viewHolder.favoriteButton.setVisibility(View.VISIBLE);
            // The checked state mirrors the item's cancelled flag, and clearing loading here ends
            // the wait begun in onFavoriteClick once the row is rebound.
            viewHolder.favoriteButton.setChecked(subscriptionInfo.cancelled);
            viewHolder.favoriteButton.setIsLoading(false);
        } else {
            viewHolder.favoriteButton.setVisibility(View.GONE);
        }

        com.squareup.picasso.RequestCreator imageRequest = Picasso.with(holder.itemView.getContext()).load(subscriptionInfo.imageUrl);
        // fit() sizes the decoded image to the ImageView's measured bounds; the grey placeholder
        // is attached before into() starts the request.
        imageRequest.fit();
        ViewUtils.setPlaceholder(holder.itemView, R.drawable.bg_item_grey, imageRequest);
        imageRequest.into(viewHolder.imageView, null);
    }

    @Override
    public BaseFooterAdapter<SubscriptionInfo>.FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.item_grid_progress, parent, false);
        return new FooterViewHolder(view);
    }

    public class PhotoGridViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public ImageView doublePhotoView;
        public FavoritesToggleButton favoriteButton;
        public TextView titleView;
        public TextView subtitleView;

        public GalleryByArtistFormatter imageLoader;

        public PhotoGridViewHolder(View itemView, final OnItemClickListener onItemClickListener, final OnChangeFavoritesStatusListener statusListener) {
            super(itemView);

            imageView = itemView.findViewById(R.id.iv_image);
            doublePhotoView = itemView.findViewById(R.id.iv_double_photo);
            favoriteButton = itemView.findViewById(R.id.tb_favorite);
            titleView = itemView.findViewById(R.id.tv_title);
            subtitleView = itemView.findViewById(R.id.tv_subtitle);

            itemView.setOnClickListener(v -> onItemClickListener.onClick(getAdapterPosition()));

            // One formatter per holder, built with the cell's context and used in bind to turn the
            // artist name into the subtitle text.
            imageLoader = new GalleryByArtistFormatter(itemView.getContext());

            favoriteButton.setOnClickListener((clickedView) -> onFavoriteClick(statusListener, clickedView));
        }

        public void onFavoriteClick(final OnChangeFavoritesStatusListener statusListener, View clickedView) {
            // While loading is set, further taps are ignored, so only one change at a time reaches
            // the listener; the flag is cleared only when bind sets it back to false.
            if (!favoriteButton.loading) {
                favoriteButton.setIsLoading(true);
                statusListener.onChange(favoriteButton.isChecked(), getAdapterPosition());
            }
        }
    }
}
