/*
 * Loads favourite artists from FavoritesRepository with RxJava and delivers each page to the
 * attached ArtistsView on the injected scheduler. Every request method first checks the network;
 * without it, the method only shows the no-internet dialog. Result, error and completion callbacks
 * check getView() for null, because the view may detach before a response arrives. After each
 * page, isLastPage on the page's size decides whether the footer is removed and the refresh
 * finished. refreshAtPosition and loadAroundItem can chain into loadPrecedingPage or
 * loadFollowingPage to merge a short last page with the page before it.
 */
package app.favorites.artists;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.account.repository.FavoritesRepository;
import app.booking.NavigationEvent;

import com.squareup.otto.Bus;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

import java.util.List;

import app.ui.model.booking.Promotion;

public class ArtistsPresenterImpl extends BasePresenter<ArtistsView>
        implements ArtistsPresenter {

    /**
     * Source of every artist page and of the last-page test run after each one.
     */
    public FavoritesRepository favoritesService;
    public Bus eventBus;
    public NetworkConnectionWrapper networkConnection;
    /**
     * Results are observed on this scheduler before any view method is called.
     */
    public Scheduler scheduler;


    public ArtistsPresenterImpl(FavoritesRepository favoritesRepository, Bus eventBus,
                                NetworkConnectionWrapper networkConnection, Scheduler scheduler) {
        this.favoritesService = favoritesRepository;
        this.eventBus = eventBus;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadFavorites() {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        // Progress is shown on subscribe and hidden on completion or error. An empty result shows
        // the empty state and drops the footer; otherwise the whole list is replaced with this
        // first page.
        favoritesService.getFavoritesArtists()
                .observeOn(scheduler)
                .subscribe(data -> {
                    if (getView() != null) {
                        if (data.isEmpty()) {
                            getView().showEmptyState();
                            getView().removeFooter();
                        } else {
                            getView().hideEmptyState();
                            getView().showArtists(data);
                            // After each page, when isLastPage holds for the page size, the
                            // footer is removed and refresh is finished. Every load below repeats
                            // this check.
                            if (favoritesService.isLastPage(data.size())) {
                                getView().removeFooter();
                                getView().finishRefresh();
                            }
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().removeFooter();
                        getView().showError();
                    }
                }, () -> {
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                },
                        disposable -> getView().showProgress());
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadNextPage(int pageOffset) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        // Paging shows no progress indicator. A non-empty page goes to prependPage, which picks
        // the end to add it to, and an empty page changes no rows.
        favoritesService.getFavoritesArtistsPage(pageOffset)
                .observeOn(scheduler)
                .subscribe(data -> {
                    if (getView() != null) {
                        if (!data.isEmpty()) {
                            getView().prependPage(data);
                        }
                        if (favoritesService.isLastPage(data.size())) {
                            getView().removeFooter();
                            getView().finishRefresh();
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().removeFooter();
                        getView().showError();
                    }
                }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @SuppressLint("CheckResult")
    @Override
    public void removeArtist(long id, int position) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        // The emitted value is ignored. The row at the position the fragment passed is removed
        // only after the request succeeds, and a failure leaves the list as it was.
        favoritesService.removeFavoriteArtist(id)
                .observeOn(scheduler)
                .subscribe(artists -> {
                    if (getView() != null) {
                        getView().removeArtistAt(position);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().showError();
                    }
                }, () -> {
                    if (getView() != null)
                        getView().hideProgress();
                },
                        disposable -> getView().showProgress());
    }


    @SuppressLint("CheckResult")
    @Override
    public void refreshAtPosition(int nextPageOffset, int position) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        // The page is fetched with progress shown, and an empty page switches the screen to the
        // empty state.
        favoritesService.getFavoritesArtistsPage(nextPageOffset)
                .observeOn(scheduler)
                .subscribe(data -> {
                    if (getView() != null) {
                        if (data.isEmpty()) {
                            getView().showEmptyState();
                            getView().removeFooter();
                        } else {
                            getView().hideEmptyState();
                            // A page is shown as is when isLastPage is false, when it is
                            // page 0, or when it holds at least 10 items. Otherwise the preceding
                            // page is fetched first; for example, a 6-item page 3 triggers a load
                            // of page 2.
                            if (!favoritesService.isLastPage(data.size()) ||
                                    nextPageOffset <= 0 ||
                                    data.size() >= 10) {
                                getView().showArtistsAtPosition(data, position, nextPageOffset);
                            } else {
                                //load preceding page
                                loadPrecedingPage(data, position, nextPageOffset - 1);
                            }
                            // This check runs on the fetched page's size even when
                            // loadPrecedingPage was started above; that method repeats the check
                            // on its own page's size.
                            if (favoritesService.isLastPage(data.size())) {
                                getView().removeFooter();
                                getView().finishRefresh();
                            }
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().removeFooter();
                        getView().showError();
                    }
                }, () -> {
                    if (getView() != null)
                        getView().hideProgress();
                },
                        disposable -> getView().showProgress());
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadAroundItem(int offset, long artistId) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        // Shows no progress indicator, and an empty page shows nothing.
        favoritesService.getFavoritesArtistsPage(offset)
                .observeOn(scheduler)
                .subscribe(data -> {
                    if (getView() != null) {
                        if (!data.isEmpty()) {
                            // A page of fewer than 10 items is handed to loadFollowingPage with
                            // offset - 1 when isLastPage holds and offset is above 0.
                            // Otherwise it is appended directly.
                            if (!favoritesService.isLastPage(data.size()) ||
                                    offset <= 0 ||
                                    data.size() >= 10) {
                                getView().appendPage(data, artistId, offset);
                            } else {
                                loadFollowingPage(data, artistId, offset - 1);
                            }
                        }
                        if (favoritesService.isLastPage(data.size())) {
                            getView().removeFooter();
                            getView().finishRefresh();
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().removeFooter();
                        getView().showError();
                    }
                }, Functions.EMPTY_ACTION, Functions.emptyConsumer()
                );
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadPageAround(int offset, long artistId, boolean append) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        // Fetched without progress. A non-empty page goes to showPageLoaded with the append flag
        // passed through, which places it after or before the loaded rows.
        favoritesService.getFavoritesArtistsPage(offset)
                .observeOn(scheduler)
                .subscribe(data -> {
                    if (getView() != null) {
                        if (!data.isEmpty()) {
                            getView().showPageLoaded(data, artistId, offset, append);
                        }
                        if (favoritesService.isLastPage(data.size())) {
                            getView().removeFooter();
                            getView().finishRefresh();
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().removeFooter();
                        getView().showError();
                    }
                }, Functions.EMPTY_ACTION, Functions.emptyConsumer()
                );
    }

    @Override
    public void onGiveItShotClicked() {
        // Posts a NavigationEvent on the Otto bus; the presenter does no navigation itself.
        eventBus.post(new NavigationEvent());
    }

    @SuppressLint("CheckResult")
    public final void loadPrecedingPage(List<Promotion> artists, int position, int precedingPageOffset) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        favoritesService.getFavoritesArtistsPage(precedingPageOffset)
                .observeOn(scheduler)
                .subscribe(data -> {
                    if (getView() != null) {
                        if (!data.isEmpty()) {
                            data.addAll(artists);
                            // The target position is shifted by the preceding page's size; for
                            // example, position 3 with a 10-item preceding page becomes 13. The
                            // listener offset goes back to the page originally requested.
                            getView().showArtistsAtPosition(data, data.size() - artists.size() + position, precedingPageOffset + 1);
                        }
                        if (favoritesService.isLastPage(data.size())) {
                            getView().removeFooter();
                            getView().finishRefresh();
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().removeFooter();
                        getView().showError();
                    }
                }, () -> {
                    if (getView() != null)
                        getView().hideProgress();
                },
                        disposable -> getView().showProgress());
    }

    @SuppressLint("CheckResult")
    public final void loadFollowingPage(List<Promotion> artists, long focusArtistId, int followingPageOffset) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        favoritesService.getFavoritesArtistsPage(followingPageOffset)
                .observeOn(scheduler)
                .subscribe(data -> {
                    if (getView() != null) {
                        if (!data.isEmpty()) {
                            data.addAll(artists);
                            getView().showArtistsWithOffsets(data, focusArtistId, followingPageOffset, followingPageOffset + 1);
                        }
                        if (favoritesService.isLastPage(data.size())) {
                            getView().removeFooter();
                            getView().finishRefresh();
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().removeFooter();
                        getView().showError();
                    }
                }, () -> {
                    if (getView() != null)
                        getView().hideProgress();
                },
                        disposable -> getView().showProgress());
    }

}
