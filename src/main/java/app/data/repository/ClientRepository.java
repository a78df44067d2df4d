package app.data.repository;

import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.data.network.responses.ImportClientsResponse;
import com.daltavik.core.entities.appointments.Appointment;
import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import f.a.l_2;

import java.util.List;

/**
 * getProfessionalClients comes in three overloads: unpaged, paged, and paged with a key. Add and
 * update return an ErrorViewModel, while remove returns EmptyResponse.
 */
public interface ClientRepository {

    l_2<ProfessionalClient> getClientByQuery(String query);

    l_2<List<ProfessionalClient>> getAllClients();

    l_2<List<Appointment>> getClientAppointments(long clientId);

    l_2<List<ProfessionalClient>> getProfessionalClients();

    l_2<List<ProfessionalClient>> getProfessionalClients(int itemsPerPage, int page);

    l_2<List<ProfessionalClient>> getProfessionalClients(String key, int itemsPerPage, int page);

    l_2<ErrorViewModel> addClient(ProfessionalClient c);

    l_2<EmptyResponse> removeClient(long clientId);

    l_2<ErrorViewModel> updateClient(ProfessionalClient c);

    l_2<ImportClientsResponse> importClients(List<ProfessionalClient> clients);
}
