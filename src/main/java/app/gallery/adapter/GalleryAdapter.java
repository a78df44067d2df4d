/*
 * Feeds a RecyclerView with a mixed gallery list in which each ListItem's type field picks one of
 * six row kinds: photo rows backed by a receipt, artist cards backed by charge settings, two kinds
 * of section header and an empty kind. getItemViewType hands that type to onCreateViewHolder,
 * which inflates a grid or section layout and builds the matching holder. onBindViewHolder casts
 * the holder back by the same mapping and fills it from the item. Photo holders report taps and
 * favorite toggles by position through the two listeners kept on the adapter, and the helper
 * methods translate between positions and entity ids.
 */
package app.gallery.adapter;

import android.graphics.Typeface;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.common.widgets.FavoritesToggleButton;
import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.core.base.listeners.OnChangeFavoritesStatusListener;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.daltavik.R;

import app.format.BoldSubstringFormatter;
import app.format.PromoLinkFormatter;
import app.format.PromoSpannableFormatter;
import app.ui.model.booking.ChargeSettings;
import app.ui.model.booking.ListItem;
import app.ui.model.booking.LocationInfo;
import app.ui.model.booking.PhoneEntry;
import app.ui.model.booking.ReceiptInfo;
import common.util.ViewUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class GalleryAdapter extends BaseSimpleListAdapter<ListItem> {

    /**
     * Row kinds stored in ListItem.type; the presenter switches on the same values to choose like,
     * unlike and viewer calls, so the two sets of switches stay in step.
     */
    public static final int TYPE_NO_TYPE = 0;
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_ARTIST_SECTION = 2;
    public static final int TYPE_DOUBLE_PHOTO = 3;
    public static final int TYPE_SECTION = 4;
    public static final int TYPE_CARD = 5;

    /**
     * Both listeners are handed to each photo or card holder when it is created and captured by
     * its click lambdas, so reassigning these fields later does not reach holders that already
     * exist.
     */
    public OnChangeFavoritesStatusListener favoritesListener;
    public OnItemClickListener itemClickListener;

    public GalleryAdapter(OnItemClickListener itemClickListener, OnChangeFavoritesStatusListener listener) {
        this.itemClickListener = itemClickListener;
        favoritesListener = listener;
    }

    /*
        Returns the position of the first item with the given id, or 0 if there is none
     */
    public int getPositionForId(long id) {
        // Compares through getEntityId, so section and empty rows count as id 0 and a lookup for
        // id 0 matches the first such row; the scan is linear in the list size.
        for (int i = 0; i < getItems().size(); i++) {
            if (getEntityId(i) == id) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns receipt.id for both photo kinds, settings.id for cards and 0 for section and empty
     * rows, which carry no entity id here.
     */
    public long getEntityId(int position) {
        long id = 0;
        ListItem item = getItem(position);
        switch (item.type) {
            case TYPE_PHOTO:
            case TYPE_DOUBLE_PHOTO:
                id = item.receipt.id;
                break;
            case TYPE_CARD:
                id = item.settings.id;
                break;
            case TYPE_ARTIST_SECTION:
            case TYPE_SECTION:
            case TYPE_NO_TYPE:
                // no op
                break;
        }
        return id;
    }

    @Override
    public int getItemViewType(int position) {
        // A position at or past mItems.size() reports TYPE_NO_TYPE instead of indexing out of
        // range.
        return position < mItems.size() ? mItems.get(position).type : TYPE_NO_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseGalleryViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // TYPE_PHOTO and TYPE_DOUBLE_PHOTO both get a DoublePhotoViewHolder, while TYPE_CARD gets
        // the PhotoViewHolder; all three inflate the same grid layout. Both section kinds share
        // one section layout and differ only in the formatter their holder builds.
        switch (viewType) {
            case TYPE_PHOTO:
            case TYPE_DOUBLE_PHOTO:
                holder = new DoublePhotoViewHolder(
                        inflater.inflate(R.layout.item_photo_grid, parent, false),
                        itemClickListener,
                        favoritesListener
                );
                break;
            case TYPE_ARTIST_SECTION:
                holder = new ArtistSectionViewHolder(inflater.inflate(R.layout.item_main_gallery_section, parent, false));
                break;
            case TYPE_SECTION:
                holder = new SectionViewHolder(inflater.inflate(R.layout.item_main_gallery_section, parent, false));
                break;
            case TYPE_CARD:
                holder = new PhotoViewHolder(
                        inflater.inflate(R.layout.item_photo_grid, parent, false),
                        itemClickListener,
                        favoritesListener
                );
                break;
            case TYPE_NO_TYPE:
                // no op
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItem item = getItem(position);
        // Switches on the item's own type, so each cast below holds only because
        // onCreateViewHolder built the holder for the same type value; changing one mapping
        // without the other causes a ClassCastException.
        switch (item.type) {
            case TYPE_PHOTO:
            case TYPE_DOUBLE_PHOTO:
                ((DoublePhotoViewHolder) holder).bind(item.receipt);
                break;
            case TYPE_ARTIST_SECTION:
                ((ArtistSectionViewHolder) holder).titleView.setText(
                        ((ArtistSectionViewHolder) holder).linkFormatter.convert(item.location));
                break;
            case TYPE_SECTION:
                ((SectionViewHolder) holder).titleView.setText(
                        ((SectionViewHolder) holder).linkFormatter.convert(item.contact));
                break;
            case TYPE_CARD:
                PhotoViewHolder vh = (PhotoViewHolder) holder;
                ChargeSettings cs = item.settings;
                // fit() defers the Picasso load until the ImageView is measured and scales the
                // image to its bounds; the request and the grey drawable go to applyPlaceholder
                // before into() starts the load.
                RequestCreator request = Picasso.with(vh.itemView.getContext()).load(cs.imageUrl);
                request.fit();
                ViewUtils.applyPlaceholder(vh.itemView, R.drawable.bg_item_grey, request);
                request.into(vh.imageView, null);
                vh.titleView.setText(cs.name);
                // Passing the current typeface keeps its family and only adds bold.
                vh.titleView.setTypeface(vh.titleView.getTypeface(), Typeface.BOLD);
                vh.subtitleView.setText(cs.services);
                // set favorited flag
                if (cs.hasFavorites) {
                    vh.favoriteButton.setVisibility(View.VISIBLE);
                    vh.favoriteButton.setChecked(cs.liked);
                    vh.favoriteButton.setIsLoading(false);
                } else {
                    vh.favoriteButton.setVisibility(View.GONE);
                }
                break;
            case TYPE_NO_TYPE:
                // no op
                break;
        }
    }

    /**
     * Converts a full-list position to one that skips section rows by subtracting one for each
     * section or artist section above it. With rows [SECTION, PHOTO, PHOTO, ARTIST_SECTION, CARD]
     * and gridPosition 4, rows 0 to 3 hold two sections, so the result is 2.
     */
    public int getDataPosition(int gridPosition) {
        int offset = gridPosition;
        int position = 0;
        while (position < gridPosition) {
            if (getItem(position) != null && (getItem(position).type == TYPE_SECTION ||
                    getItem(position).type == TYPE_ARTIST_SECTION)) {
                offset--;
            }
            position++;
        }
        return offset;
    }

    /**
     * Holder for both photo kinds, bound from a ReceiptInfo; the second image view is shown only
     * for items that have a before image.
     */
    public static class DoublePhotoViewHolder extends BaseGalleryViewHolder<ReceiptInfo> {

        public ImageView imageView;
        public ImageView secondImageView;
        public TextView titleView;
        public TextView subtitleView;
        public FavoritesToggleButton favoriteButton;
        public BoldSubstringFormatter nameFormatter;

        public DoublePhotoViewHolder(View itemView,
                                     OnItemClickListener listener,
                                     OnChangeFavoritesStatusListener favoriteListener) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_image);
            secondImageView = (ImageView) itemView.findViewById(R.id.iv_double_photo);
            favoriteButton = (FavoritesToggleButton) itemView.findViewById(R.id.tb_favorite);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            subtitleView = (TextView) itemView.findViewById(R.id.tv_subtitle);
            // Built once per holder from a string resource and reused for every artist name bound
            // into this holder.
            nameFormatter = new BoldSubstringFormatter(
                    itemView.getContext().getResources()
                            .getString(R.string.gallery_by_artist_name));
            // getAdapterPosition() is read when the tap happens, so the listener gets the row's
            // current position even if items moved since binding.
            itemView.setOnClickListener(v -> listener.onClick(getAdapterPosition()));
            favoriteButton.setOnClickListener(v -> onFavoriteClick(favoriteListener, v));
        }

        public void bind(ReceiptInfo item) {
            RequestCreator request = Picasso.with(itemView.getContext()).load(item.imageUrl);
            request.fit();
            ViewUtils.applyPlaceholder(itemView, R.drawable.bg_item_grey, request);
            request.into(imageView, null);
            // set double picture flag
            secondImageView.setVisibility(item.hasBeforeImage ? View.VISIBLE : View.GONE);
            titleView.setText(item.serviceName);
            subtitleView.setText(nameFormatter.convert(item.artistName));
            // set favorited flag
            if (item.hasFavorites) {
                favoriteButton.setVisibility(View.VISIBLE);
                favoriteButton.setChecked(item.liked);
                favoriteButton.setIsLoading(false);
            } else {
                favoriteButton.setVisibility(View.GONE);
            }
        }

        public void onFavoriteClick(OnChangeFavoritesStatusListener favoriteListener, View v) {
            // While the loading flag is set, this method sends nothing, so one row does not get a
            // second like or unlike request before a rebind clears it; the listener receives the
            // button's checked state at tap time.
            if (!favoriteButton.loading) {
                favoriteButton.setIsLoading(true);
                favoriteListener.onChange(favoriteButton.isChecked(), getAdapterPosition());
            }
        }
    }

    /**
     * Holder for artist cards; onBindViewHolder fills its views straight from ChargeSettings, and
     * its favorite handling matches the photo holder's.
     */
    public static class PhotoViewHolder extends BaseGalleryViewHolder<ChargeSettings> {

        public ImageView imageView;
        public TextView titleView;
        public TextView subtitleView;
        public FavoritesToggleButton favoriteButton;

        public PhotoViewHolder(View itemView,
                               OnItemClickListener listener,
                               OnChangeFavoritesStatusListener favoriteListener) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_image);
            favoriteButton = (FavoritesToggleButton) itemView.findViewById(R.id.tb_favorite);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            subtitleView = (TextView) itemView.findViewById(R.id.tv_subtitle);
            itemView.setOnClickListener(v -> listener.onClick(getAdapterPosition()));
            favoriteButton.setOnClickListener(v -> onFavoriteClick(favoriteListener, v));
        }

        public void onFavoriteClick(OnChangeFavoritesStatusListener favoriteListener, View v) {
            if (!favoriteButton.loading) {
                favoriteButton.setIsLoading(true);
                favoriteListener.onChange(favoriteButton.isChecked(), getAdapterPosition());
            }
        }
    }

    /**
     * LinkMovementMethod lets clickable spans that the formatter puts into the title receive taps.
     */
    public static class SectionViewHolder extends BaseGalleryViewHolder<PhoneEntry> {

        public TextView titleView;
        public PromoLinkFormatter linkFormatter;

        public SectionViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_section_title);
            linkFormatter = new PromoLinkFormatter(itemView.getContext());
            titleView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public static class ArtistSectionViewHolder extends BaseGalleryViewHolder<LocationInfo> {

        public TextView titleView;
        public PromoSpannableFormatter linkFormatter;

        public ArtistSectionViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_section_title);
            // Unlike the plain section formatter, this one also takes a template string resource.
            linkFormatter = new PromoSpannableFormatter(itemView.getContext(),
                    itemView.getContext().getResources().getString(R.string.gallery_by_artist_at_salon));
            titleView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
