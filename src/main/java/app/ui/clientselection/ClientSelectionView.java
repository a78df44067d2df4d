/*
 * Screen callbacks the client selection presenter drives. They cover list content and paging;
 * empty, no-network, no-results and failure states; progress; permission rationale and denial
 * messages; contacts import and dialing.
 */
package app.ui.clientselection;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.ui.permissions.RationaleMode;

import java.util.List;

public interface ClientSelectionView extends DaltavikPresentationContract.DaltavikView {

    void openContactsImport();

    void showClients(List<ProfessionalClient> clients);

    /**
     * Receives a later page, whereas showClients receives the first page of the list or of a
     * search.
     */
    void showPageClients(List<ProfessionalClient> clients);

    void showEmptyState();

    void showNoNetwork();

    void showContent();

    void showNoSearchResults();

    void showLoadFailure();

    void showProgress();

    void showPermissionRationale(RationaleMode rationaleMode);

    void showContactsDenied();

    void showClientCreated();

    void callNumber(String phoneNumber);

    void showCallDenied();

    void hideNoSearchResults();

    void hideLoadMore();

    void hideProgress();
}
