package app.data.repository;

import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.entities.FavoriteStyle;
import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.entities.service.ArtistService;
import com.daltavik.core.entities.service.PureService;

import f.a.l_2;

import java.util.List;

/**
 * Favorite add and remove calls return EmptyResponse. hasFavorites is the only synchronous member.
 */
public interface ServiceRepository2 {

    l_2<EmptyResponse> addFavoriteArtist(long artistId);

    l_2<EmptyResponse> removeFavoriteArtist(long artistId);

    l_2<List<FavoriteStyle>> getFavoriteStyles();

    l_2<EmptyResponse> addFavoriteStyle(long styleId);

    l_2<EmptyResponse> removeFavoriteStyle(long styleId);

    l_2<List<SalonArtist>> getAllArtists();

    l_2<List<ArtistService>> getArtistsServices(String artistIds);

    l_2<List<SalonArtist>> getFavoritesArtists(int cut, int bookType);

    /**
     * Paged by itemsPerPage and page number.
     */
    l_2<List<FavoriteStyle>> getFavoritesStyles(int itemsPerPage, int page);

    l_2<List<PureService>> getPureServices();

    boolean hasFavorites();
}
