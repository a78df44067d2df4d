/*
 * Declares what the search filter screen does for its presenter: show the services, location and
 * date labels, open the services, what, where and when filter screens, and enable or disable
 * submit.
 */
package app.search.filter;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.SearchFilter;

public interface SearchFilterView extends DaltavikPresentationContract.DaltavikView {
    void showServicesPlaceholder();

    void showCurrentLocation();

    void openServicesFilter(SearchFilter filter);

    void showLocation(String address);

    void showDate(String formattedDate);

    void setSubmitEnabled(boolean enabled);

    void openWhatFilter(SearchFilter filter);

    void showServices(String joinedServices);

    void openWhereFilter();

    void openWhenFilter(SearchFilter filter);
}
