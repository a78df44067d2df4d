/*
 * Stateless object both PromoSettings factories require to be non-null.
 */
package app.di.module.network;

import promo.brands.PromoBrandsFragment;

public class PromoSettingsModule {

    public PromoSettingsModule(PromoBrandsFragment fragment) {
        super();
    }
}
