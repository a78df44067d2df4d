package app.clients.list;

import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import app.booking.model.ClientBooking;

import f.a.l_2;

/**
 * Client details lookup, plus add, remove and update, each with the result wrapped in l_2.
 */
public interface ClientManager {

    l_2<ClientBooking> getClientDetails(String query);

    l_2<ErrorViewModel> addClient(ProfessionalClient client);

    l_2<Boolean> removeClient(long clientId);

    l_2<ErrorViewModel> updateClient(ProfessionalClient client);
}
