/*
 * Rx Function singleton that sorts a List in place with
 * RecommendationRepositoryImpl.compareCategoriesByNum and returns that same list, so the input
 * must be mutable.
 */
package app.data.repository;

import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.List;

public final class ListSorter implements Function {
    public static final ListSorter INSTANCE = new ListSorter();

    private ListSorter() {
    }

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        Collections.sort(list, RecommendationRepositoryImpl::compareCategoriesByNum);
        return list;
    }
}
