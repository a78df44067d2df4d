/*
 * Loads a salon's artists from ArtistListSource, both the first page and later pages, and delivers
 * each result to the attached PromoArtistsView on the given scheduler. Each request first checks
 * the network and, when none is available, shows the offline prompt instead. A favorite toggle
 * calls the add or remove request, then confirms or reverts the item's state in the view. While a
 * view is attached the presenter is registered on the event bus, so favorite changes posted there
 * also reach the list.
 */
package app.salon.promoartist;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.booking.SlotState;
import app.salon.remote.ArtistListSource;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

public class PromoArtistsPresenterImpl extends BasePresenter implements PromoArtistsPresenter {

    public Bus bus;

    public ArtistListSource repository;

    public NetworkConnectionWrapper networkConnection;

    public Scheduler scheduler;

    public PromoArtistsPresenterImpl(Bus bus, ArtistListSource dataSource,
                                     NetworkConnectionWrapper networkConnection, Scheduler scheduler) {
        this.bus = bus;
        this.repository = dataSource;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
    }

    /**
     * The Disposable from subscribe is not kept; the getView checks drop any callback that arrives
     * after detachView.
     */
    @SuppressLint("CheckResult")
    @Override
    public void loadMore(long salonId, int pageNumber) {
        if (networkConnection.isNetworkAvailable()) {
            repository.getSalonArtistsPage(salonId, pageNumber)
                    .observeOn(scheduler)
                    .subscribe(
                            data -> {
                                if (getView() != null) {
                                    ((PromoArtistsView) getView()).appendItems(data);
                                    // When the returned page size marks the last page, the footer
                                    // spinner is removed and paging stops.
                                    if (repository.isLastPage(data.size())) {
                                        ((PromoArtistsView) getView()).removeFooter();
                                        ((PromoArtistsView) getView()).endLoadMore();
                                    }
                                }
                            },
                            throwable -> {
                                // A failed page removes the footer before showError finishes the
                                // activity.
                                if (getView() != null) {
                                    ((PromoArtistsView) getView()).removeFooter();
                                    ((PromoArtistsView) getView()).showError();
                                }
                            },
                            Functions.EMPTY_ACTION, Functions.emptyConsumer());
        } else {
            ((PromoArtistsView) getView()).showNoInternetDialog();
        }
    }

    /**
     * Registering on the bus here and unregistering in detachView limits event delivery to the
     * time a view is attached.
     */
    @Override
    public void attachView(DaltavikPresentationContract.DaltavikView view) {
        super.attachView((PromoArtistsView) view);
        bus.register(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadPromoArtists(long salonId) {
        if (networkConnection.isNetworkAvailable()) {
            // Progress is shown from the onSubscribe callback and hidden on either completion or
            // error.
            repository.getSalonArtists(salonId)
                    .observeOn(scheduler)
                    .subscribe(
                            data -> {
                                // setItems replaces the whole list, so a reload after the photo
                                // viewer or the offline retry starts again from the first page.
                                if (getView() != null) {
                                    ((PromoArtistsView) getView()).setItems(data);
                                    if (repository.isLastPage(data.size())) {
                                        ((PromoArtistsView) getView()).removeFooter();
                                        ((PromoArtistsView) getView()).endLoadMore();
                                    }
                                }
                            },
                            throwable -> {
                                if (getView() != null) {
                                    ((PromoArtistsView) getView()).hideProgress();
                                    ((PromoArtistsView) getView()).showError();
                                }
                            },
                            () -> {
                                if (getView() != null) {
                                    ((PromoArtistsView) getView()).hideProgress();
                                }
                            },
                            disposable -> {
                                ((PromoArtistsView) getView()).showProgress();
                            }
                    );
        } else {
            ((PromoArtistsView) getView()).showNoInternetDialog();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        bus.unregister(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void toggleFavorite(boolean checked, long mediaId, int itemPosition) {
        // checked picks the request: true adds the artist to favorites, false removes it.
        if (networkConnection.isNetworkAvailable()) {
            (checked ?
                    repository.addFavoriteArtist(mediaId) :
                    repository.removeFavoriteArtist(mediaId))
                    .observeOn(scheduler)
                    .subscribe(
                            success -> {
                                if (getView() != null) {
                                    // A false result reverts the toggle, e.g. checked true with
                                    // success false sends updateFavoriteStatus(false, position).
                                    if (success) {
                                        ((PromoArtistsView) getView()).updateFavoriteStatus(checked, itemPosition);
                                    } else {
                                        ((PromoArtistsView) getView()).updateFavoriteStatus(!checked, itemPosition);
                                    }
                                }
                            },
                            throwable -> {
                                // An error does not revert the item; showError ends the screen
                                // instead.
                                if (getView() != null) {
                                    ((PromoArtistsView) getView()).showError();
                                }
                            },
                            Functions.EMPTY_ACTION, Functions.emptyConsumer()
                    );
        } else {
            ((PromoArtistsView) getView()).showNoInternetDialog();
        }
    }

    /**
     * Otto calls this for each posted SlotState while the presenter is registered; available is
     * used as the checked state and count as the adapter position.
     */
    @Subscribe
    public void onUpdateFavoritesStatus(SlotState status) {
        if (status != null) {
            ((PromoArtistsView) getView()).updateFavoriteStatus(status.available, status.count);
        }
    }
}
