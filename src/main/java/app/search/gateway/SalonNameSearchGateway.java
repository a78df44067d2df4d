package app.search.gateway;

import f.a.l_2;

import java.util.List;

public interface SalonNameSearchGateway {

	/**
	 * Returns salon and artist names matching the query text.
	 */
	l_2<List<CharSequence>> searchSalonNames(String query);
}
