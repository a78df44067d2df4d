/*
 * Stateless module shared by ProfileItemFactory and ProfileTabPresenterFactory, which only
 * null-check it.
 */
package app.di.client;

import app.client.billing.cards.CardsFragment;

public class ProfileDetailModule {

    public ProfileDetailModule(CardsFragment fragment) {

    }
}
