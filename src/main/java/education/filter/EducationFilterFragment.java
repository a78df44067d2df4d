/*
 * Shows a filter screen with two selectable lists, one for categories and one for tags, driven by
 * an EducationFilterPresenter. The presenter must be assigned before onActivityCreated, which
 * attaches this fragment and starts loading; onDestroyView detaches it. Loaded data fills both
 * lists. The back, apply and reset buttons hand off to the presenter, and apply reads the current
 * selections back through getSelectedFilters.
 */
package education.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltavik.core.base.BaseFragment;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.education.ui.widgets.EducationFilterView;

import app.resources.EducationLayouts;
import app.resources.ViewIds;
import app.education.model.FilterSelection;

public class EducationFilterFragment extends BaseFragment implements EducationFilterView2 {

	public ProgressView progressView;
	public EducationFilterView typeFilterView;
	public EducationFilterView activityFilterView;

	/**
	 * It is never created here and must be set from outside before onActivityCreated runs.
	 */
	public EducationFilterPresenter presenter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(EducationLayouts.fragment_education_filter, container, false);

		progressView = view.findViewById(ViewIds.progress_view);
		typeFilterView = view.findViewById(ViewIds.type_filter_view);
		activityFilterView = view.findViewById(ViewIds.activity_filter_view);

		// Each click handler forwards to one of the final on...Click methods below.
		view.findViewById(ViewIds.iv_back).setOnClickListener(v -> onBackClick());
		view.findViewById(ViewIds.tv_apply_button).setOnClickListener(v -> onApplyClick());
		view.findViewById(ViewIds.tv_reset).setOnClickListener(v -> onResetClick());

		return view;
	}

	@Override
	public void showNoInternetDialog() {
		// The dialog's action retries the whole load through the presenter.
		AlertDialogHelper.getNoInternetActionDialog(
				getContext(), () -> presenter.loadFilters()).show();
	}

	@Override
	public void showProgress() {
		progressView.show();
	}

	@Override
	public void hideProgress() {
		progressView.hide();
	}

	@Override
	public void showFilterData(FilterSelection filterSelection) {
		// Categories fill the type list and tags fill the activity list.
		typeFilterView.setData(filterSelection.categories);
		activityFilterView.setData(filterSelection.tags);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		presenter.attachView(this);
		presenter.loadFilters();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		presenter.detachView();
	}

	@Override
	public FilterSelection getSelectedFilters() {
		// Each call returns a new FilterSelection built from the lists' current selections.
		FilterSelection enums = new FilterSelection();
		enums.categories = typeFilterView.getSelectedItems();
		enums.tags = activityFilterView.getSelectedItems();

		return enums;
	}

	public final void onBackClick() {
		presenter.closeFilter();
	}

	public final void onApplyClick() {
		presenter.applyFilter();
	}

	public final void onResetClick() {
		// The on-screen selections are cleared first, and only then is the presenter told to post
		// the reset.
		typeFilterView.clearSelections();
		activityFilterView.clearSelections();

		presenter.resetFilters();
	}
}
