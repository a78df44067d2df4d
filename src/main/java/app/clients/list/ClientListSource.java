/*
 * Declares paged loading of professional clients as RxJava streams, either plain or filtered by a
 * search query, with first-page shortcuts and a test for the last page.
 */
package app.clients.list;

import com.daltavik.core.entities.client.ProfessionalClient;

import io.reactivex.Observable;

import java.util.List;

public interface ClientListSource {

    Observable<List<ProfessionalClient>> getFirstPage();

    /** A page shorter than a full page is the last. */
    boolean isLastPage(int pageSize);

    Observable<List<ProfessionalClient>> searchFirstPage(String query);

    Observable<List<ProfessionalClient>> getPage(int pageNumber);

    Observable<List<ProfessionalClient>> searchPage(String query, int pageNumber);
}
