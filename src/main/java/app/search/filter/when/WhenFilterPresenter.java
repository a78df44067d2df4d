/*
 * Inputs the when-filter screen sends to its presenter: the loaded filter, the chosen date, each
 * end of the time range (the fragment passes seconds), done and reset.
 */
package app.search.filter.when;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.SearchFilter;

import java.util.Date;

public interface WhenFilterPresenter extends DaltavikPresentationContract.DaltavikPresenter<WhenFilterView> {
    void onFromTimeChanged(long l);
    void onFilterLoaded(SearchFilter searchFilter);
    void onDoneClicked();
    void onTillTimeChanged(long l);
    void onDateChanged(Date date);
    void resetToDefault();
}
