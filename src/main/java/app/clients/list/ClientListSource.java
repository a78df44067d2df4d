package app.clients.list;

import com.daltavik.core.entities.client.ProfessionalClient;

import f.a.l_2;

import java.util.List;

/**
 * Paged client list, either plain or filtered by a search query. Pages start at 0.
 */
public interface ClientListSource {

    l_2<List<ProfessionalClient>> getFirstPage();

    boolean hasNextPage(int pageNumber);

    l_2<List<ProfessionalClient>> searchFirstPage(String query);

    l_2<List<ProfessionalClient>> getPage(int pageNumber);

    l_2<List<ProfessionalClient>> searchPage(String query, int pageNumber);
}
