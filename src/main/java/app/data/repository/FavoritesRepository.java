/*
 * Declares the favourites operations: adding and removing artists or styles by id, which emit an
 * EmptyResponse, full and paged reads of favourites, and lookups of artists, artist services and
 * pure services.
 */
package app.data.repository;

import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.entities.FavoriteStyle;
import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.entities.service.ArtistService;
import com.daltavik.core.entities.service.PureService;

import io.reactivex.Observable;

import java.util.List;

/**
 * The signed-in client's favourite artists and styles.
 */
public interface FavoritesRepository {

    Observable<EmptyResponse> removeFavoriteStyle(long styleId);

    Observable<EmptyResponse> removeFavoriteArtist(long artistId);

    Observable<List<SalonArtist>> getAllArtists();

    /**
     * Unlike the add and remove calls, this one takes the artist id as a String.
     */
    Observable<List<ArtistService>> getArtistsServices(String artistId);

    Observable<List<FavoriteStyle>> getFavoriteStyles();

    Observable<EmptyResponse> addFavoriteArtist(long artistId);

    Observable<EmptyResponse> addFavoriteStyle(long styleId);

    Observable<List<PureService>> getPureServices();

    /**
     * The only synchronous member: it returns a plain boolean instead of a stream.
     */
    boolean hasFavorites();

    /**
     * Paged counterpart of the favourite reads; page numbering is left to the implementing class.
     */
    Observable<List<SalonArtist>> getFavoritesArtists(int pageNumber, int pageSize);

    Observable<List<FavoriteStyle>> getFavoritesStyles(int pageNumber, int pageSize);
}
