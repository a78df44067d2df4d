/*
 * Defines the screen side of the filter contract: progress display, the retry dialog, showing
 * loaded options and reporting the current selection.
 */
package education.filter;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.education.model.FilterSelection;

public interface EducationFilterView2 extends DaltavikPresentationContract.DaltavikView {

	void showProgress();

	void hideProgress();

	void showNoInternetDialog();

	void showFilterData(FilterSelection filterSelection);

	FilterSelection getSelectedFilters();
}
