/*
 * Binds favourite-artist Promotion items to list rows and adds a progress footer row through
 * BaseFooterAdapter. Each row holder sends photo, remove and book taps to one ArtistActionListener
 * with the row's adapter position, and the listener maps that position back to an item with
 * getItem. Binding sets the name, the service names, a book button that is enabled or greyed out,
 * and an image that Picasso loads or a local placeholder. getPositionById lets callers find the
 * row for an item id after pages are swapped.
 */
package app.favorites.artists;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseFooterAdapter;
import com.daltavik.daltavik.R;
import com.squareup.picasso.Picasso;

import app.favorites.ArtistActionListener;
import app.ui.model.booking.Promotion;

public class ArtistsAdapter extends BaseFooterAdapter<Promotion> {

    /**
     * Receives the taps from every row; it is handed to each holder when the holder is created.
     */
    public ArtistActionListener usageListener;

    public ArtistsAdapter(ArtistActionListener usageListener) {
        this.usageListener = usageListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite_artist, parent, false);
        // Holders get the listener when they are created, so click handlers are set once per
        // holder and not on every bind.
        return new ArtistViewHolder(itemView, usageListener);
    }

    @Override
    public FooterViewHolder onCreateFooterViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_progress, parent, false);
        // The footer row uses a progress layout. BaseFooterAdapter and its callers decide when the
        // footer is shown or removed.
        return new FooterViewHolder(itemView);
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Promotion item = getItem(position);
        ArtistViewHolder viewHolder = (ArtistViewHolder) holder;
        viewHolder.name.setText(item.fullName);
        viewHolder.categories.setText(item.serviceNames);
        // Booking is offered only when the item is both bookable and public. Otherwise the button
        // reads "not available", turns grey and is disabled.
        boolean booked = item.bookable && item.isPublic;
        viewHolder.bookButton.setText(viewHolder.itemView.getContext().getResources().getString(
                booked ? R.string.common_book : R.string.common_not_available));
        viewHolder.bookButton.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(),
                booked ? R.color.light_black : R.color.medium_grey));
        viewHolder.bookButton.setEnabled(booked);
        // A null or empty imageUrl skips the remote load and shows the local placeholder on a
        // grey background.
        if (!TextUtils.isEmpty(item.imageUrl)) {
            Picasso.with(holder.itemView.getContext())
                    .load(item.imageUrl)
                    .placeholder(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_item_grey))
                    .into(((ArtistViewHolder) holder).image, null);
        } else {
            // Cancelling first stops a load still pending for the item this recycled row showed
            // earlier, so that load cannot later replace the placeholder.
            Picasso.with(holder.itemView.getContext()).cancelRequest(((ArtistViewHolder) holder).image);
            ((ArtistViewHolder) holder).image.setImageResource(R.drawable.ic_salon_artists_image_holder);
            ((ArtistViewHolder) holder).image.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_item_grey));
        }

    }

    /**
     * Scans the list in order and returns the first row whose id matches. No match and an empty
     * list both return 0, which is the same value as a match at the first row.
     */
    public int getPositionById(long id) {
        for (int i = 0; i < getItems().size(); i++) {
            if (getItem(i).id == id) {
                return i;
            }
        }
        return 0;
    }

    /**
     * An inner, non-static class that only this adapter creates.
     */
    public class ArtistViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView name;
        public TextView categories;
        public Button bookButton;
        public View dislikeButton;

        public ArtistViewHolder(View itemView, ArtistActionListener usageListener) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_image);
            name = (TextView) itemView.findViewById(R.id.tv_artist_name);
            categories = (TextView) itemView.findViewById(R.id.tv_categories);
            bookButton = (Button) itemView.findViewById(R.id.btn_book);
            dislikeButton = itemView.findViewById(R.id.iv_dislike);
            // getAdapterPosition is read at tap time, so the position stays current after rows are
            // inserted or removed. It is -1 (RecyclerView.NO_POSITION) when the holder is not
            // bound, and it is passed on as it is.
            image.setOnClickListener(view -> usageListener.onPhotoClick(getAdapterPosition()));
            dislikeButton.setOnClickListener(view -> usageListener.onRemoveClick(getAdapterPosition()));
            bookButton.setOnClickListener(view -> usageListener.onBookClick(getAdapterPosition()));
        }
    }
}
