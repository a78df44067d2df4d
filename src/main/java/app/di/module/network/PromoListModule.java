/*
 * Stateless object both PromoList factories require to be non-null.
 */
package app.di.module.network;

import app.salon.promoartist.PromoArtistsFragment;

public class PromoListModule {

    public PromoListModule(PromoArtistsFragment fragment) {
        super();
    }
}
