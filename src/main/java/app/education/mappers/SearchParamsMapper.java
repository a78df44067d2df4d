/*
 * Turns a FilterState into request parameters: limit from pageSize, offset from page, and
 * searchText only for a non-empty query.
 */
package app.education.mappers;

import app.education.courselist.FilterState;
import app.spannable.Converter;

import java.util.HashMap;
import java.util.Map;

public class SearchParamsMapper implements Converter<FilterState, Map<String, String>> {
    @Override
    public Map<String, String> convert(FilterState filterState) {
        Map<String, String> params = new HashMap<>();
        params.put("limit", String.valueOf(filterState.pageSize));
        // offset is the page value as is, so page 2 with pageSize 20 gives limit 20 and offset 2.
        params.put("offset", String.valueOf(filterState.page));
        if (filterState.query != null && !filterState.query.equals("")) {
            params.put("searchText", String.valueOf(filterState.query));
        }

        return params;
    }
}
