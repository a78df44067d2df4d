/*
 * Shows a single-selection list of ServiceGroup items, one row each, with the item's title in the
 * row's text view. Every row is inflated from the same layout and shares the listener given at
 * construction. A click reports the row's current adapter position, which callers can turn back
 * into an item with getArtist.
 */
package app.appointments.artist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.SingleSelectionListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.daltavik.R;

import app.booking.model.ServiceGroup;

public class ArtistListAdapter extends SingleSelectionListAdapter<ServiceGroup, RecyclerView.ViewHolder> {
    public OnItemClickListener onItemClickListener;

    public ArtistListAdapter(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ServiceGroup getArtist(int position) {
        return mItems.get(position);
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public String getItemString(int position) {
        // Gives the same title text that onBindItemViewHolder puts in the row.
        return mItems.get(position).title;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ArtistViewHolder)holder).nameView.setText(mItems.get(position).title);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; every holder gets
        // the same click listener.
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appt_artist, parent, false);
        return new ArtistViewHolder(view, onItemClickListener);
    }

    public class ArtistViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public ArtistViewHolder(View view, OnItemClickListener clickListener) {
            super(view);
            nameView = view.findViewById(R.id.tv_artist_name);

            // The position is read at click time, so it follows moves after binding. It can be
            // RecyclerView.NO_POSITION (-1) while a layout is pending, and such clicks are dropped.
            view.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) clickListener.onClick(position);
            });
        }
    }
}
