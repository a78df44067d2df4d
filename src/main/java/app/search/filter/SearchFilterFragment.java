/*
 * Renders the search filter's services, location and date labels, and routes taps and
 * filter-screen results to a SearchFilterPresenter supplied by the subclass. Setup runs in
 * onActivityCreated: the host activity becomes the filter listener, the presenter gets this view,
 * setupViews runs, and loadFilters then pushes the stored labels in. A label is enabled when it
 * shows a real value, while the services placeholder is shown disabled. The presenter is detached
 * in onDestroy.
 */
package app.search.filter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.daltavik.Daltavik.ui.filters.SingleFilterActivity;
import com.daltavik.core.entities.SearchFilter;
import com.daltavik.daltavik.R;

import app.ui.base.BaseInjectFragment;

public abstract class SearchFilterFragment extends BaseInjectFragment implements SearchFilterView {

    public OnFilterSelectedListener filterListener;
    public TextView servicesText;
    public TextView locationText;
    public TextView dateText;

    @Override
    public void showServicesPlaceholder() {
        servicesText.setText(getResources().getString(R.string.filter_pick_a_few));
        servicesText.setEnabled(false);
    }

    @Override
    public void showCurrentLocation() {
        locationText.setText(R.string.filter_my_present_location);
        locationText.setEnabled(true);
    }

    public void onServicesClicked() {
        getPresenter().onServicesClicked();
    }

    public void onWhatClicked() {
        getPresenter().onWhatClicked();
    }

    public void onWhenClicked() {
        getPresenter().onWhenClicked();
    }

    public void onWhereClicked() {
        getPresenter().onWhereClicked();
    }

    @Override
    public void showLocation(String location) {
        this.locationText.setText(location);
        this.locationText.setEnabled(true);
    }

    @Override
    public void showDate(String value) {
        this.dateText.setText(value);
        this.dateText.setEnabled(true);
    }

    @Override
    public void openWhatFilter(SearchFilter filter) {
        // Each filter opens SingleFilterActivity with its own request code: 1 for what, 2 for
        // where (no filter passed), 3 for when.
        SingleFilterActivity.startForResult(this, 1, filter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must implement OnFilterSelectedListener, otherwise this cast throws
        // ClassCastException.
        this.filterListener = (OnFilterSelectedListener) getActivity();
        this.getPresenter().attachView(this);
        setupViews();
        // Runs after attachView and setupViews because the presenter writes labels back through
        // this view, and those calls reach servicesText, locationText and dateText.
        this.getPresenter().loadFilters();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded as is; the presenter decides from the request and
        // result codes whether to use it.
        this.getPresenter().onFilterResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getPresenter().detachView();
    }

    @Override
    public void showServices(String value) {
        servicesText.setText(value);
        servicesText.setEnabled(true);
    }

    @Override
    public void openWhereFilter() {
        SingleFilterActivity.startForResult(this, 2, null);
    }

    @Override
    public void openWhenFilter(SearchFilter filter) {
        SingleFilterActivity.startForResult(this, 3, filter);
    }

    public abstract SearchFilterPresenter getPresenter();

    public abstract void setupViews();

    public interface OnFilterSelectedListener {
        void onServicesFilterChanged(SearchFilter filter);

        void onServicesFilterSelected(SearchFilter filter);
    }
}
