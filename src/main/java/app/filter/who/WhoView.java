/*
 * Callbacks the who-filter presenter uses to show suggestions, hand back the chosen filter, and
 * report no connection or a failure.
 */
package app.filter.who;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.SearchFilter;

import java.util.List;

public interface WhoView extends DaltavikPresentationContract.DaltavikView {
    void showSuggestions(List<CharSequence> suggestions);

    void onFilterSelected(SearchFilter filterToApply);

    void showNoInternet();

    void showError();
}
