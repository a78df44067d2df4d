/*
 * Stateless, argument-free object that the PromoModule-keyed factories require to be non-null.
 */
package app.di.module.network;

public class PromoModule {

    public PromoModule() {
        super();
    }
}
