package app.clients.list;

import com.daltavik.core.entities.client.ProfessionalClient;

import f.a.l_2;

import java.util.List;

/**
 * Finds clients that can be imported, and imports a given list of them.
 */
public interface ImportClientsUseCase {

    l_2<List<ProfessionalClient>> getImportableClients();

    l_2<Boolean> importClients(List<ProfessionalClient> professionalClients);
}
