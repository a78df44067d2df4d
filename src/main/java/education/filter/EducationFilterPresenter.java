/*
 * Lists the actions of the filter screen's presenter: loading filter options, applying, resetting
 * and closing.
 */
package education.filter;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface EducationFilterPresenter extends DaltavikPresentationContract.DaltavikPresenter<EducationFilterView2> {

	void loadFilters();

	void applyFilter();

	void resetFilters();

	void closeFilter();
}
