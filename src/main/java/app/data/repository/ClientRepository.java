/*
 * Declares client operations for a professional: lookup by query, listing with optional paging and
 * a key, a client's appointments, and adding, updating, removing and bulk-importing clients. Add
 * and update report through an ErrorViewModel, removal through an EmptyResponse.
 */
package app.data.repository;

import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.data.network.responses.ImportClientsResponse;
import com.daltavik.core.entities.appointments.Appointment;
import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import io.reactivex.Observable;

import java.util.List;

public interface ClientRepository {

    Observable<ProfessionalClient> getClientByQuery(String query);

    Observable<List<ProfessionalClient>> getAllClients();

    Observable<List<Appointment>> getClientAppointments(long clientId);

    Observable<List<ProfessionalClient>> getProfessionalClients();

    Observable<List<ProfessionalClient>> getProfessionalClients(int itemsPerPage, int page);

    Observable<List<ProfessionalClient>> getProfessionalClients(String key, int itemsPerPage, int page);

    Observable<ErrorViewModel> addClient(ProfessionalClient c);

    Observable<EmptyResponse> removeClient(long clientId);

    Observable<ErrorViewModel> updateClient(ProfessionalClient c);

    Observable<ImportClientsResponse> importClients(List<ProfessionalClient> clients);
}
