/*
 * The calls the presenter makes on the client screen, beyond the shared filter view.
 */
package app.search.filter.client;

import app.search.filter.SearchFilterView;

public interface ClientFilterView extends SearchFilterView {

    void setGreeting(String name);

    void openWhoFilter();

    void resetWhoLabel();

    void showBecomeProfessionalDialog();
}
