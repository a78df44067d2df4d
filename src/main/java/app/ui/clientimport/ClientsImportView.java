/*
 * View callbacks the import presenter uses to show importable clients, list states, network and
 * load failures, import success and progress.
 */
package app.ui.clientimport;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.client.ProfessionalClient;

import java.util.List;

public interface ClientsImportView extends DaltavikPresentationContract.DaltavikView {

    void showClients(List<ProfessionalClient> clients);

    void showNoNetwork();

    void showContent();

    void showEmptyState();

    void showLoadFailure();

    void showImportSuccess();

    void showProgress();

    void hideProgress();
}
