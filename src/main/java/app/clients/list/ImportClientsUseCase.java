/*
 * Declares loading importable device clients and importing a chosen list, both as RxJava streams.
 */
package app.clients.list;

import com.daltavik.core.entities.client.ProfessionalClient;

import io.reactivex.Observable;

import java.util.List;

public interface ImportClientsUseCase {

    Observable<List<ProfessionalClient>> getImportableClients();

    Observable<Boolean> importClients(List<ProfessionalClient> professionalClients);
}
