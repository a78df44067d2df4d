/*
 * Manages a user's favorite artists and styles and serves service lookups. Login state from
 * sessionManager decides, through hasFavorites, whether the unpaged favorites lists are fetched or
 * replaced by an empty list. Adding, removing and the paged lists call securedApi without that
 * check. Every call subscribes on the injected scheduler.
 */
package app.data.repository;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.entities.FavoriteStyle;
import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.entities.service.ArtistService;
import com.daltavik.core.entities.service.PureService;

import app.data.UserPreferences;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

/**
 * Favorites lists, likes and removals go through securedApi; service lookups use the unsecured
 * daltavikApi.
 */
public class FavoritesRepositoryImpl implements FavoritesRepository, ServiceRepository2 {

    public DaltavikApi daltavikApi;

    public SecuredDaltavikApi securedApi;

    /**
     * Read only through hasFavorites.
     */
    public UserPreferences sessionManager;

    public Scheduler scheduler;

    public FavoritesRepositoryImpl(DaltavikApi daltavikApi, SecuredDaltavikApi securedApi, UserPreferences sessionManager,
                                   Scheduler scheduler) {

        this.daltavikApi = daltavikApi;
        this.securedApi = securedApi;
        this.sessionManager = sessionManager;
        this.scheduler = scheduler;

    }

    @Override
    public Observable<EmptyResponse> removeFavoriteStyle(long styleId) {

        // The style id is forwarded as the gallery item id to dislikeGalleryItem; likeGalleryItem
        // is used the same way when adding.
        return securedApi.dislikeGalleryItem(styleId).subscribeOn(scheduler);

    }

    @Override
    public Observable<EmptyResponse> removeFavoriteArtist(long artistId) {

        return securedApi.dislikeArtist(artistId).subscribeOn(scheduler);

    }

    @Override
    public Observable<List<SalonArtist>> getAllArtists() {

        // Login is checked when getAllArtists is called, not on subscription: being logged out at
        // call time gives an empty list without a request, even if login happens before
        // subscribing.
        Observable<List<SalonArtist>> favoritesCall = hasFavorites() ? securedApi.getFavoritesArtists() :
                Observable.just(new ArrayList<>());

        return favoritesCall.subscribeOn(scheduler);

    }

    @Override
    public Observable<List<ArtistService>> getArtistsServices(String artistId) {

        // artistId is a String here and is forwarded unchanged to the unsecured API.
        return daltavikApi.getArtistsServices(artistId).subscribeOn(scheduler);

    }

    @Override
    public Observable<List<FavoriteStyle>> getFavoriteStyles() {

        // Same login gate as getAllArtists.
        Observable<List<FavoriteStyle>> favoritesCall = hasFavorites() ? securedApi.getFavoritesStyles() :
                Observable.just(new ArrayList<>());

        return favoritesCall.subscribeOn(scheduler);

    }

    @Override
    public Observable<EmptyResponse> addFavoriteArtist(long artistId) {

        return securedApi.likeArtist(artistId).subscribeOn(scheduler);

    }

    @Override
    public Observable<EmptyResponse> addFavoriteStyle(long styleId) {

        return securedApi.likeGalleryItem(styleId).subscribeOn(scheduler);

    }

    @Override
    public Observable<List<PureService>> getPureServices() {

        return daltavikApi.getPureServices().subscribeOn(scheduler);

    }

    @Override
    public boolean hasFavorites() {

        // True whenever the session is logged in, whether or not any favorites exist.
        return sessionManager.isLoggedIn();

    }

    @Override
    public Observable<List<SalonArtist>> getFavoritesArtists(int pageNumber, int pageSize) {

        // No hasFavorites check here, unlike getAllArtists; a logged-out session still makes the
        // secured request.
        return securedApi.getFavoritesArtists(pageNumber, pageSize).subscribeOn(scheduler);

    }

    @Override
    public Observable<List<FavoriteStyle>> getFavoritesStyles(int pageNumber, int pageSize) {

        return securedApi.getFavoritesStyles(pageNumber, pageSize).subscribeOn(scheduler);

    }

}
