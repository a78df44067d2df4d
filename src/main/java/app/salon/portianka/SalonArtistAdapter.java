/*
 * Recycler adapter for the salon's artist drop-down. It holds a list of artists set from outside,
 * shows each as first and last name, and reports clicks by adapter position to the listener given
 * at construction. The list starts null, and getItemCount reports zero until it is assigned.
 */
package app.salon.portianka;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.ListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.core.entities.artist.Artist;
import com.daltavik.daltavik.R;

import java.util.List;

public class SalonArtistAdapter extends ListAdapter {

    public OnItemClickListener listener;
    /**
     * Assigned directly by the owner, which must call notifyDataSetChanged afterwards; the adapter
     * keeps the same list object it is given.
     */
    public List<Artist> artists;

    public SalonArtistAdapter(final OnItemClickListener listener) {
        this.listener = listener;
    }

    public Artist getArtist(int position) { return artists.get(position); }

    @Override
    public Object getItem(final int position) {
        return artists.get(position);
    }

    @Override
    public int getItemCount() {
        return artists == null ? 0 : artists.size();
    }

    @Override
    public String getItemString(final int position) {
        Artist artist = artists.get(position);
        // For first name "A" and last name "B" this gives "A B"; a null part prints as "null".
        return String.format("%s %s", artist.getArtistFirstName(), artist.getArtistLastName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_drop_down_salon_artist, viewGroup, false);
        // Each holder captures the listener passed in here, so replacing the listener field later
        // leaves existing holders on the old one.
        return new ArtistViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ArtistViewHolder holder = (ArtistViewHolder) viewHolder;
        Artist artist = artists.get(i);
        // Same text as getItemString, built again here rather than reused.
        holder.nameView.setText(String.format("%s %s", artist.getArtistFirstName(), artist.getArtistLastName()));

    }

    public class ArtistViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public ArtistViewHolder(View itemView, final OnItemClickListener listener) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_artist_name);
            // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while the list is
            // changing. Such clicks are not passed to the listener.
            nameView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) listener.onClick(position);
            });
        }
    }
}
