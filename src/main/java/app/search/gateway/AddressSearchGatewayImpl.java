/*
 * Searches addresses for a query and maps them to summaries whose description is the name with the
 * first case-insensitive match of the query set in bold.
 */
package app.search.gateway;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.daltavik.core.entities.address.AddressesData;

import app.booking.summary.Summary;
import app.data.repository.SearchRepository;
import app.ui.mapper.AddressFormMapper;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

public class AddressSearchGatewayImpl implements AddressSearchGateway {

	public SearchRepository searchRemote;

	public AddressFormMapper addressMapper;

	public AddressSearchGatewayImpl(SearchRepository searchRepository) {
		this.searchRemote = searchRepository;
		addressMapper = new AddressFormMapper();
	}

	@Override
	public Observable<List<Summary>> searchAddresses(String query) {
		return searchRemote.getAddresses(query)
				.map(addresses -> mapAddresses(query, addresses));
	}

	public List mapAddresses(String query, AddressesData addresses) throws Exception {
		List<Summary> search = addressMapper.mapList(addresses.getAddresses());
		for (Summary form : search) {
			String name = form.name;
			// Empty names and names shorter than the query keep the description the mapper gave
			// them.
			if (!TextUtils.isEmpty(name) && name.length() >= query.length()) {
				SpannableString spannable = new SpannableString(name);
				// Both strings are lowercased with the root locale so matching does not depend on
				// the device locale; name "Main Street" with query "street" gives pos 5 and end
				// 11.
				int pos = name.toLowerCase(Locale.ROOT).indexOf(query.toLowerCase(Locale.ROOT));
				int end = pos + query.length();
				// A missing match gives pos -1 and an empty query gives end 0, so neither gets a
				// bold span, yet the plain name still replaces the description.
				if (pos >= 0 && end > 0) {
					spannable.setSpan(new StyleSpan(Typeface.BOLD), pos, end,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				form.description = spannable;
			}
		}
		return search;
	}
}
