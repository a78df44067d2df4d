/*
 * Stateless object that both Services factories require to be non-null.
 */
package app.di.services.provision;

import app.mobile.core.ui.professional.profile.artist.services.ArtistServicesFragment;

public class ServicesModule {

    public ServicesModule(ArtistServicesFragment fragment) {
        super();
    }
}
