/*
 * Declares what the presenter can make the filter screen do: show suggestions or errors, open the
 * location rationale, check the nearest-location box, and return the filter.
 */
package app.filter.where;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.SearchFilter;

import app.booking.summary.Summary;

import java.util.List;

public interface WhereView extends DaltavikPresentationContract.DaltavikView {

    void showSuggestions(List<Summary> suggestions);

    void applyFilter(SearchFilter filter);

    void showNoInternetDialog();

    void showLocationError();

    void showSomethingWrong();

    void showLocationRationale();

    void showPermissionError();

    void setNearestLocationChecked();

}
