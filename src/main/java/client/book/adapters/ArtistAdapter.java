/*
 * Lists artist groups in a RecyclerView on top of SingleSelectionListAdapter, which supplies the
 * items as mItems. Each row is inflated from item_appt_artist, and a tap passes the row's adapter
 * position to clickListener so the caller can fetch the item with getArtistAt.
 */
package client.book.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.SingleSelectionListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.daltavik.R;

import app.ui.model.booking.ArtistServiceGroups;

/**
 * Shows each ArtistServiceGroups by name. getItemString returns the same name, so what is displayed
 * and the string lookup stay in step.
 */
public class ArtistAdapter extends SingleSelectionListAdapter<ArtistServiceGroups, RecyclerView.ViewHolder> {

    /**
     * Read only when a view holder is created; rows already created keep the listener they
     * captured.
     */
    public OnItemClickListener clickListener;

    public ArtistAdapter(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appt_artist, parent, false);
        return new ArtistViewHolder(itemView, clickListener);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArtistViewHolder vh = (ArtistViewHolder) holder;
        vh.nameView.setText(mItems.get(position).name);
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public String getItemString(int position) {
        return mItems.get(position).name;
    }

    /**
     * Typed form of getItem, so callers get ArtistServiceGroups without a cast.
     */
    public ArtistServiceGroups getArtistAt(int position) {
        return mItems.get(position);
    }

    public class ArtistViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public ArtistViewHolder(View itemView, final OnItemClickListener clickListener) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_artist_name);

            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is not bound
            // to a current position, so a listener that indexes mItems with it has to handle -1.
            itemView.setOnClickListener(v -> clickListener.onClick(getAdapterPosition()));
        }
    }
}
