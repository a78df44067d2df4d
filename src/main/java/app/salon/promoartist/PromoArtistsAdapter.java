/*
 * Binds artist items into a two-line grid cell with a photo and a favorites toggle, and supplies a
 * progress footer cell through BaseFooterAdapter. A cell click reports its adapter position to the
 * item listener. A toggle click first puts the button into a loading state, then reports the
 * checked state and position to the favorites listener, and a later bind of an enabled item clears
 * that state. Items with an image URL load their photo through Picasso; the others get a local
 * holder image.
 */
package app.salon.promoartist;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.common.widgets.FavoritesToggleButton;
import com.daltavik.core.base.adapters.BaseFooterAdapter;
import com.daltavik.core.base.listeners.OnChangeFavoritesStatusListener;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.daltavik.R;

import common.util.ViewUtils;
import app.format.BoldTextFormatter;
import app.ui.model.booking.NotificationSettings;
import androidx.core.content.ContextCompat;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class PromoArtistsAdapter extends BaseFooterAdapter<NotificationSettings> {

    /**
     * Passed to each PhotoViewHolder when it is created, so setting this field later does not
     * reach holders that already exist.
     */
    public OnItemClickListener itemClickListener;

    public OnChangeFavoritesStatusListener favoritesListener;

    public PromoArtistsAdapter(OnItemClickListener itemClickListener, OnChangeFavoritesStatusListener favoritesListener) {
        this.itemClickListener = itemClickListener;
        this.favoritesListener = favoritesListener;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PhotoViewHolder holder = (PhotoViewHolder) viewHolder;
        NotificationSettings artist = getItem(position);

        // Joins the two name parts with one space, e.g. "Ann" and "Lee" give "Ann Lee", before the
        // formatter turns it into the title text.
        String fullName = String.format("%s %s", artist.firstName, artist.lastName);
        holder.titleView.setText(holder.formatter.convert(fullName));
        holder.subtitleView.setText(artist.serviceNames);
        // The toggle shows only for enabled items and takes its checked state from verified.
        // Setting loading to false clears a loading state left by an earlier tap on this cell.
        if (artist.enabled) {
            holder.favoriteButton.setVisibility(View.VISIBLE);
            holder.favoriteButton.setChecked(artist.verified);
            holder.favoriteButton.setIsLoading(false);
        } else {
            holder.favoriteButton.setVisibility(View.GONE);
        }

        // A null or empty imageUrl skips the remote load and shows the local holder image on the grey
        // background.
        if (!TextUtils.isEmpty(artist.imageUrl)) {
            RequestCreator imageRequest = Picasso.with(viewHolder.itemView.getContext()).load(artist.imageUrl);
            // fit() scales the downloaded image to the ImageView's measured size.
            imageRequest.fit();
            ViewUtils.setPlaceholder(viewHolder.itemView, R.drawable.bg_item_grey, imageRequest);
            imageRequest.into(holder.image, null);
        } else {
            // Cancelling first stops a load started for this recycled holder's earlier item from
            // landing over the holder image.
            Picasso.with(viewHolder.itemView.getContext()).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.ic_salon_artists_image_holder);
            holder.image.setBackground(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.bg_item_grey));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(ViewUtils.inflate(parent, R.layout.item_photo_grid, parent, false), itemClickListener, favoritesListener);
    }

    @NonNull
    @Override
    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.item_grid_progress, parent, false);
        return new FooterViewHolder(view);
    }

    /**
     * Wires its clicks once per holder. Each listener reads getAdapterPosition at click time, so
     * it reports whichever item is bound then; while an update is still waiting for layout, that
     * can be RecyclerView.NO_POSITION.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public FavoritesToggleButton favoriteButton;

        public TextView titleView;

        public TextView subtitleView;

        public BoldTextFormatter formatter;

        public PhotoViewHolder(View itemView, OnItemClickListener itemClickListener, OnChangeFavoritesStatusListener favoritesListener) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            favoriteButton = itemView.findViewById(R.id.tb_favorite);
            titleView = itemView.findViewById(R.id.tv_title);
            subtitleView = itemView.findViewById(R.id.tv_subtitle);
            itemView.setOnClickListener(view -> itemClickListener.onClick(getAdapterPosition()));
            formatter = new BoldTextFormatter();
            favoriteButton.setOnClickListener(view -> onFavoriteClick(favoritesListener, view));
        }

        /**
         * Ignores taps while the button is loading. The flag is set before the listener is
         * notified, so repeated taps before a result arrives send only one request.
         */
        public void onFavoriteClick(OnChangeFavoritesStatusListener itemClickListener, View v) {
            if (!favoriteButton.loading) {
                favoriteButton.setIsLoading(true);
                itemClickListener.onChange(favoriteButton.isChecked(), getAdapterPosition());
            }
        }
    }
}
