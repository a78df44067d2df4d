/*
 * Searches salon and artist names and returns those at least as long as the query, wrapped as
 * spannable text with no styling applied.
 */
package app.search.gateway;

import android.text.SpannableString;
import android.text.TextUtils;

import com.daltavik.core.entities.BusinessName;

import app.data.repository.SearchRepository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class SalonNameSearchGatewayImpl implements SalonNameSearchGateway {

	public SearchRepository searchRemote;

	public SalonNameSearchGatewayImpl(SearchRepository searchRepository) {
		this.searchRemote = searchRepository;
	}

	@Override
	public Observable<List<CharSequence>> searchSalonNames(String query) {
		return searchRemote.getSalonAndArtistNames(query)
				.map(names -> {
					ArrayList<CharSequence> charNames = new ArrayList<>();
					for (BusinessName name : names) {
						String salonName = name.getName();
						// Only the length is checked: empty names and names shorter than the query
						// are dropped, but longer names are kept even when they do not contain it.
						if (!TextUtils.isEmpty(salonName) && salonName.length() >= query.length()) {
							charNames.add(new SpannableString(salonName));
						}
					}
					return charNames;
				});
	}
}
