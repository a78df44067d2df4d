package app.data.repository;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.entities.FavoriteStyle;
import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.entities.service.ArtistService;
import com.daltavik.core.entities.service.PureService;

import app.data.UserPreferences;

import f.a.l_2;
import f.a.q;

import java.util.ArrayList;
import java.util.List;

/**
 * Favorites lists, likes and removals go through securedApi; service lookups use the unsecured
 * daltavikApi.
 */
public class FavoritesRepositoryImpl implements FavoritesRepository {

    public DaltavikApi daltavikApi;

    public SecuredDaltavikApi securedApi;

    public UserPreferences sessionManager;

    public q scheduler;

    public FavoritesRepositoryImpl(DaltavikApi daltavikApi, SecuredDaltavikApi securedApi, UserPreferences sessionManager,
                                   q scheduler) {

        this.daltavikApi = daltavikApi;
        this.securedApi = securedApi;
        this.sessionManager = sessionManager;
        this.scheduler = scheduler;

    }

    @Override
    public l_2<EmptyResponse> addFavoriteArtist(long artistId) {

        return securedApi.likeGalleryItem(artistId).r(scheduler);

    }

    @Override
    public l_2<EmptyResponse> removeFavoriteArtist(long artistId) {

        return securedApi.dislikeGalleryItem(artistId).r(scheduler);

    }

    @Override
    public l_2<List<SalonArtist>> getAllArtists() {

        // When no user is logged in, an empty list is returned and securedApi is never called.
        l_2<List<SalonArtist>> favoritesCall = hasFavorites() ? securedApi.getFavoritesArtists() :
                l_2.l(new ArrayList<>());

        return favoritesCall.r(scheduler);

    }

    @Override
    public l_2<List<ArtistService>> getArtistsServices(String artistId) {

        return daltavikApi.getArtistsServices(artistId).r(scheduler);

    }

    @Override
    public l_2<List<FavoriteStyle>> getFavoriteStyles() {

        // Same rule as getAllArtists: logged out means an empty list with no network call.
        l_2<List<FavoriteStyle>> favoritesCall = hasFavorites() ? securedApi.getFavoritesStyles() :
                l_2.l(new ArrayList<>());

        return favoritesCall.r(scheduler);

    }

    @Override
    public l_2<EmptyResponse> addFavoriteStyle(long styleId) {

        return securedApi.likeArtist(styleId).r(scheduler);

    }

    @Override
    public l_2<EmptyResponse> removeFavoriteStyle(long styleId) {

        return securedApi.dislikeArtist(styleId).r(scheduler);

    }

    @Override
    public l_2<List<PureService>> getPureServices() {

        return daltavikApi.getPureServices().r(scheduler);

    }

    /**
     * This reflects only login state, not whether any favorites exist, so a logged-in user with
     * none still triggers the network call.
     */
    @Override
    public boolean hasFavorites() {

        return sessionManager.isLoggedIn();

    }

    /**
     * The paged variants call securedApi without the login check used by getAllArtists and
     * getFavoriteStyles.
     */
    @Override
    public l_2<List<SalonArtist>> getFavoritesArtists(int pageNumber, int pageSize) {

        return securedApi.getFavoritesArtists(pageNumber, pageSize).r(scheduler);

    }

    @Override
    public l_2<List<FavoriteStyle>> getFavoritesStyles(int pageNumber, int pageSize) {

        return securedApi.getFavoritesStyles(pageNumber, pageSize).r(scheduler);

    }

}
