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
import d.l.a.b_2;
import d.l.a.h_2;
import d.n.a.d_2;

import f.a.l_2;
import f.a.q;

import java.util.ArrayList;

/**
 * Keeps one SearchFilter for the screen and hands it to the view after each accepted pick or
 * location fix.
 */
public class WhereFilterPresenter extends BasePresenter implements WherePresenter {

    public AddressSearchGateway suggestionsRepository;

    public d_2 rxPermissions;

    public PermissionsRationaleResolver rationaleResolver;

    public LocationProvider locationProvider;

    public b_2 eventBus;

    public AnalyticsDispatcher analytics;

    public NetworkConnectionWrapper networkConnection;

    public SearchFilter filter = new SearchFilter();

    public q workScheduler;


    /* lifecycle */

    public WhereFilterPresenter(b_2 eventBus,
                                AddressSearchGateway suggestionsRepository,
                                d_2 rxPermissions,
                                PermissionsRationaleResolver rationaleResolver,
                                LocationProvider locationProvider,
                                AnalyticsDispatcher analytics,
                                NetworkConnectionWrapper networkConnection,
                                q workScheduler) {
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
        eventBus.d(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        eventBus.f(this);
    }


    /* view */

    @Override
    @SuppressLint("CheckResult")
    public void search(String searchQuery) {
        // The network check comes first, so even a one-character query shows the no-internet
        // dialog when offline.
        if (!networkConnection.isNetworkAvailable()) {
            ((WhereView) getView()).showNoInternetDialog();
            return;
        }

        // Queries shorter than two characters clear the list instead of searching: "a" clears,
        // "ab" searches.
        if (searchQuery.length() >= 2) {
            suggestionsRepository.searchAddresses(searchQuery)
                    .n(workScheduler)
                    .p(
                            suggestions -> {
                                // The view may be detached before results arrive; late results are
                                // dropped.
                                if (getView() != null) {
                                    ((WhereView) getView()).showSuggestions(suggestions);
                                }
                            },
                            throwable -> {
                                if (getView() != null) {
                                    ((WhereView) getView()).showSomethingWrong();
                                }
                            },
                            f.a.y.b.a_2.c,
                            f.a.y.b.a_2.d_5
                    );

        } else {
            clearSuggestions();
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void requestLocationPermission() {
        rationaleResolver.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
                .p(
                        isNeedToShow -> {
                            // If a rationale is needed, the view shows it; otherwise permission is
                            // requested right away. Here onRequestPermissions is called with null,
                            // and it does not read its argument.
                            if (isNeedToShow) {
                                ((WhereView) getView()).showLocationRationale();
                            } else {
                                onRequestPermissions(null);
                            }
                        },
                        f.a.y.b.a_2.e,
                        f.a.y.b.a_2.c,
                        f.a.y.b.a_2.d_5
                );
    }

    @Override
    public void selectSuggestion(String where, String whereFormatted) {
        // Values shorter than two characters are not published. The place fields are cleared only
        // when no location is set, so a nearest-location filter survives such a pick.
        if (where.length() >= 2) {
            filter.setWhere(where);
            filter.setWhereFormatted(whereFormatted);
            publishFilter();
        } else if (filter.getLocation() == null) {
            clearWhere();
        }
    }

    /**
     * Passes an empty list rather than null to the view.
     */
    @Override
    public void clearSuggestions() {
        ((WhereView) getView()).showSuggestions(new ArrayList<>());
    }

    /**
     * Resets all three fields, so neither a typed place nor an earlier location fix survives.
     */
    @Override
    public void clearWhere() {
        clearSuggestions();
        filter.setWhere(null);
        filter.setWhereFormatted(null);
        filter.setLocation(null);
    }


    /* eventBus callbacks */

    @h_2
    @SuppressLint("CheckResult")
    public void onRequestPermissions(PermissionRationale rationale) {
        rxPermissions.a(Manifest.permission.ACCESS_COARSE_LOCATION)
                .p(
                        this::onLocationPermissionResult,
                        IgnoreErrorConsumer.INSTANCE,
                        f.a.y.b.a_2.c,
                        f.a.y.b.a_2.d_5
                );
    }

    /**
     * The location is stored before the box is checked and the filter published, so the published
     * filter carries it. Fixes that arrive after detach are dropped.
     */
    public void onLocationPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            l_2.c(locationProvider::requestLocation)
                    .p(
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
                            f.a.y.b.a_2.c,
                            f.a.y.b.a_2.d_5
                    );
        } else {
            ((WhereView) getView()).showPermissionError();
        }
    }

    @h_2
    public void onPermissionsDenied(PermissionRationaleConfig config) {
        ((WhereView) getView()).showPermissionError();
    }


    /* utils */

    public final void publishFilter() {
        if (getView() != null) {
            ((WhereView) getView()).applyFilter(filter);
        }
        analytics.dispatch(new AnalyticsEvent("where_applied_a"));
    }
}
