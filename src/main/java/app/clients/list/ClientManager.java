package app.clients.list;

import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import app.booking.model.ClientBooking;

import io.reactivex.Observable;

/**
 * Client details lookup, plus add, remove and update, each with the result wrapped in Observable.
 */
public interface ClientManager {

    Observable<ClientBooking> getClientDetails(String query);

    Observable<ErrorViewModel> addClient(ProfessionalClient client);

    Observable<Boolean> removeClient(long clientId);

    Observable<ErrorViewModel> updateClient(ProfessionalClient client);
}
