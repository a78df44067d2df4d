/*
 * A collapsible artist picker: a header shows the current choice, and a RecyclerView of ArtistItem
 * rows sits inside a wrapper whose visibility is the open or closed state. Header clicks show or
 * hide the wrapper and rotate the arrow. When a listener is set, they also fade an overlay and
 * expand or collapse an app bar on it. A row click goes from the view holder through
 * handleArtistClick to updateSelectedArtist, which stores the position in the adapter, redraws
 * every row, retitles the header, notifies the listener, recolours the header and arrow by badge
 * state and closes the list. The inner adapter holds the artist list and the selected position,
 * and the outer view reads and writes them directly.
 */
package com.daltavik.Daltavik.ui.common.widgets.dropdown;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.daltavik.R;

import app.spannable.SinglePlainFormatter;
import app.booking.model.ArtistItem;
import app.professional.gallery.OverlayHolder;
import app.professional.gallery.HideAnimatorListener;
import app.professional.gallery.ShowAnimatorListener;

import java.util.Collections;
import java.util.List;

public class GalleryArtistsDropDownView extends LinearLayout {

    private TextView selectionText;
    public ImageView arrow;
    private View contentWrapper;
    public RecyclerView recyclerView;
    public ArtistsAdapter adapter;
    private SinglePlainFormatter galleryLabel;
    @Nullable
    private ArtistActionsListener listener;

    public GalleryArtistsDropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.view_gallery_artists_drop_down, this);
        setOrientation(LinearLayout.VERTICAL);

        // CHANGE_APPEARING and CHANGE_DISAPPEARING animate the layout around the wrapper when its
        // visibility flips; turning off animateParentHierarchy stops those animations from
        // spreading to ancestor layouts.
        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.setAnimateParentHierarchy(false);
        layoutTransition.enableTransitionType(LayoutTransition.CHANGE_APPEARING);
        layoutTransition.enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
        setLayoutTransition(layoutTransition);

        if (!isInEditMode()) {
            selectionText = findViewById(R.id.gallery_artists_drop_down_selection);
            arrow = findViewById(R.id.gallery_artists_drop_down_arrow);
            contentWrapper = findViewById(R.id.gallery_artists_drop_down_content_wrapper);
            recyclerView = findViewById(R.id.gallery_artists_drop_down_content);

            findViewById(R.id.gallery_artists_drop_down_header).setOnClickListener(this::onHeaderClicked);

            adapter = new ArtistsAdapter();
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter(adapter);
        }

        // Built outside the edit-mode check, so it also runs in the layout preview.
        galleryLabel = new SinglePlainFormatter(getResources().getString(R.string.profile_label_gallery_template));
    }

    private static void handleArtistClick(GalleryArtistsDropDownView holder, ArtistItem artist, int position) {
        holder.updateSelectedArtist(artist, position);
    }

    /**
     * Does nothing when the list is already closed. animateArrow is called while the wrapper is
     * still visible, so it picks the -180 to 0 rotation; hiding the wrapper first would flip the
     * direction.
     */
    public void hideContent() {
        if (isContentVisible()) {
            animateArrow();
            contentWrapper.setVisibility(GONE);

            // The listener must be an OverlayHolder; any other
            // ArtistActionsListener fails this cast.
            if (listener != null) {
                OverlayHolder artistListener = (OverlayHolder) listener;
                artistListener.fragment.overlayView.animate().alpha(0.0F).setInterpolator(new DecelerateInterpolator()).setDuration(200L)
                        .setListener(new HideAnimatorListener(artistListener));
                artistListener.fragment.appBar.setExpanded(false, true);
            }
        }
    }

    public boolean isContentVisible() {
        return contentWrapper != null && contentWrapper.getVisibility() == VISIBLE;
    }

    /**
     * Clicks are ignored while the view is disabled. On opening, animateArrow runs before the
     * wrapper is shown, so it sees the wrapper hidden and rotates from 0 to 180.
     */
    public void onHeaderClicked(View view) {
        if (isEnabled()) {
            if (isContentVisible()) {
                hideContent();
            } else if (!isContentVisible()) {
                animateArrow();
                contentWrapper.setVisibility(VISIBLE);

                if (listener != null) {
                    OverlayHolder artistListener = (OverlayHolder) listener;
                    artistListener.fragment.overlayView.animate().alpha(1.0F).setInterpolator(new AccelerateInterpolator()).setDuration(200L)
                            .setListener(new ShowAnimatorListener(artistListener));
                    artistListener.fragment.appBar.setExpanded(true, true);
                }
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so both the old and the new selected row get their
     * backgrounds redrawn. The header shows the galleryLabel template only for position 0 while
     * enabled, and the plain name otherwise.
     */
    public void updateSelectedArtist(ArtistItem item, int position) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        selectionText.setText(position == 0 && isEnabled() ? galleryLabel.convert(item.name.toString()) : item.name.toString());

        if (listener != null) ((OverlayHolder) listener).onArtistChanged(position);

        // position 0 stands for all artists, so any badged artist marks it
        boolean hasBadge;
        if (adapter.selectedPosition == 0) {
            hasBadge = false;
            for (ArtistItem i : adapter.artists) {
                if (i.highlighted) {
                    hasBadge = true;
                    break;
                }
            }
        } else {
            // Any other position uses only that artist's flag. For example, with [A, B] where only
            // B is highlighted, position 1 turns the header red, and position 0 does too through
            // the scan above.
            hasBadge = adapter.artists.get(adapter.selectedPosition).highlighted;
        }
        selectionText.setTextColor(hasBadge ?
                ContextCompat.getColor(getContext(), R.color.red) :
                ContextCompat.getColor(getContext(), R.color.light_black));
        arrow.setColorFilter(hasBadge ?
                ContextCompat.getColor(getContext(), R.color.red) :
                ContextCompat.getColor(getContext(), R.color.light_black));
        // Closes the list after a pick, which also fades the overlay through the listener; it does
        // nothing if the list was already closed.
        hideContent();
    }

    private void animateArrow() {
        if (isContentVisible()) {
            ObjectAnimator.ofFloat(arrow, View.ROTATION.getName(), -180, 0).start();
        } else {
            ObjectAnimator.ofFloat(arrow, View.ROTATION.getName(), 0, 180).start();
        }
    }

    /**
     * Returns null when the position is not below the item count. With the default empty list and
     * position 0, the test 0 < 0 fails, so the result is null.
     */
    public ArtistItem getSelectedArtist() {
        int selectedArtistPosition = getSelectedArtistPosition();
        return adapter.artists != null && selectedArtistPosition < adapter.getItemCount() ? adapter.artists.get(selectedArtistPosition) : null;
    }

    public int getSelectedArtistPosition() {
        return adapter.selectedPosition;
    }

    /**
     * Nullable; without a listener, the overlay, app bar and onArtistChanged steps are skipped.
     */
    public void setArtistActionsListener(@Nullable ArtistActionsListener listener) {
        this.listener = listener;
    }

    /**
     * An inner, non-static class, so its holders can reach the outer view; the outer class reads
     * and writes its fields directly.
     */
    public class ArtistsAdapter extends RecyclerView.Adapter<ArtistsAdapter.ArtistViewHolder> {
        /**
         * Starts as an immutable empty list and is replaced from outside through this public
         * field; nothing here calls a notify method when it is replaced.
         */
        public List<ArtistItem> artists = Collections.emptyList();
        /**
         * Changed only through updateSelectedArtist, which rebinds all rows after each change.
         */
        private int selectedPosition = 0;

        public ArtistsAdapter() {
        }

        @Override
        public int getItemCount() {
            return artists.size();
        }

        @Override
        public void onBindViewHolder(ArtistViewHolder h, int p) {
            ArtistItem item = artists.get(p);

            h.label.setText(item.name);
            if (item.highlighted) {
                UiHelper.showDropDownItemBadge(h.badgeParent);
            } else {
                UiHelper.clearBadgeIfNeeded(h.badgeParent);
            }
            h.itemView.setBackgroundColor(h.getAdapterPosition() == selectedPosition ? ContextCompat.getColor(h.itemView.getContext(), R.color.frz_blue) : ContextCompat.getColor(h.itemView.getContext(), R.color.separator));
            h.itemView.setOnClickListener((v) -> h.onArtistClicked(item, v));
        }

        @Override
        public ArtistViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_artists_drop_down, parent, false);
            return new ArtistViewHolder(view);
        }

        public class ArtistViewHolder extends RecyclerView.ViewHolder {
            private TextView label;
            private View badgeParent;

            public ArtistViewHolder(View view) {
                super(view);

                badgeParent = view.findViewById(R.id.badge_parent_view);
                label = view.findViewById(R.id.tv_spinner);
            }

            /**
             * getAdapterPosition returns NO_POSITION once the holder is no longer tied to a data
             * position, so such clicks are dropped rather than indexing the list.
             */
            public void onArtistClicked(ArtistItem item, View v) {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                handleArtistClick(GalleryArtistsDropDownView.this, item, position);
            }
        }
    }

    /**
     * Has no methods; the view casts it to OverlayHolder before use.
     */
    public interface ArtistActionsListener {
    }
}
