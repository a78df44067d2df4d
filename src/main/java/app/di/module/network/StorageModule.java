/*
 * Module whose constructor accepts a PromoServicesFragment but keeps no reference to it.
 */
package app.di.module.network;

import salon.promo.services.PromoServicesFragment;

public class StorageModule {
    public StorageModule(PromoServicesFragment fragment) {
    }

}
