package app.search.gateway;

import app.booking.summary.Summary;

import f.a.l_2;

import java.util.List;

public interface AddressSearchGateway {

	/**
	 * Returns address suggestions for the query text.
	 */
	l_2<List<Summary>> searchAddresses(String query);
}
