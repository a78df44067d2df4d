/*
 * Drives the artist gallery screen and delivers every result on the injected scheduler before
 * touching the view. loadArtist fires two parallel requests: one for the artist profile, which is
 * kept in artist, and one for the first page of styles. The later paging methods reuse the stored
 * artist's URL. After each page, the repository's isLastPage decides from that page's size whether
 * the view should be marked as finished. Favorites go through add or remove calls whose boolean
 * outcome is echoed back to the view. Booking opens confirmation for logged-in users; otherwise it
 * saves the artist id and redirects to login.
 */
package app.promo.artist;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.entities.SalonInfo;
import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.TextUtilCompat;
import com.daltavik.core.utils.UrlUtils;

import app.salon.remote.SalonArtistSource;
import app.data.UserPreferences;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

/**
 * Presenter for the artist gallery. The paging methods and selectSalon read artist, so the artist
 * request from loadArtist must have succeeded first; onBookClicked does nothing until it has.
 */
public class ArtistGalleryPresenterImpl extends BasePresenter<ArtistGalleryView> implements ArtistGalleryPresenter {

    public SalonArtistSource artistRepository;
    public UserPreferences preferences;
    public NetworkConnectionWrapper networkWrapper;
    public Scheduler scheduler;

    /**
     * Set only in onArtistLoaded and null until the artist request succeeds; selectSalon,
     * onBookClicked and every paging method read it.
     */
    public SalonArtist artist;

    public ArtistGalleryPresenterImpl(SalonArtistSource artistRepository, UserPreferences preferences,
                                      NetworkConnectionWrapper networkWrapper, Scheduler scheduler) {
        this.artistRepository = artistRepository;
        this.preferences = preferences;
        this.networkWrapper = networkWrapper;
        this.scheduler = scheduler;
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadArtist(String artistUrl) {
        // A view must be attached when this is called, because getView() is used here without the
        // null check the callbacks have.
        if (!networkWrapper.isNetworkAvailable()) {
            getView().showNoNetwork();
            return;
        }

        // Artist and styles load as two independent requests. A failed artist load offers the
        // retry, since paging, selectSalon and onBookClicked need the artist.
        artistRepository.getArtistByUrl(artistUrl)
                .observeOn(scheduler)
                .subscribe(this::onArtistLoaded, error -> {
                            // The view may be detached by the time a response arrives, so each
                            // result callback checks getView() first.
                            if (getView() != null) {
                                getView().showNoNetwork();
                            }
                        },
                        Functions.EMPTY_ACTION, Functions.emptyConsumer());

        artistRepository.loadArtistStyles(artistUrl)
                .observeOn(scheduler)
                .subscribe(data -> {
                        if (getView() != null) {
                            // An empty first page shows the empty state instead of the gallery,
                            // and it can still be marked as the last page below.
                            if (!data.isEmpty()) {
                                getView().showGallery(data);
                                getView().showContent();
                            } else {
                                getView().showEmptyState();
                            }

                            // isLastPage receives the size of the page just received.
                            if (artistRepository.isLastPage(data.size())) {
                                getView().hideProgress();
                                getView().markLastPage();
                            }
                        }
                    },
                    error -> {
                        if (getView() != null) {
                            getView().hideProgress();
                            getView().hideLoading();
                            getView().showError();
                        }
                    },
                    () -> {
                        // Only completion hides the loading indicator after a successful page, so
                        // the indicator stays up until the stream completes.
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    },
                    state -> getView().showLoading());
    }

    @SuppressLint("CheckResult")
    @Override
    public void toggleFavorite(boolean isFavorite, long id, int position) {
        if (!networkWrapper.isNetworkAvailable()) {
            getView().showNoNetwork();
            return;
        }

        (isFavorite
                ? artistRepository.addFavoriteStyle(id)
                : artistRepository.removeFavoriteStyle(id))
                .observeOn(scheduler)
                .subscribe(success -> {
                    if (getView() != null) {
                        // A false result makes the view show the opposite of the request; for
                        // example, a failed add (isFavorite true) calls updateFavorite(false,
                        // position).
                        if (success) {
                            getView().updateFavorite(isFavorite, position);
                        } else {
                            getView().updateFavorite(!isFavorite, position);
                        }
                    }
                }, error -> {
                    // On error the view's favorite state is not reverted; only the error is shown.
                    if (getView() != null) {
                        getView().showError();
                    }
                }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    /**
     * Success handler for getArtistByUrl. It stores the artist before checking the view, so paging
     * and booking work even if the view was detached when the response came.
     */
    public void onArtistLoaded(SalonArtist result) throws Exception {
        artist = result;
        if (getView() != null) {
            // The header needs at least one of first or last name, but only the first name is
            // saved as the referral name, so an artist with only a last name stores an empty or
            // null first name.
            if (!TextUtilCompat.isEmptyOrNull(result.getFirstName())
                    || !TextUtilCompat.isEmptyOrNull(result.getLastName())) {
                // Writes directly to the underlying SharedPreferences; apply() persists
                // asynchronously.
                SharedPreferences.Editor editor = preferences.storage.preferences.edit();
                editor.putString("referral_artist_name", result.getFirstName());
                editor.apply();
                getView().showArtistHeader(result.getFullname(),
                        UrlUtils.buildMediumImageUrl(result.getImage().getUrl()));
                // A private artist still gets the header, with a warning added.
                if (!result.isPublic()) {
                    getView().showPrivateArtistWarning();
                }
            } else {
                getView().showMissingNameError();
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadNextPage(int page) {
        if (!networkWrapper.isNetworkAvailable()) {
            getView().showNoNetwork();
            return;
        }

        artistRepository.loadArtistStylesPage(artist.getUrl(), page)
                .observeOn(scheduler)
                .subscribe(data -> {
                    if (getView() != null) {
                        if (!data.isEmpty()) {
                            getView().appendGallery(data);
                        }
                        if (artistRepository.isLastPage(data.size())) {
                            getView().hideProgress();
                            getView().markLastPage();
                        }
                    }
                },
                error -> {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().hideLoading();
                        getView().showError();
                    }
                }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadGalleryPage(int page, long itemId) {
        if (!networkWrapper.isNetworkAvailable()) {
            getView().showNoNetwork();
            return;
        }

        artistRepository.loadArtistStylesPage(artist.getUrl(), page)
                .observeOn(scheduler)
                .subscribe(data -> {
                    if (getView() != null) {
                        if (!data.isEmpty()) {
                            getView().appendGalleryPage(data, itemId, page);
                        }
                        if (artistRepository.isLastPage(data.size())) {
                            getView().hideProgress();
                            getView().markLastPage();
                        }
                    }
                },
                error -> {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().hideLoading();
                        getView().showError();
                    }
                },
                () -> {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                },
                state -> getView().showLoading());
    }

    @SuppressLint("CheckResult")
    @Override
    public void reloadGalleryPage(int page, int totalItemsCount) {
        artistRepository.loadArtistStylesPage(artist.getUrl(), page)
                .observeOn(scheduler)
                .subscribe(data -> {
                    if (getView() != null) {
                        getView().showGalleryPage(data, totalItemsCount, page);

                        if (artistRepository.isLastPage(data.size())) {
                            getView().hideProgress();
                            getView().markLastPage();
                        }
                        // The empty-or-content choice comes after showGalleryPage, so an empty
                        // reload still passes the view an empty list first.
                        if (data.isEmpty()) {
                            getView().showEmptyState();
                        } else {
                            getView().showContent();
                        }
                    }
                },
                error -> {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().hideLoading();
                        getView().showError();
                    }
                },
                () -> {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                },
                state -> getView().showLoading());
    }

    @Override
    public void selectSalon(long itemId, int position) {
        // Always books through the artist's first salon. The artist must be loaded and its salon
        // list non-empty, or get(0) throws.
        SalonInfo salonInfo = artist.getSalon().get(0);
        getView().showBooking(salonInfo.getId(), salonInfo.getName(), artist.getId(), itemId, position);
    }

    @Override
    public void onBookClicked() {
        // The Book button shows while the artist still loads; a touch before it arrives does nothing.
        if (artist == null) {
            return;
        }
        // Logged-in users go straight to confirmation with the first salon's id.
        if (preferences.isLoggedIn()) {
            getView().openBookingConfirmation(artist.getSalon().get(0).getId(), artist.getId());
        } else {
            // The artist id is kept in preferences across the login redirect.
            preferences.setArtistId(artist.getId());
            getView().showLoginRedirect();
        }
    }
}
