/*
 * Turns queries from the who-filter screen into suggestion searches, and turns a chosen name into
 * a SearchFilter. loadSuggestions cancels any earlier search, checks the network and searches only
 * for two or more characters. It delivers results or errors to the attached view on the given
 * scheduler. applyWho writes the name into one SearchFilter kept for the presenter's life and
 * reports it to the view.
 */
package app.filter.who;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.entities.SearchFilter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import analytics.event.AnalyticsDispatcher;
import analytics.event.AnalyticsEvent;
import app.search.gateway.SalonNameSearchGateway;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class WhoPresenterImpl extends BasePresenter<WhoView> implements WhoPresenter {

    /**
     * The same instance is mutated and passed to the view on every apply.
     */
    public SearchFilter            filter;
    public SalonNameSearchGateway  searchRepository;
    public String                  lastQuery;
    public NetworkConnectionWrapper networkWrapper;
    public AnalyticsDispatcher     analytics;
    public Scheduler                       scheduler;
    private Disposable             searchDisposable;

    public WhoPresenterImpl(SalonNameSearchGateway searchRepository,
                            NetworkConnectionWrapper networkWrapper,
                            AnalyticsDispatcher analytics,
                            Scheduler scheduler) {
        this.searchRepository = searchRepository;
        this.networkWrapper = networkWrapper;
        this.analytics = analytics;
        this.scheduler = scheduler;
        this.filter = new SearchFilter();
    }

    /**
     * The returned handle is kept only to cancel an earlier search, so detaching does not stop a search; the callbacks check for
     * a view instead.
     */
    @Override
    @SuppressLint("CheckResult")
    public void loadSuggestions(String query) {
        // The earlier search is cancelled before the network check, so even an offline call stops
        // stale results from arriving.
        if (searchDisposable != null) searchDisposable.dispose();
        if (!networkWrapper.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        // Example: 'a' clears the list, while 'ab' starts a search.
        if (query.length() >= 2) {
            searchDisposable = this.searchRepository.searchSalonNames(query)
                    .observeOn(scheduler)
                    .subscribe(searchSuggestions -> {
                        if (getView() != null) getView().showSuggestions(searchSuggestions);
                    }, throwable -> {
                        if (getView() != null) getView().showError();
                    }, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        } else {
            clearSuggestions();
        }
    }

    @Override
    public void applyWho(String who) {
        // Uses the same two-character minimum as searching: 'Jo' is applied and logged, while 'J'
        // only clears the list and forgets lastQuery.
        if (who.length() >= 2) {
            lastQuery = who;
            this.filter.setWho(who);
            if (getView() != null) getView().onFilterSelected(filter);
            this.analytics.dispatch(new AnalyticsEvent("who_applied_a"));
        } else {
            clearSuggestions();
            lastQuery = null;
        }
    }

    @Override public void clearSuggestions() {
        getView().showSuggestions(new ArrayList<>());
    }
}
