/*
 * Binds PhotoViewerItem entries into full-screen pages that each show an "after" image and, when
 * the item has one, a "before" image revealed by swiping a SwipeLayout. onBindItemViewHolder loads
 * both images with Picasso and resets every piece of per-page state, because holders are recycled.
 * PhotoViewHolder wires the label taps to open or close the swipe. Its swipe callbacks swap the
 * labels, divider, price range and favorite button, and fade the activity's actions foreground and
 * the page's info foreground in step with the reveal offset. Favorite taps go to the favorites
 * listener together with the holder's layout position.
 */
package app.gallery.presenter2;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.util.ViewUtils;
import com.daimajia.swipe.SwipeLayout;
import com.daltavik.Daltavik.ui.common.widgets.FavoritesToggleButton;
import com.daltavik.Daltavik.ui.common.widgets.PriceRangeView;
import com.daltavik.Daltavik.ui.photoviewer.PhotoViewerActivity;
import com.daltavik.core.base.adapters.BaseFooterAdapter;
import com.daltavik.core.base.listeners.OnChangeFavoritesStatusListener;
import com.daltavik.core.entities.gallery.PhotoViewerItem;
import com.daltavik.daltavik.R;

import androidx.core.content.ContextCompat;
import com.daimajia.swipe.SwipeLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class PhotoViewerAdapter extends BaseFooterAdapter<PhotoViewerItem> {

    public OnChangeFavoritesStatusListener favoritesListener;
    public PhotoViewerAdapterListener viewerListener;
    /**
     * Read only when a holder is built, so a value set later reaches holders created after that
     * point and no earlier ones.
     */
    public PhotoTouchListener touchListener;

    public PhotoViewerAdapter(OnChangeFavoritesStatusListener favoritesListener, PhotoViewerAdapterListener viewerListener) {
        this.favoritesListener = favoritesListener;
        this.viewerListener = viewerListener;
    }

    /**
     * Linear scan that returns the first match, or -1 when nothing matches; with ids [7, 9, 9],
     * searching for 9 gives 1.
     */
    public int findPositionById(long itemId) {
        int result = -1;
        for (int i = 0; i < getItems().size(); i++) {
            if (getItems().get(i).getItemId() == itemId) {
                result = i;
                break;
            }
        }
        return result;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View root = ViewUtils.inflate(parent, R.layout.item_fullscreen_photo, parent, false);
        // Each holder keeps the two listeners passed here for its whole life, so replacing the
        // adapter's fields later does not affect holders that already exist.
        return new PhotoViewHolder(root, favoritesListener, viewerListener);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holds because onCreateItemViewHolder builds only PhotoViewHolder for item rows.
        PhotoViewHolder phHolder = (PhotoViewHolder) holder;
        PhotoViewerItem item = getItem(position);
        phHolder.titleText.setText(item.getTitle());
        phHolder.subtitleText.setText(item.getSubTitle());
        // All three button states are set on every bind, so a recycled holder never keeps the
        // previous item's state; clearing loading here also re-enables taps, which onFavoriteClick
        // ignores while loading.
        if (item.hasFavorite()) {
            phHolder.favoriteButton.setVisibility(View.VISIBLE);
            phHolder.favoriteButton.setChecked(item.isFavorite());
            phHolder.favoriteButton.setIsLoading(false);
        } else {
            phHolder.favoriteButton.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null like "", and both take the else branch.
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            RequestCreator request = Picasso.with(phHolder.itemView.getContext()).load(item.getImageUrl());
            ViewUtils.applyPlaceholder(phHolder.itemView, R.drawable.bg_item_black, request);
            request.fit();
            request.centerCrop();
            request.into(phHolder.afterImage, null);
        } else {
            // Cancelling the pending Picasso load stops an image meant for the item this holder
            // showed before from landing after the drawable has been cleared.
            Picasso.with(phHolder.itemView.getContext()).cancelRequest(phHolder.afterImage);
            phHolder.afterImage.setImageDrawable(null);
            phHolder.itemView.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_item_black));
        }
        // Starts transparent; the reveal listener raises this alpha as the before container is
        // uncovered.
        phHolder.infoForeground.setAlpha(0f);
        // Swiping is allowed only when a before image exists; with no before URL the page cannot
        // be swiped, and its before label is hidden.
        if (!TextUtils.isEmpty(item.getImageBeforeUrl())) {
            phHolder.swipeLayout.setSwipeEnabled(true);
            phHolder.beforeLabel.setVisibility(View.VISIBLE);
            RequestCreator request = Picasso.with(phHolder.itemView.getContext()).load(item.getImageBeforeUrl());
            ViewUtils.applyPlaceholder(phHolder.itemView, R.drawable.bg_item_black, request);
            request.fit();
            request.centerCrop();
            request.into(phHolder.beforeImage, null);
        } else {
            phHolder.swipeLayout.setSwipeEnabled(false);
            phHolder.beforeLabel.setVisibility(View.GONE);
        }
        // Hands the row and its position to mItemManger, which finds the swipe layout through
        // getSwipeLayoutResourceId.
        mItemManger.bindView(phHolder.itemView, position);
    }

    @Override
    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // The footer row is a separate progress layout, built by the base footer adapter's own
        // path.
        View root = ViewUtils.inflate(parent, R.layout.item_fullscreen_progress, parent, false);
        return new FooterViewHolder(root);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // The same id for every position, because every page inflates the same layout.
        return R.id.swipe_container;
    }

    /**
     * Holds the views of one page and owns the swipe and reveal wiring, which is set up once per
     * holder rather than on every bind.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        public SwipeLayout swipeLayout;
        public ImageView afterImage;
        public ImageView beforeImage;
        public View imageDivider;
        public View afterLabel;
        public View beforeLabel;
        public View infoForeground;

        public FavoritesToggleButton favoriteButton;
        public TextView titleText;
        public TextView subtitleText;
        public PriceRangeView priceRange;

        @SuppressLint("ClickableViewAccessibility")
        public PhotoViewHolder(View itemView, OnChangeFavoritesStatusListener favoritesListener, PhotoViewerAdapterListener viewerListener) {
            super(itemView);
            this.swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe_container);
            this.afterImage = itemView.findViewById(R.id.iv_after_image);
            this.beforeImage = itemView.findViewById(R.id.iv_before_image);
            this.imageDivider = itemView.findViewById(R.id.image_divider);
            this.infoForeground = itemView.findViewById(R.id.info_foreground);
            this.afterLabel = itemView.findViewById(R.id.after_label);
            this.beforeLabel = itemView.findViewById(R.id.before_label);
            this.priceRange = (PriceRangeView) itemView.findViewById(R.id.view_price_range);
            this.favoriteButton = (FavoritesToggleButton) itemView.findViewById(R.id.tb_favorite);
            this.titleText = (TextView) itemView.findViewById(R.id.tv_title);
            this.subtitleText = itemView.findViewById(R.id.tv_subtitle);
            // Tapping the after label closes the swipe, and tapping the before label opens it.
            itemView.findViewById(R.id.after_label).setOnClickListener((v) -> {
                openAfterPanel();
            });
            itemView.findViewById(R.id.before_label).setOnClickListener((v) -> {
                openBeforePanel();
            });
            favoriteButton.setOnClickListener((v) -> {
                onFavoriteClick(favoritesListener, v);
            });
            // Taps on the surface do not close an open swipe, so only the labels and dragging
            // change its state.
            this.swipeLayout.setClickToClose(false);
            this.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
            if (touchListener != null) {
                this.swipeLayout.setOnTouchListener(touchListener);
            }
            // Called on the swipe layout itself, so the request travels to the parents that hold
            // it.
            this.swipeLayout.requestDisallowInterceptTouchEvent(true);
            // onStartOpen and onClose run at the edges of the gesture; onOpen and onStartClose run
            // between them, so every view returns to its closed state by the end of onClose.
            this.swipeLayout.addSwipeListener(new com.daimajia.swipe.SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout layout) {
                    // Fully open: the divider goes away and the after label appears, so the user
                    // can tap back.
                    imageDivider.setVisibility(View.GONE);
                    afterLabel.setVisibility(View.VISIBLE);
                }

                @Override
                public void onStartClose(SwipeLayout layout) {
                    imageDivider.setVisibility(View.VISIBLE);
                    afterLabel.setVisibility(View.GONE);
                }

                // As soon as opening starts, the activity's actions foreground becomes clickable
                // and the before label, price range and favorite button are hidden.
                @Override
                public void onStartOpen(SwipeLayout layout) {
                    ((PhotoViewerActivity.AdapterListener) viewerListener).activity.actionsForeground.setClickable(true);
                    imageDivider.setVisibility(View.VISIBLE);
                    beforeLabel.setVisibility(View.GONE);
                    priceRange.setVisibility(View.GONE);
                    favoriteButton.setVisibility(View.GONE);
                }

                // The reverse of onStartOpen: the actions foreground stops taking clicks and the
                // hidden views come back.
                @Override
                public void onClose(SwipeLayout layout) {
                    ((PhotoViewerActivity.AdapterListener) viewerListener).activity.actionsForeground.setClickable(false);
                    imageDivider.setVisibility(View.GONE);
                    beforeLabel.setVisibility(View.VISIBLE);
                    priceRange.setVisibility(View.VISIBLE);
                    // The favorite button returns only for items that have one, and only while the
                    // holder still has a valid adapter position.
                    int position = PhotoViewHolder.this.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && PhotoViewerAdapter.this.getItem(position).hasFavorite()) {
                        favoriteButton.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Adapts the library's reveal callback to onSwipeProgress, supplying the holder's own
            // viewerListener.
            SwipeLayout.OnRevealListener revealListener = (view, status, offset, leftOffset) -> {
                onSwipeProgress(viewerListener, view, status, offset, leftOffset);
            };
            // Registers the reveal listener on the "before" container of the swipe layout
            View beforeContainer = this.swipeLayout.findViewById(R.id.before_container);
            // The before container must be inside the swipe layout; without it, building the
            // holder fails.
            if (beforeContainer == null) {
                throw new IllegalArgumentException("Child does not belong to SwipeListener.");
            }
            // The swipe layout calls revealListener while this container is being revealed.
            this.swipeLayout.addRevealListener(R.id.before_container, revealListener);
        }

        /**
         * Taps are ignored while a request is pending; loading is cleared again on the next bind,
         * after the adapter is told the result.
         */
        public void onFavoriteClick(OnChangeFavoritesStatusListener favoritesListener, View v) {
            if (!this.favoriteButton.loading) {
                this.favoriteButton.setIsLoading(true);
                favoritesListener.onChange(this.favoriteButton.isChecked(), getLayoutPosition());
            }
        }

        /**
         * The reveal offset is applied directly as alpha to both the activity's actions foreground
         * and this page's info foreground, so they fade in together as the before container is
         * uncovered.
         */
        public void onSwipeProgress(PhotoViewerAdapterListener viewerListener, View view, SwipeLayout.DragEdge status, float offset, int leftOffset) {
            ((PhotoViewerActivity.AdapterListener) viewerListener).activity.actionsForeground.setAlpha(offset);
            infoForeground.setAlpha(offset);
        }

        /**
         * Closing the swipe hides the before image; the two true arguments animate the move and
         * notify the swipe listeners, so the labels update.
         */
        public final void openAfterPanel() {
            this.swipeLayout.close(true, true);
        }

        /**
         * The mirror of openAfterPanel: it opens the swipe to reveal the before image.
         */
        public final void openBeforePanel() {
            this.swipeLayout.open(true, true);
        }
    }
}
