/*
 * Presenter contract for the client picker: first-page and paged loading, search, the
 * contacts-permission check and permission-gated phone calls.
 */
package app.ui.clientselection;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface ClientSelectionPresenter extends DaltavikPresentationContract.DaltavikPresenter {

    void checkContactsPermission();

    void loadClients();

    void searchClients(String query);

    void loadPage(int nextPageNumber);

    void prepareCall(String phoneNumber);

    void searchPage(String searchQuery, int nextPageNumber);
}
