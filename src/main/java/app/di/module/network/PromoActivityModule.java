/*
 * Stateless object that PromoRepositoryFactory and PromoViewModelFactory require to be non-null.
 */
package app.di.module.network;

import com.daltavik.Daltavik.ui.promo.PromoActivity;

public class PromoActivityModule {

    public PromoActivityModule(PromoActivity activity) {
        super();
    }
}
