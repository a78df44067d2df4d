/*
 * Builds a SearchFilter from the screen's input: typed text becomes address searches whose results
 * go back to the view, and a picked suggestion or the device location fills the filter, which
 * publishFilter hands to the view. Location follows a rationale check, an RxPermissions request,
 * then a location request. The event bus is registered between attachView and detachView, and its
 * callbacks onRequestPermissions and onPermissionsDenied continue that flow. The asynchronous
 * search and location callbacks check getView for null because results can arrive after the view
 * detaches.
 */
package app.filter.where;

import android.Manifest;
import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.SearchFilter;
import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import analytics.event.AnalyticsDispatcher;
import analytics.event.AnalyticsEvent;
import app.search.gateway.AddressSearchGateway;
import app.model.PermissionRationale;
import app.model.PermissionRationaleConfig;
import app.data.LocationProvider;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class WhereFilterPresenter extends BasePresenter implements WherePresenter {

    public AddressSearchGateway suggestionsRepository;

    public RxPermissions rxPermissions;

    public PermissionsRationaleResolver rationaleResolver;

    public LocationProvider locationProvider;

    public Bus eventBus;

    public AnalyticsDispatcher analytics;

    public NetworkConnectionWrapper networkConnection;

    /**
     * A single filter holds where, formatted where and location across calls; clearWhere resets
     * all three.
     */
    public SearchFilter filter = new SearchFilter();

    public Scheduler workScheduler;

    /**
     * Disposed at the start of each search so that an older, slower result cannot replace newer
     * suggestions.
     */
    private Disposable searchDisposable;


    /* lifecycle */

    public WhereFilterPresenter(Bus eventBus,
                                AddressSearchGateway suggestionsRepository,
                                RxPermissions rxPermissions,
                                PermissionsRationaleResolver rationaleResolver,
                                LocationProvider locationProvider,
                                AnalyticsDispatcher analytics,
                                NetworkConnectionWrapper networkConnection,
                                Scheduler workScheduler) {
        this.eventBus = eventBus;
        this.suggestionsRepository = suggestionsRepository;
        this.rxPermissions = rxPermissions;
        this.rationaleResolver = rationaleResolver;
        this.locationProvider = locationProvider;
        this.analytics = analytics;
        this.networkConnection = networkConnection;
        this.workScheduler = workScheduler;
    }

    @Override
    public void attachView(DaltavikPresentationContract.DaltavikView view) {
        super.attachView((WhereView) view);
        // Otto throws when an object that is not registered is unregistered, so detachView must
        // follow attachView.
        eventBus.register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        eventBus.unregister(this);
    }


    /* view */

    @Override
    @SuppressLint("CheckResult")
    public void search(String searchQuery) {
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }

        // The earlier search is disposed before this check, so no stale result arrives under the
        // no-internet dialog.
        if (!networkConnection.isNetworkAvailable()) {
            ((WhereView) getView()).showNoInternetDialog();
            return;
        }

        // Example: "a" empties the suggestions, while "ab" queries the gateway.
        if (searchQuery.length() >= 2) {
            searchDisposable = suggestionsRepository.searchAddresses(searchQuery)
                    .observeOn(workScheduler)
                    .subscribe(
                            suggestions -> {
                                if (getView() != null) {
                                    ((WhereView) getView()).showSuggestions(suggestions);
                                }
                            },
                            throwable -> {
                                if (getView() != null) {
                                    ((WhereView) getView()).showSomethingWrong();
                                }
                            },
                            io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                            io.reactivex.internal.functions.Functions.emptyConsumer()
                    );

        } else {
            clearSuggestions();
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void requestLocationPermission() {
        // Without a rationale, onRequestPermissions runs at once with null, which it ignores.
        rationaleResolver.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(
                        isNeedToShow -> {
                            if (isNeedToShow) {
                                ((WhereView) getView()).showLocationRationale();
                            } else {
                                onRequestPermissions(null);
                            }
                        },
                        io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                        io.reactivex.internal.functions.Functions.emptyConsumer()
                );
    }

    @Override
    public void selectSuggestion(String where, String whereFormatted) {
        // A where with fewer than two characters clears the where data only when no location is
        // set; otherwise the filter is left unchanged and nothing is published.
        if (where.length() >= 2) {
            filter.setWhere(where);
            filter.setWhereFormatted(whereFormatted);
            publishFilter();
        } else if (filter.getLocation() == null) {
            clearWhere();
        }
    }

    @Override
    public void clearSuggestions() {
        ((WhereView) getView()).showSuggestions(new ArrayList<>());
    }

    @Override
    public void clearWhere() {
        clearSuggestions();
        filter.setWhere(null);
        filter.setWhereFormatted(null);
        filter.setLocation(null);
    }


    /* eventBus callbacks */

    @Subscribe
    @SuppressLint("CheckResult")
    public void onRequestPermissions(PermissionRationale rationale) {
        // The rationale argument is not read, so the bus event and the direct call with null
        // behave the same; request errors go to IgnoreErrorConsumer.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(
                        this::onLocationPermissionResult,
                        IgnoreErrorConsumer.INSTANCE,
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                        io.reactivex.internal.functions.Functions.emptyConsumer()
                );
    }

    public void onLocationPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            // Observable.create passes each subscriber's emitter to
            // locationProvider.requestLocation, so each location it emits is stored, the box is
            // checked silently, and the filter is published.
            Observable.create(locationProvider::requestLocation)
                    .subscribe(
                            location -> {
                                if (getView() != null) {
                                    filter.setLocation(location);
                                    ((WhereView) getView()).setNearestLocationChecked();
                                    publishFilter();
                                }
                            },
                            throwable -> {
                                if (getView() != null) {
                                    ((WhereView) getView()).showLocationError();
                                }
                            },
                            io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                            io.reactivex.internal.functions.Functions.emptyConsumer()
                    );
        } else if (getView() != null) {
            ((WhereView) getView()).showPermissionError();
        }
    }

    @Subscribe
    public void onPermissionsDenied(PermissionRationaleConfig config) {
        ((WhereView) getView()).showPermissionError();
    }


    /* utils */

    public final void publishFilter() {
        // The analytics event is sent even when no view receives the filter.
        if (getView() != null) {
            ((WhereView) getView()).applyFilter(filter);
        }
        analytics.dispatch(new AnalyticsEvent("where_applied_a"));
    }
}
