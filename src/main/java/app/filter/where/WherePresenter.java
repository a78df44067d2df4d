/*
 * Declares what the filter fragment asks of its presenter: searching, choosing or clearing a
 * place, and requesting location permission.
 */
package app.filter.where;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface WherePresenter extends DaltavikPresentationContract.DaltavikPresenter {

    void search(String searchQuery);

    void requestLocationPermission();

    void selectSuggestion(String where, String whereFormatted);

    void clearWhere();

    void clearSuggestions();

}
