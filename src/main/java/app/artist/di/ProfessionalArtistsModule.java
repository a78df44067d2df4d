/*
 * Stateless module for the professional artists screen; its constructor keeps nothing from the
 * activity.
 */
package app.artist.di;

import com.daltavik.Daltavik.ui.professional.profile.artists.ProfessionalArtistsActivity;

public class ProfessionalArtistsModule {

    public ProfessionalArtistsModule(ProfessionalArtistsActivity activity) {

    }

}
