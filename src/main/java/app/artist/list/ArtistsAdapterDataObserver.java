/*
 * Keeps the activity's no-search-results view in step with its artist adapter each time the
 * adapter reports a full data change, such as after each filter publish.
 */
package app.artist.list;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.professional.profile.artists.ProfessionalArtistsActivity;

public class ArtistsAdapterDataObserver extends RecyclerView.AdapterDataObserver {
    public final ProfessionalArtistsActivity activity;

    public ArtistsAdapterDataObserver(ProfessionalArtistsActivity professionalArtistsActivity) {
        this.activity = professionalArtistsActivity;
    }

    @Override
    public void onChanged() {
        // Shown only when artists exist but the current filter matches none of them
        int i = View.GONE;
        // With 8 artists and 0 filtered rows the view shows; with 0 artists it stays hidden.
        if (this.activity.adapter.allArtists.size() != 0 && this.activity.adapter.getItemCount() == 0) {
            i = View.VISIBLE;
        }
        this.activity.noSearchResultsView.setVisibility(i);
    }
}
