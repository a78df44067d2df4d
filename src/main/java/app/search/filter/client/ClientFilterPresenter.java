/*
 * Adds the who-row action to the shared search filter presenter.
 */
package app.search.filter.client;

import app.search.filter.SearchFilterPresenter;

public interface ClientFilterPresenter extends SearchFilterPresenter<ClientFilterView> {

    void onWhoSelected();

}
