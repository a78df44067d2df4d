/*
 * Holds no state; it keeps no reference to the ArtistsFragment its constructor receives.
 */
package app.di.client;

import app.favorites.artists.ArtistsFragment;

public class ProcessorModule {

    public ProcessorModule(ArtistsFragment artistsFragment) {
    }

}
