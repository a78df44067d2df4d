/*
 * A RecyclerView adapter that lists service groups by title, built on SingleSelectionListAdapter,
 * whose mItems list holds the data. Each row sends taps to the listener as a position, and the
 * caller turns it back into a group with getArtistAt.
 */
package app.ui.booking.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.SingleSelectionListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.daltavik.R;

import app.booking.model.ServiceGroup;

public class ArtistAdapter extends SingleSelectionListAdapter<ServiceGroup, RecyclerView.ViewHolder> {
    public OnItemClickListener itemClickListener;

    public ArtistAdapter(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appt_artist, parent, false);
        return new ArtistViewHolder(view, itemClickListener);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArtistViewHolder viewHolder = (ArtistViewHolder) holder;
        // Rows are bound by position into mItems, so the position must be inside the current list.
        ServiceGroup artist = mItems.get(position);

        viewHolder.nameText.setText(artist.title);
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public String getItemString(int position) {
        // The item string is the same title the row shows.
        return mItems.get(position).title;
    }

    public ServiceGroup getArtistAt(int position) {
        return mItems.get(position);
    }

    public class ArtistViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;

        public ArtistViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_artist_name);
            // The click listener is attached once per holder and reports getLayoutPosition, the
            // position as currently laid out, which can lag behind the adapter's data while
            // updates are pending.
            itemView.setOnClickListener(view -> itemClickListener.onClick(getLayoutPosition()));
        }
    }

}
