/*
 * Declares searching salon and artist names for a query, returned as text.
 */
package app.search.gateway;

import io.reactivex.Observable;

import java.util.List;

public interface SalonNameSearchGateway {

	Observable<List<CharSequence>> searchSalonNames(String query);
}
