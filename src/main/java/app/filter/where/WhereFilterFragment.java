/*
 * Runs the location filter screen: a text field whose typing drives address suggestions, and a
 * nearest-location checkbox. Text changes flow through an RxJava pipeline into the presenter's
 * search, and the presenter answers through the WhereView callbacks here. A picked suggestion or a
 * located position ends in applyFilter, which hands the filter to the hosting activity. The field
 * and the checkbox exclude each other: focusing the field unchecks the box, and checking the box
 * empties the field. suggestionSelected and the listener's suppressChanges stop programmatic
 * changes from re-triggering searches or permission requests.
 */
package app.filter.where;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.filters.SingleFilterActivity;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.SearchFilter;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.permissions.DaltavikPermissionsRationaleActivity;
import com.daltavik.core.ui.permissions.RationaleMode;
import com.daltavik.core.ui.widgets.ClearableEditText;
import com.daltavik.core.utils.DeviceUtils;
import com.daltavik.daltavik.R;
import com.google.android.material.textfield.TextInputLayout;

import app.booking.summary.Summary;
import app.data.repository.SearchRepository;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import d.d.a.e.providers.PermissionsScreenFactory;
import d.d.a.e.providers.FragmentModule;
import d.d.a.e.providers.FragmentPresenterFactory;
import d.d.a.e.providers.PermissionsResolverFactory;
import d.d.a.e.providers.ActivityDialogFactory;
import app.search.filter.FilterFragment;

import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class WhereFilterFragment extends FilterFragment implements WhereView {

    public WherePresenter presenter;

    public Scheduler computationScheduler;

    public Scheduler mainScheduler;

    public ClearableEditText searchEditText;

    public TextInputLayout inputLayout;

    public CheckBox nearestLocationCheckBox;

    public RecyclerView suggestionsList;

    public SuggestionsAdapter suggestionsAdapter;

    public CompositeDisposable disposables;

    public NearestLocationListener checkedListener;

    /**
     * Set just before a picked suggestion's text is written, then read and reset by shouldSearch
     * so that only the next change event is skipped.
     */
    public boolean suggestionSelected;


    /* lifecycle */

    @Override
    public void inject(FeatureScopeMarker component) {
        // Builds the presenter from the application component's providers, each wrapped in
        // DoubleCheck so it creates its value at most once, then takes both schedulers;
        // checkNotNull throws if either is null.
        AppComponentImpl appComponent = (AppComponentImpl) component;
        FragmentModule module = new FragmentModule(this);
        javax.inject.Provider<SearchRepository> searchRepositoryProvider = appComponent.searchRepositoryProvider;
        javax.inject.Provider gatewayProvider = dagger.internal.DoubleCheck.provider(new FragmentPresenterFactory(module, searchRepositoryProvider));
        javax.inject.Provider rxPermissionsProvider = dagger.internal.DoubleCheck.provider(new ActivityDialogFactory(module));
        AppComponentImpl.RationaleResolverSourceProvider rationaleResolverSourceProvider = appComponent.rationaleResolverSourceProvider;
        javax.inject.Provider rationaleResolverProvider = dagger.internal.DoubleCheck.provider(new PermissionsResolverFactory(module, rationaleResolverSourceProvider));
        AppComponentImpl.EventBusProvider eventBusProvider = appComponent.eventBusProvider;
        AppComponentImpl.LocationProviderProvider locationProviderProvider = appComponent.locationProviderProvider;
        javax.inject.Provider analyticsProvider = appComponent.analyticsDispatcherProvider;
        AppComponentImpl.NetworkConnectionWrapperProvider networkConnectionWrapperProvider = appComponent.networkConnectionWrapperProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = appComponent.schedulerProvider;
        presenter = (WherePresenter) dagger.internal.DoubleCheck.provider(new PermissionsScreenFactory(module, eventBusProvider, gatewayProvider,
                rxPermissionsProvider, rationaleResolverProvider, locationProviderProvider, analyticsProvider,
                networkConnectionWrapperProvider, schedulerProvider)).get();
        Scheduler computation = appComponent.coreComponent.providerComputationScheduler();
        dagger.internal.Preconditions.checkNotNull(computation, "Cannot return null from a non-@Nullable component method");
        computationScheduler = computation;
        Scheduler main = appComponent.coreComponent.providerMainScheduler();
        dagger.internal.Preconditions.checkNotNull(main, "Cannot return null from a non-@Nullable component method");
        mainScheduler = main;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_filter_where, container, false);
        searchEditText = (ClearableEditText) v.findViewById(R.id.et_where);
        inputLayout = (TextInputLayout) v.findViewById(R.id.where_input_layout);
        nearestLocationCheckBox = (CheckBox) v.findViewById(R.id.cb_where_nearest_location);
        suggestionsList = (RecyclerView) v.findViewById(R.id.rv_where_suggestions);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created anew for each view, because a disposed CompositeDisposable immediately disposes
        // anything added later.
        disposables = new CompositeDisposable();
        checkedListener = new NearestLocationListener();

        searchEditText.setEnabledInputLayout(inputLayout);
        // Unchecking the box here runs the listener's unchecked branch, which clears the filter's
        // where data and location.
        searchEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                DeviceUtils.showKeyboard(getActivity());
                if (nearestLocationCheckBox.isChecked()) {
                    nearestLocationCheckBox.setChecked(false);
                }
            }
        });
        // The field's clear action only asks the presenter to empty the suggestion list and leaves
        // the filter's fields alone.
        searchEditText.setCustomClearAction(() -> presenter.clearSuggestions());

        nearestLocationCheckBox.setOnCheckedChangeListener(checkedListener);

        suggestionsAdapter = new SuggestionsAdapter(this::onSuggestionClicked);
        suggestionsAdapter.registerAdapterDataObserver(new SuggestionsObserver(this));
        suggestionsList.setItemAnimator(null);
        suggestionsList.setAdapter(suggestionsAdapter);

        // Empty text and text set from a pick are dropped first, then debounce waits 300 ms of
        // quiet, so fast typing yields one search. debounce emits on RxJava's computation
        // scheduler, so observeOn returns to the main scheduler before presenter.search touches
        // views. The subscription goes into disposables.
        com.jakewharton.rxbinding2.widget.RxTextView.textChangeEvents(searchEditText)
                .filter(this::shouldSearch)
                .debounce(300L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .switchMap(WhereFilterFragment::extractText)
                .subscribeOn(mainScheduler)
                .observeOn(mainScheduler)
                .subscribe(query -> presenter.search(query), error -> {}, () -> {}, disposable -> disposables.add(disposable));

        // Attached last, so presenter callbacks find the adapter, listeners and subscription
        // already in place.
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // detachView also unregisters the presenter from the event bus, so no bus callback reaches
        // this destroyed view.
        presenter.detachView();
        disposables.dispose();
    }


    /* view */

    @Override
    public void showSuggestions(List<Summary> suggestions) {
        suggestionsAdapter.setItems(suggestions);
    }

    /**
     * The host must be a SingleFilterActivity, or the cast throws.
     */
    @Override
    public void applyFilter(SearchFilter filter) {
        ((SingleFilterActivity) getActivity()).finishWithResult(filter);
    }

    @Override
    public void showNoInternetDialog() {
        // The retry action re-runs the search with the text in the field when it is tapped.
        AlertDialogHelper.getNoInternetActionDialog(getContext(), () -> presenter.search(searchEditText.getText().toString())).show();
    }

    @Override
    public void showLocationError() {
        UiHelper.showError(getRootView(), getResources().getString(R.string.error_location_retrieving));
        // Unchecking runs the listener's unchecked branch too, refocusing the field and clearing
        // the where data.
        nearestLocationCheckBox.setChecked(false);
    }

    @Override
    public void showSomethingWrong() {
        UiHelper.showSomethingWrong(getRootView());
    }

    @Override
    public void showLocationRationale() {
        DaltavikPermissionsRationaleActivity.start(getContext(), RationaleMode.LOCATION);
    }

    @Override
    public void showPermissionError() {
        UiHelper.showError(getRootView(), getResources().getString(R.string.permissions_error_location));
        nearestLocationCheckBox.setChecked(false);
    }

    @Override
    public void setNearestLocationChecked() {
        // Without suppressChanges the listener would treat this as a tap, clearing the location
        // just set before publishFilter sends it and requesting permission again.
        checkedListener.suppressChanges = true;
        nearestLocationCheckBox.setChecked(true);
        checkedListener.suppressChanges = false;
    }

    public void onSuggestionClicked(int position) {
        // There is no item to read for a row without an adapter position.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Set before setText so that the change event it fires is skipped by shouldSearch.
        suggestionSelected = true;

        final String name = suggestionsAdapter.getItem(position).name;
        searchEditText.setText(name);
        searchEditText.setSelection(searchEditText.getText().length());
        // The item's title becomes the filter's where and its name the formatted where; the
        // presenter publishes only when the title has at least two characters.
        presenter.selectSuggestion(suggestionsAdapter.getItem(position).title, name);

        DeviceUtils.hideKeyboard(getActivity());
    }


    /* utils */

    @Override public int getLayoutId() {
        return R.string.filter_where;
    }

    /**
     * Clears the pick flag on every call. Example: after a pick the flag is true, so the setText
     * event returns false and resets it, and the next keystroke searches again.
     */
    public boolean shouldSearch(TextViewTextChangeEvent event) throws Exception {
        final String text = event.view().getText().toString();

        // text set from a picked suggestion must not trigger a new search
        boolean should = !TextUtils.isEmpty(text) && !suggestionSelected;
        suggestionSelected = false;
        return should;
    }

    /**
     * Reads the field's text at the moment the debounced event is handled, not the text the event
     * carried.
     */
    public static io.reactivex.ObservableSource<String> extractText(TextViewTextChangeEvent event) throws Exception {
        final String text = event.view().getText().toString();
        return Observable.just(text);
    }


    /* inner classes */

    public class NearestLocationListener implements CompoundButton.OnCheckedChangeListener {

        public boolean suppressChanges;

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (suppressChanges) {
                return;
            }

            if (isChecked) {
                // Emptying the field emits an empty-text event that shouldSearch drops; the where
                // data is cleared before location permission is requested.
                searchEditText.setText("");
                searchEditText.clearFocus();
                presenter.clearWhere();
                presenter.requestLocationPermission();
                DeviceUtils.hideKeyboard(getActivity());
            } else {
                // Focusing the field shows the keyboard through the focus listener; clearWhere
                // also drops any location found earlier.
                if (!searchEditText.hasFocus()) {
                    searchEditText.requestFocus();
                }
                presenter.clearWhere();
            }
        }
    }
}
