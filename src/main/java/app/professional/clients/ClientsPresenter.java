/*
 * Actions the clients screen asks of its presenter: loading the first page, paging the list or a
 * search, calling a client and importing contacts.
 */
package app.professional.clients;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface ClientsPresenter extends DaltavikPresentationContract.DaltavikPresenter {

  void loadClients();

  void loadMore(int page);

  void loadMoreSearch(String query, int page);

  void searchClients(String query);

  void callClient(String phone);

  void uploadClients();
}
