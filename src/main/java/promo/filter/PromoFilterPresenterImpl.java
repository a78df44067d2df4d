/*
 * Loads a salon's artists with their service groups from ArtistServicesSource, and posts filter
 * changes on an Otto Bus held in salonRepository. loadArtists checks the network, shows progress
 * while subscribed and passes the list to selectArtist, which finds the preselected artist's
 * position for the view. Reset and apply post FilterResetEvent or FilterAppliedEvent, along with a
 * VisibleFlag set from whether any id is nonzero. These paths call getView() without a null check,
 * so the view must be attached.
 */
package promo.filter;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.booking.FilterAppliedEvent;
import app.booking.FilterResetEvent;
import app.booking.VisibleFlag;
import app.salon.remote.ArtistServicesSource;

import app.ui.model.booking.ArtistServiceGroups;

import com.squareup.otto.Bus;

import io.reactivex.Scheduler;

import java.util.List;

public class PromoFilterPresenterImpl extends BasePresenter<PromoFilterView>
        implements PromoFilterPresenter {

    /**
     * The Otto Bus that every event from this presenter is posted to.
     */
    public Bus salonRepository;
    public ArtistServicesSource artistRepository;
    public NetworkConnectionWrapper networkWrapper;
    public Scheduler scheduler;

    public PromoFilterPresenterImpl(Bus salonRepository,
                                    ArtistServicesSource artistRepository,
                                    NetworkConnectionWrapper networkWrapper,
                                    Scheduler scheduler) {
        this.salonRepository = salonRepository;
        this.artistRepository = artistRepository;
        this.networkWrapper = networkWrapper;
        this.scheduler = scheduler;
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadArtists(long salonId, long preSelect) {
        if (!networkWrapper.isNetworkAvailable()) {
            getView().showNoInternetDialog();
        } else {
            artistRepository.getSalonArtistServices(salonId)
                    .observeOn(scheduler)
                    .subscribe(artists -> selectArtist(preSelect, artists),
                            throwable -> {
                                if (getView() != null) {
                                    getView().hideProgress();
                                    getView().showError();
                                }
                            }, () -> {
                                if (getView() != null) {
                                    getView().hideProgress();
                                }
                            }, disposable -> getView().showProgress());
        }
    }

    public final void setLoading(boolean visible) {
        // Bus subscribers receive the flag as given; the presenter keeps no copy of it.
        salonRepository.post(new VisibleFlag(visible));
    }

    /**
     * Declared with throws Exception so it can serve directly as the RxJava Consumer lambda's
     * body.
     */
    public void selectArtist(long preSelect, List<ArtistServiceGroups> artists) throws Exception {
        int preSelectedArtistPosition = 0;

        // Linear search by id; with no match the position stays 0. Example: preSelect 7 with ids
        // [3, 7, 9] gives position 1, while preSelect 5 gives 0.
        for (int i = 0; i < artists.size(); i++) {
            if (preSelect == artists.get(i).id) {
                preSelectedArtistPosition = i;
                break;
            }
        }

        getView().showFilters(artists, preSelectedArtistPosition);

        // a preselected artist means a filter is set
        if (preSelect != 0) {
            setLoading(true);
        }
    }

    @Override
    public void loadServices(long salonId) {
        // The order is: clear the flag, post the reset, then let the view fall back to the first
        // artist.
        setLoading(false);
        salonRepository.post(new FilterResetEvent(salonId));
        getView().selectDefaults();
    }

    @Override
    public void applyFilter(long salonId, long artistId, long serviceId) {
        // The flag is true when either id is nonzero. Example: artist 0 and service 42 give true,
        // while both 0 give false.
        setLoading(artistId != 0 || serviceId != 0);
        salonRepository.post(new FilterAppliedEvent(salonId, artistId, serviceId));
    }
}
