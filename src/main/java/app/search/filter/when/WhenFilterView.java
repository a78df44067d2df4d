/*
 * Calls the when-filter presenter makes on its screen: show the date, show the time range in
 * minutes, and finish with the filter.
 */
package app.search.filter.when;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.SearchFilter;

import java.util.Date;

public interface WhenFilterView extends DaltavikPresentationContract.DaltavikView {
    void finishWithFilter(SearchFilter searchFilter);
    void showDate(Date date);
    void showTimeRange(long vMin, long vMax, long interval);
}
