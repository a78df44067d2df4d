/*
 * Holds the ArtistData for the block-time screen; the activity argument is accepted but not kept.
 */
package app.di.core;

import app.appointments.artist.ArtistData;

import com.daltavik.Daltavik.ui.professional.blocktime.BlockTimeActivity;

public class BlockTimeModule {

    public final ArtistData repository;

    public BlockTimeModule(BlockTimeActivity activity, ArtistData repository) {
        this.repository = repository;
    }

}
