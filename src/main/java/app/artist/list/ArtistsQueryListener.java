/*
 * Routes SearchView text into the artist adapter's filter: a submitted query filters the list, and
 * clearing the box restores the full list.
 */
package app.artist.list;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import com.daltavik.Daltavik.ui.professional.profile.artists.ProfessionalArtistsActivity;

public class ArtistsQueryListener implements SearchView.OnQueryTextListener {
    public final ProfessionalArtistsActivity activity;

    public ArtistsQueryListener(ProfessionalArtistsActivity professionalArtistsActivity) {
        this.activity = professionalArtistsActivity;
    }

    @Override
    public boolean onQueryTextSubmit(String str) {
        this.activity.adapter.artistFilter.filter(str);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String str) {
        // Non-empty text is ignored until submit; returning false leaves the SearchView's default
        // handling in place.
        if (TextUtils.isEmpty(str)) {
            this.activity.adapter.artistFilter.filter(str);
        }
        return false;
    }
}
