/*
 * Shows artists in a RecyclerView and filters them by a search string. allArtists holds the full
 * list and filteredArtists holds the rows on screen. getItemCount and onBindViewHolder read only
 * filteredArtists, and within this class only the filter's publishResults replaces it, so a filter
 * pass must run before any rows appear. Each bind loads the photo with Picasso, may add a warning
 * badge, fills two count labels through formatters built per holder, and colors the invitation
 * state. Taps on the profile button go to the constructor's listener.
 */
package app.artist.list;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.daltavik.R;

import app.booking.model.ArtistItem;
import app.spannable.PairPlainFormatter;
import app.spannable.SinglePlainFormatter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ArtistsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public OnItemClickListener itemClickListener;
    /**
     * Full list that every filter pass searches; an empty query publishes this same list object,
     * not a copy.
     */
    public List<ArtistItem> allArtists = new ArrayList();
    /**
     * Rows currently shown; starts empty and is replaced whole on each publishResults.
     */
    public List<ArtistItem> filteredArtists = new ArrayList();
    public ArtistsFilter artistFilter = new ArtistsFilter();

    public ArtistsAdapter(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public Filter getFilter() {
        return this.artistFilter;
    }

    public class ArtistsFilter extends Filter {
        private ArtistsFilter() {
        }

        // Matches the name case-insensitively or the search text as typed
        @Override
        public Filter.FilterResults performFiltering(CharSequence charSequence) {
            List<ArtistItem> arrayList;
            // An empty query returns allArtists itself; any other query builds a new list.
            // Android's Filter runs this method on a worker thread and publishResults on the main
            // thread.
            String charSequence2 = charSequence.toString();
            if (charSequence2.isEmpty()) {
                arrayList = ArtistsAdapter.this.allArtists;
            } else {
                List<ArtistItem> arrayList2 = new ArrayList<>();
                for (ArtistItem artistItem : ArtistsAdapter.this.allArtists) {
                    // String.valueOf turns a null name into the text "null". Both sides are
                    // lowercased with Locale.ROOT, so the device locale has no effect: query "Ann"
                    // keeps an artist named "anna" because "ann" is in "anna". searchText is
                    // checked against the query exactly as typed.
                    if (String.valueOf(artistItem.name).toLowerCase(Locale.ROOT).contains(charSequence2.toLowerCase(Locale.ROOT)) || artistItem.searchText.contains(charSequence2)) {
                        arrayList2.add(artistItem);
                    }
                }
                arrayList = arrayList2;
            }
            Filter.FilterResults filterResults = new Filter.FilterResults();
            filterResults.values = arrayList;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            // Swaps the displayed list and redraws every row; the notify call also fires onChanged
            // on any registered data observer.
            ArtistsAdapter.this.filteredArtists = (List) filterResults.values;
            ArtistsAdapter.this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return this.filteredArtists.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ArtistViewHolder artistViewHolder = (ArtistViewHolder) viewHolder;
        ArtistItem artistItem = this.filteredArtists.get(i);
        // Removes every sibling of imageContainer from its parent and puts the container back
        // alone, so views added there while this recycled row showed another artist do not carry
        // over.
        ViewGroup viewGroup = (ViewGroup) artistViewHolder.imageContainer.getParent();
        viewGroup.removeAllViews();
        viewGroup.addView(artistViewHolder.imageContainer);
        if (artistItem.hasError) {
            UiHelper.showArtistWarningBadge(artistViewHolder.imageContainer);
        }
        if (TextUtils.isEmpty(artistItem.imageUrl)) {
            // Cancelling matters for recycled rows: a load started for the previous artist could
            // otherwise finish later and replace the placeholder.
            Picasso.with(viewHolder.itemView.getContext()).cancelRequest(artistViewHolder.artistImage);
            artistViewHolder.artistImage.setImageResource(R.drawable.ic_salon_artists_image_holder);
        } else {
            Context context = viewHolder.itemView.getContext();
            // No callback is passed, so load success or failure is not reported here.
            RequestCreator request = Picasso.with(context).load(artistItem.imageUrl);
            request.placeholder(ContextCompat.getDrawable(context, R.drawable.ic_salon_artists_image_holder));
            request.into(artistViewHolder.artistImage, null);
        }
        // The missing-photo message is hidden when a photo exists.
        artistViewHolder.missingPhotoView.setVisibility(artistItem.hasImage ? View.GONE : View.VISIBLE);
        artistViewHolder.nameView.setText(artistItem.name);
        artistViewHolder.imageCountView.setText(artistViewHolder.imageViewsLabel.convert(artistItem.imageViews));
        String str = artistItem.imageCount;
        TextView textView = artistViewHolder.imagesUploadedView;
        // The count and the fixed "10" fill the template's two slots; with a template of "%s/%s"
        // and imageCount "3" the row would read "3/10".
        String text = String.format(artistViewHolder.imageCountLabel.format, str, "10");
        textView.setText(new SpannableString(text));
        // Status 1 shows the accepted label in green; every other value shows the sent label in
        // blue. The return skips the sent branch.
        if (artistItem.invitationStatus == 1) {
            artistViewHolder.invitationView.setTextColor(artistViewHolder.acceptedColor);
            artistViewHolder.invitationView.setText(viewHolder.itemView.getContext().getResources().getString(R.string.profile_label_invitation_accepted));
            return;
        }
        artistViewHolder.invitationView.setTextColor(artistViewHolder.sentColor);
        artistViewHolder.invitationView.setText(viewHolder.itemView.getContext().getResources().getString(R.string.profile_label_invitation_sent));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches rows itself.
        return new ArtistViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_professional_artist, viewGroup, false), this.itemClickListener);
    }

    public class ArtistViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView artistImage;
        public int acceptedColor;
        public int sentColor;
        public View imageContainer;
        public SinglePlainFormatter imageViewsLabel;
        public TextView imagesUploadedView;
        public TextView invitationView;
        public PairPlainFormatter imageCountLabel;
        public TextView imageCountView;
        public TextView missingPhotoView;
        public TextView nameView;

        public ArtistViewHolder(View view, final OnItemClickListener onItemClickListener) {
            super(view);
            this.imageContainer = view.findViewById(R.id.image_container);
            this.artistImage = (AppCompatImageView) view.findViewById(R.id.iv_artist_image);
            this.nameView = (TextView) view.findViewById(R.id.tv_artist_name);
            this.imageCountView = (TextView) view.findViewById(R.id.tv_image_count);
            this.imagesUploadedView = (TextView) view.findViewById(R.id.tv_images_uploaded);
            this.invitationView = (TextView) view.findViewById(R.id.tv_invitation);
            this.missingPhotoView = (TextView) view.findViewById(R.id.tv_missing_photo_message);
            // The position is read at tap time, not bind time, so it follows moves; during a
            // pending layout it can be RecyclerView.NO_POSITION.
            this.itemView.findViewById(R.id.btn_artists_profile).setOnClickListener(view1 -> onItemClickListener.onClick(getAdapterPosition()));
            this.imageViewsLabel = new SinglePlainFormatter(this.itemView.getResources().getString(R.string.profile_template_image_views));
            this.imageCountLabel = new PairPlainFormatter(this.itemView.getResources().getString(R.string.profile_template_image_count));
            Context context = view.getContext();
            this.acceptedColor = ContextCompat.getColor(context, R.color.green);
            this.sentColor = ContextCompat.getColor(context, R.color.blue);
        }
    }
}
