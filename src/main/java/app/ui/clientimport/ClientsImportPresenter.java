/*
 * Contract for loading importable contacts and importing a chosen list, bound to the client import
 * view.
 */
package app.ui.clientimport;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.client.ProfessionalClient;

import java.util.List;

public interface ClientsImportPresenter extends DaltavikPresentationContract.DaltavikPresenter<ClientsImportView> {

    void loadContacts();

    void importClients(List<ProfessionalClient> contacts);
}
