/*
 * Stateless object that both PromoCheckout factories require to be non-null before building.
 */
package app.di.module.network;

import promo.filter.PromoFilterFragment;

public class PromoCheckoutModule {

    public PromoCheckoutModule(PromoFilterFragment fragment) {
        super();
    }
}
