/*
 * Screen operations the presenter calls on the clients list: loading state, replacing or appending
 * pages, end of list, empty and no-results states, permission rationale and errors, starting a
 * call or an import, and badge and save notices.
 */
package app.professional.clients;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.ui.permissions.RationaleMode;

import java.util.List;

public interface ClientsView extends DaltavikPresentationContract.DaltavikView {

  void showLoading();

  void hideLoading();

  void startCall(String phone);

  void addClients(List<ProfessionalClient> clients);

  void setClients(List<ProfessionalClient> clients);

  void showUploadBadge(boolean show);

  void showError();

  void onAllLoaded();

  void showPermissionRationale(RationaleMode mode);

  void openImport();

  void showNoSearchResults();

  void showEmptyList();

  void hideNoSearchResults();

  void showSearchResults();

  void showContactsError();

  void showPhoneError();

  void showNoInternet();

  void showClientSaved();

  void showClientUpdated();
}
