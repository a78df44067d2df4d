/*
 * Presenter for the promo screen. loadSalon either shows a selection as it is, or first looks up
 * the salon by URL and fills in its id and name. While a view is attached it listens on the Otto
 * bus: filter apply and reset events trigger list refreshes, and visibility flags switch the
 * filter indicator. attachView must come before any other call, because the view is cast to
 * PromoView and used without null checks. detachView disposes the pending salon request and
 * unregisters from the bus.
 */
package app.promo.ui;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.SalonInfo;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.TextUtilCompat;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import app.booking.FilterAppliedEvent;
import app.booking.FilterResetEvent;
import app.booking.VisibleFlag;
import app.salon.remote.SalonByUrlSource;
import app.data.PreferencesStorage;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

public class PromoPresenterImpl extends BasePresenter implements PromoPresenter {

    public Bus eventBus;
    public SalonByUrlSource salonRepository;
    public PreferencesStorage preferences;
    public NetworkConnectionWrapper networkWrapper;
    public Scheduler scheduler;

    /**
     * Holds only the latest salon lookup; another loadSalon call overwrites it, so detachView
     * disposes only that one.
     */
    private Disposable salonDisposable;

    public PromoPresenterImpl(Bus eventBus, SalonByUrlSource salonRepository,
                       PreferencesStorage preferences, NetworkConnectionWrapper networkWrapper,
                       Scheduler scheduler) {
        this.eventBus = eventBus;
        this.salonRepository = salonRepository;
        this.preferences = preferences;
        this.networkWrapper = networkWrapper;
        this.scheduler = scheduler;
    }

    @Override
    public void attachView(DaltavikPresentationContract.DaltavikView daltavikView) {
        // The attached view must be a PromoView, or this cast throws ClassCastException.
        super.attachView((PromoView) daltavikView);
        // Registering only after the view is attached means bus events always find a view to
        // update.
        eventBus.register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (salonDisposable != null) {
            salonDisposable.dispose();
        }
        eventBus.unregister(this);
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadSalon(SalonSelection salonSelection) {
        if (!networkWrapper.isNetworkAvailable()) {
            ((PromoView) getView()).showNoNetwork();
            return;
        }
        ((PromoView) getView()).showLoading();
        // Without a URL the selection is shown as passed, with no lookup.
        if (TextUtilCompat.isEmptyOrNull(salonSelection.salonUrl)) {
            ((PromoView) getView()).showSalon(salonSelection);
            ((PromoView) getView()).hideLoading();
        } else {
            // Kept so that detachView can cancel a lookup still in flight.
            salonDisposable = salonRepository.getSalonByUrl(salonSelection.salonUrl)
                    .observeOn(scheduler)
                    .subscribe(salonInfo -> onSalonInfoLoaded(salonSelection, salonInfo),
                            error -> ((PromoView) getView()).hideLoading(),
                            Functions.EMPTY_ACTION, Functions.emptyConsumer());
        }
    }

    @Subscribe public void onApplyFilter(FilterAppliedEvent event) {
        ((PromoView) getView()).refreshSalonList();
    }

    @Subscribe public void onResetFilter(FilterResetEvent event) {
        ((PromoView) getView()).refreshSalonList();
    }

    @Subscribe public void onFilterStateChanged(VisibleFlag event) {
        if (event.visible) {
            ((PromoView) getView()).showFilterActive();
        } else {
            ((PromoView) getView()).hideFilterActive();
        }
    }

    /**
     * Changes the passed selection in place, so the caller's object also gets the id and name. The
     * referral salon name is saved before the view is updated.
     */
    public void onSalonInfoLoaded(SalonSelection salonSelection, SalonInfo salonInfo) throws Exception {
        salonSelection.salonId = salonInfo.getId();
        salonSelection.salonName = salonInfo.getName();
        preferences.setReferralSalonName(salonInfo.getName());
        ((PromoView) getView()).hideLoading();
        ((PromoView) getView()).showSalon(salonSelection);
    }
}
