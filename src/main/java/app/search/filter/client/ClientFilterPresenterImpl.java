/*
 * Drives the client search filter. On load it clears the who choice, sets the default date, shows
 * the greeting and may offer the list-your-business dialog. On a picker result it either turns the
 * filter into a search by who alone or clears the who choice. It works on the filter, filterState
 * and view it inherits from SearchFilterPresenterImpl.
 */
package app.search.filter.client;

import android.app.Activity;
import android.content.Intent;

import com.daltavik.core.entities.SearchFilter;

import analytics.event.AnalyticsDispatcher;
import analytics.event.AnalyticsEvent;
import app.format.DateLabelFormatter;
import app.search.filter.SearchFilterPresenterImpl;
import app.data.FeatureFlagRepository;
import app.data.UserPreferences;
import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

public class ClientFilterPresenterImpl extends SearchFilterPresenterImpl<ClientFilterView> implements ClientFilterPresenter {

    public ClientFilterPresenterImpl(AnalyticsDispatcher analyticsDispatcher,
                                     UserPreferences userPreferences,
                                     DateLabelFormatter dateLabelFormatter,
                                     FeatureFlagRepository featureFlagRepository,
                                     Scheduler mainThreadScheduler) {
        super(analyticsDispatcher, userPreferences, dateLabelFormatter, featureFlagRepository, mainThreadScheduler);
    }

    @Override
    public void loadFilters() {
        // The base load runs first, so the client values written below replace whatever it set.
        super.loadFilters();
        if (getView() != null) {
            filter.setWho(null);
            filter.setDefaultDateTime();
            getView().setGreeting(filterState.getUserProfile().getFirstName());
            getView().resetWhoLabel();
            // The dialog shows on every load while the state does not report isProfessional().
            if (!filterState.getUserProfile().isProfessional()) {
                getView().showBecomeProfessionalDialog();
            }
        }
    }

    @Override
    public void onFilterResult(int requestCode, int resultCode, Intent data) {
        super.onFilterResult(requestCode, resultCode, data);
        // Only a successful result with request code 13000 is handled. filter_type 4 matches the
        // value ClientFilterFragment.openWhoFilter passes.
        if (requestCode == 13000 && resultCode == Activity.RESULT_OK) {
            if (data.getExtras().getInt("filter_type") == 4) {
                SearchFilter searchFilter = (SearchFilter) data.getExtras().getParcelable("search_filter");

                if (searchFilter.getWho() != null) {
                    // Choosing a who clears category, services, place, location and date, so the
                    // search runs by name alone. A null who leaves the filter as it was.
                    filter.setWho(searchFilter.getWho());
                    filter.setCategory(null);
                    filter.setSelectedServices(null);
                    filter.setWhere(null);
                    filter.setWhereFormatted(null);
                    filter.setLocation(null);
                    filter.setDate(null);
                    // The time window becomes 0 to DEFAULT_TIME_TO minutes, stored in seconds, so
                    // 0 stays 0 and each minute counts as 60.
                    filter.setFromTimestamp(TimeUnit.MINUTES.toSeconds(0L));
                    filter.setTillTimestamp(TimeUnit.MINUTES.toSeconds(SearchFilter.DEFAULT_TIME_TO));

                    if (getView() != null) {
                        // The edited filter goes into filterState before the view forwards it, so
                        // the shared state and the next screen hold the same object.
                        filterState.searchFilter = filter;
                        getView().openServicesFilter(filter);
                    }
                }
            } else {
                filter.setWho(null);
                getView().resetWhoLabel();
            }
        }
    }

    @Override
    public void onWhoSelected() {
        getView().openWhoFilter();
        analytics.dispatch(new AnalyticsEvent("who_selected_a"));
    }
}
