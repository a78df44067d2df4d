/*
 * Shows gallery entries (FilterOptions) as grid cells, each with an image, a title and a subtitle.
 * A progress footer comes from the base footer adapter. onCreateItemViewHolder inflates a cell and
 * gives the holder the adapter's click listener, which reports taps by adapter position.
 * onBindItemViewHolder fills the texts, toggles the second-photo marker and starts a Picasso image
 * load. The formatter is created on the first bind and reused by every later one.
 */
package app.professional.gallery;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseFooterAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.daltavik.R;

import app.booking.model.FilterOptions;
import app.format.GalleryByArtistFormatter;
import common.util.ViewUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class GalleryItemsAdapter extends BaseFooterAdapter<FilterOptions> {
    /**
     * Null until the first bind creates it, because the constructor has no Context to build it
     * from.
     */
    public GalleryByArtistFormatter formatter;
    public OnItemClickListener listener;

    public GalleryItemsAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(ViewUtils.inflate(parent, R.layout.item_photo_grid, parent, false), this.listener);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder tempHolder = (ItemViewHolder) holder;
        FilterOptions item = getItem(position);
        if (this.formatter == null) {
            this.formatter = new GalleryByArtistFormatter(holder.itemView.getContext());
        }
        // The second-photo marker shows only when the entry has a before-image URL.
        // TextUtils.isEmpty counts null as empty, so a null URL hides it too.
        tempHolder.doubleImageView.setVisibility(TextUtils.isEmpty(item.largeImageBeforeUrl) ? View.GONE : View.VISIBLE);
        tempHolder.titleView.setText(item.serviceName);
        tempHolder.subtitleView.setText(this.formatter.format(item.artistName));
        // noFade and the grey placeholder are set on the request before into() starts it, because
        // Picasso begins loading at into().
        RequestCreator load = Picasso.with(holder.itemView.getContext()).load(getItem(position).mediumImageUrl);
        load.noFade();
        View view = tempHolder.itemView;
        ViewUtils.setPlaceholder(view, R.drawable.bg_item_grey, load);
        // A null callback means this adapter is not told whether the load succeeded or failed.
        load.into(tempHolder.imageView, null);
    }

    @Override
    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return new FooterViewHolder(ViewUtils.inflate(parent, R.layout.item_grid_progress, parent, false));
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView doubleImageView;
        public TextView titleView;
        public TextView subtitleView;

        /**
         * The click handler is attached only for a non-null listener, so a null listener leaves
         * cells without a tap handler from this holder.
         */
        public ItemViewHolder(View view, final OnItemClickListener listener) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.iv_image);
            this.doubleImageView = (ImageView) view.findViewById(R.id.iv_double_photo);
            this.titleView = (TextView) view.findViewById(R.id.tv_title);
            this.subtitleView = (TextView) view.findViewById(R.id.tv_subtitle);
            if (listener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read when the tap happens, so it reflects moves since
                        // binding. It can be RecyclerView.NO_POSITION if the holder has already
                        // been removed.
                        listener.onClick(ItemViewHolder.this.getAdapterPosition());
                    }
                });
            }
        }
    }
}
