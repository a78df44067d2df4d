package app.salon.promoartist;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.booking.SlotState;
import app.salon.remote.ArtistListSource;
import d.l.a.b_2;
import d.l.a.h_2;

import f.a.q;
import f.a.y.b.a_2;

/**
 * Loads a salon's promo artists and applies favorite changes. Result handlers check getView()
 * because the view may detach before a request completes.
 */
public class PromoArtistsPresenterImpl extends BasePresenter implements PromoArtistsPresenter {

    public b_2 bus;

    public ArtistListSource repository;

    public NetworkConnectionWrapper networkConnection;

    public q scheduler;

    public PromoArtistsPresenterImpl(b_2 bus, ArtistListSource dataSource,
                                     NetworkConnectionWrapper networkConnection, q scheduler) {
        this.bus = bus;
        this.repository = dataSource;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadMore(long salonId, int pageNumber) {
        // Offline, no request starts and the dialog is shown. This path calls getView() without a
        // null check, so it must run while a view is attached.
        if (networkConnection.isNetworkAvailable()) {
            repository.getSalonArtistsPage(salonId, pageNumber)
                    .n(scheduler)
                    .p(
                            data -> {
                                // If the view has detached, the loaded page is dropped.
                                if (getView() != null) {
                                    ((PromoArtistsView) getView()).appendItems(data);
                                    if (repository.hasMorePages(data.size())) {
                                        ((PromoArtistsView) getView()).removeFooter();
                                        ((PromoArtistsView) getView()).endLoadMore();
                                    }
                                }
                            },
                            throwable -> {
                                // A failed page removes the footer before the error, which then
                                // finishes the activity.
                                if (getView() != null) {
                                    ((PromoArtistsView) getView()).removeFooter();
                                    ((PromoArtistsView) getView()).showError();
                                }
                            },
                            a_2.c, a_2.d_5);
        } else {
            ((PromoArtistsView) getView()).showNoInternetDialog();
        }
    }

    @Override
    public void attachView(DaltavikPresentationContract.DaltavikView view) {
        super.attachView((PromoArtistsView) view);
        // The bus registration here is undone in detachView.
        bus.d(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadPromoArtists(long salonId) {
        if (networkConnection.isNetworkAvailable()) {
            repository.getSalonArtists(salonId)
                    .n(scheduler)
                    .p(
                            data -> {
                                // The first load replaces the list instead of appending.
                                if (getView() != null) {
                                    ((PromoArtistsView) getView()).setItems(data);
                                    if (repository.hasMorePages(data.size())) {
                                        ((PromoArtistsView) getView()).removeFooter();
                                        ((PromoArtistsView) getView()).endLoadMore();
                                    }
                                }
                            },
                            throwable -> {
                                // Progress is hidden on both the error path and the completion
                                // path.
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
        bus.f(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void toggleFavorite(boolean checked, long mediaId, int itemPosition) {
        if (networkConnection.isNetworkAvailable()) {
            (checked ?
                    repository.checkArtistFavorite(mediaId) :
                    repository.checkSalonFavorite(mediaId))
                    .n(scheduler)
                    .p(
                            success -> {
                                if (getView() != null) {
                                    // On success the row keeps the requested state. Otherwise it
                                    // is rebound with the opposite one, and either way the rebind
                                    // clears the toggle's loading flag.
                                    if (success) {
                                        ((PromoArtistsView) getView()).updateFavoriteStatus(checked, itemPosition);
                                    } else {
                                        ((PromoArtistsView) getView()).updateFavoriteStatus(!checked, itemPosition);
                                    }
                                }
                            },
                            throwable -> {
                                // An error leaves the row as it is and shows the error, which
                                // finishes the activity.
                                if (getView() != null) {
                                    ((PromoArtistsView) getView()).showError();
                                }
                            },
                            a_2.c, a_2.d_5
                    );
        } else {
            ((PromoArtistsView) getView()).showNoInternetDialog();
        }
    }

    /**
     * Bus event handler. status.count is used as the adapter position and status.available as the
     * favorite state. A null event is ignored.
     */
    @h_2
    public void onUpdateFavoritesStatus(SlotState status) {
        // getView() is used without a check here, so events must arrive only between attachView
        // and detachView.
        if (status != null) {
            ((PromoArtistsView) getView()).updateFavoriteStatus(status.available, status.count);
        }
    }
}
