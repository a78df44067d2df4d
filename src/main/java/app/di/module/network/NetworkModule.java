/*
 * Module whose constructor takes a PromoGalleryFragment and keeps no reference to it.
 */
package app.di.module.network;

import app.promo.gallery.PromoGalleryFragment;

public class NetworkModule {
    public NetworkModule(PromoGalleryFragment fragment) {
    }

}
