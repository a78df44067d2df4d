/*
 * Declares favourites and service lookups: adding and removing favourite styles and artists,
 * listing favourites, all artists and services, and a hasFavorites check. Only hasFavorites
 * returns a plain value; every other method returns an Observable, and removals and additions
 * report through an EmptyResponse.
 */
package app.data.repository;

import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.entities.FavoriteStyle;
import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.entities.service.ArtistService;
import com.daltavik.core.entities.service.PureService;

import io.reactivex.Observable;

import java.util.List;

public interface ServiceRepository2 {

    Observable<EmptyResponse> removeFavoriteStyle(long styleId);

    Observable<EmptyResponse> removeFavoriteArtist(long artistId);

    Observable<List<FavoriteStyle>> getFavoriteStyles();

    Observable<EmptyResponse> addFavoriteArtist(long artistId);

    Observable<EmptyResponse> addFavoriteStyle(long styleId);

    Observable<List<SalonArtist>> getAllArtists();

    Observable<List<ArtistService>> getArtistsServices(String artistIds);

    Observable<List<SalonArtist>> getFavoritesArtists(int cut, int bookType);

    /**
     * Paged by itemsPerPage and the offset of the first item.
     */
    Observable<List<FavoriteStyle>> getFavoritesStyles(int itemsPerPage, int page);

    Observable<List<PureService>> getPureServices();

    boolean hasFavorites();
}
