/*
 * Declares searching addresses by a free-text query, returning summary items.
 */
package app.search.gateway;

import app.booking.summary.Summary;

import io.reactivex.Observable;

import java.util.List;

public interface AddressSearchGateway {

	Observable<List<Summary>> searchAddresses(String query);
}
