/*
 * Binds favorite style items to list rows, with a progress footer row created by
 * onCreateFooterViewHolder. onBindItemViewHolder fills a StyleViewHolder from one item: service
 * and artist text, the book button state, the photo loaded through Picasso, and which salon label
 * to show. Each holder sends photo, remove and book taps to the ArtistActionListener given to the
 * adapter, passing the row's adapter position, which the listener turns back into an item.
 * positionOf turns a style id into a row index so the fragment can scroll to it.
 */
package app.favorites.styles;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseFooterAdapter;
import com.daltavik.daltavik.R;

import app.favorites.ArtistActionListener;
import app.ui.model.booking.FavoriteStyleListItem;
import common.util.ViewUtils;

import androidx.core.content.ContextCompat;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class StylesAdapter extends BaseFooterAdapter<FavoriteStyleListItem> {
	/**
	 * Passed to every holder created in onCreateItemViewHolder, so it must be set before the list
	 * creates its first row.
	 */
	public ArtistActionListener clickListener;

	public StylesAdapter(ArtistActionListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * Scans the items in order and returns the index of the first one whose id matches. No match,
	 * or an empty list, also returns 0, so a caller that scrolls to the result lands at the top.
	 * Example: ids [7, 9, 4] give 2 for styleId 4 and 0 for styleId 5.
	 */
	public int positionOf(long styleId) {
		int pos = 0;
		for (int i = 0; i < getItems().size(); i++) {
			FavoriteStyleListItem item = getItem(i);
			if (item.id == styleId) {
				pos = i;
				break;
			}
		}
		return pos;
	}

	@Override
	public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
		View view = ViewUtils.inflate(parent, R.layout.item_favorite_style, parent, false);
		return new StyleViewHolder(view, clickListener);
	}

	@Override
	public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int pos) {
		FavoriteStyleListItem style = getItem(pos);
		StyleViewHolder styleViewHolder = (StyleViewHolder) holder;
		styleViewHolder.serviceName.setText(style.serviceName);
		styleViewHolder.artistName.setText(style.artistName);
		// A style is bookable only when both flags are set. Example: bookable true and isPublic
		// false gives grey "not available" text on a disabled button, so no book tap reaches the
		// listener.
		boolean isBookable = style.bookable && style.isPublic;
		styleViewHolder.bookButton.setText(styleViewHolder.itemView.getContext().getResources().getString(isBookable ? R.string.common_book : R.string.common_not_available));
		styleViewHolder.bookButton.setTextColor(ContextCompat.getColor(styleViewHolder.itemView.getContext(), isBookable ? R.color.light_black : R.color.medium_grey));
		styleViewHolder.bookButton.setEnabled(isBookable);
		// The second photo view shows only for items that have a before image; otherwise it is
		// GONE, so it takes no space.
		styleViewHolder.doubleImage.setVisibility(style.hasImageBefore ? View.VISIBLE : View.GONE);
		// The request is built once, handed to ViewUtils together with the grey background
		// drawable, and then into() starts loading it into the photo view with no callback.
		RequestCreator request = Picasso.with(holder.itemView.getContext()).load(style.imageUrl);
		ViewUtils.setBackgroundWithImage(holder.itemView, R.drawable.bg_item_grey, request);
		request.into(styleViewHolder.image, null);
		// Holders are recycled, so each branch sets the visibility of all three salon views. Salon
		// styles show the salon label and name; other styles show the badge instead when it has text.
		if (style.artist) {
			styleViewHolder.badgeSalonLabel.setVisibility(View.GONE);
			styleViewHolder.salonLabel.setVisibility(View.VISIBLE);
			styleViewHolder.salonName.setVisibility(View.VISIBLE);
			styleViewHolder.salonName.setText(style.salonName);
		} else {
			styleViewHolder.badgeSalonLabel.setVisibility(View.VISIBLE);
			styleViewHolder.salonLabel.setVisibility(View.GONE);
			styleViewHolder.salonName.setVisibility(View.GONE);
			// salonArtist is checked before freelancer, so an item with both flags gets the
			// artist-at-salon text, formatted with salonName. With neither flag the badge, made
			// visible just above, is hidden again.
			if (style.salonArtist) {
				styleViewHolder.badgeSalonLabel.setText(styleViewHolder.itemView.getContext().getResources().getString(R.string.favorites_label_artist_at_salon, style.salonName));
			} else if (style.freelancer) {
				styleViewHolder.badgeSalonLabel.setText(styleViewHolder.itemView.getContext().getResources().getString(R.string.favorites_label_independent_artist));
			} else {
				styleViewHolder.badgeSalonLabel.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
		// The footer uses the grid progress layout; the fragment's removeFooter drops it once the
		// presenter finds the last page.
		return new FooterViewHolder(ViewUtils.inflate(parent, R.layout.item_grid_progress, parent, false));
	}

	/**
	 * Looks up the row's views once per holder; binding only changes their content and visibility.
	 */
	public class StyleViewHolder extends RecyclerView.ViewHolder {

		public ImageView image;
		public ImageView doubleImage;
		public TextView serviceName;
		public TextView artistName;
		public TextView badgeSalonLabel;
		public TextView salonLabel;
		public TextView salonName;
		public Button bookButton;
		public View dislikeButton;

		public StyleViewHolder(View itemView, ArtistActionListener clickListener) {
			super(itemView);
			image = itemView.findViewById(R.id.iv_image);
			doubleImage = itemView.findViewById(R.id.iv_double_photo);
			serviceName = itemView.findViewById(R.id.tv_service_name);
			artistName = itemView.findViewById(R.id.tv_artist_name);
			badgeSalonLabel = itemView.findViewById(R.id.tv_badge_salon_label);
			salonLabel = itemView.findViewById(R.id.tv_salon_label);
			salonName = itemView.findViewById(R.id.tv_salon_name);
			bookButton = itemView.findViewById(R.id.btn_book);
			dislikeButton = itemView.findViewById(R.id.iv_dislike);

			// getAdapterPosition is read at tap time, not at bind time, so the index still matches
			// the item after earlier rows are removed. While a row is being removed it can be
			// RecyclerView.NO_POSITION.
			image.setOnClickListener(v -> clickListener.onPhotoClick(getAdapterPosition()));
			dislikeButton.setOnClickListener(v -> clickListener.onRemoveClick(getAdapterPosition()));
			bookButton.setOnClickListener(v -> clickListener.onBookClick(getAdapterPosition()));

		}
	}
}
