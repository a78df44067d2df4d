/*
 * Carries the salon artist activity and the artist id for the factories to read; both are assigned
 * once and final.
 */
package app.artist.di;

import com.daltavik.Daltavik.ui.professional.profile.artist.SalonArtistActivity;

public class SalonArtistModule {

    public final SalonArtistActivity activity;
    public final long artistId;

    public SalonArtistModule(SalonArtistActivity activity, long artistId) {
        this.activity = activity;
        this.artistId = artistId;
    }

}
