package professional.client.edit;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.client.ProfessionalClient;

/**
 * Presenter for searching, creating, updating and removing a single client. Results go back
 * through ClientEditView.
 */
public interface ClientEditPresenter extends DaltavikPresentationContract.DaltavikPresenter<ClientEditView> {

	/**
	 * Load client details for the specified query
	 */
	void searchClients(String query);

	/**
	 * Update editing client info
	 */
	void updateClient(ProfessionalClient client);

	/**
	 * Show loaded client
	 */
	void showCurrentClient();

	/**
	 * Delete a client
	 */
	void removeClient(long clientId);

	/**
	 * Add new client
	 */
	void createClient(ProfessionalClient client);
}
