package app.account.repository;

import com.daltavik.core.data.network.responses.EmptyResponse;

import app.ui.model.booking.FavoriteStyleListItem;
import app.ui.model.booking.Promotion;

import io.reactivex.Observable;

import java.util.List;

/**
 * The favourites tabs' pages of artists and styles. A page number counts pages of
 * FavoritesRepositoryImpl.PAGE_SIZE items.
 */
public interface FavoritesRepository {

    Observable<List<Promotion>> getFavoritesArtists();

    Observable<List<Promotion>> getFavoritesArtistsPage(int page);

    Observable<EmptyResponse> removeFavoriteArtist(long artistId);

    Observable<List<FavoriteStyleListItem>> getFavoritesStyles();

    Observable<List<FavoriteStyleListItem>> getFavoritesStylesPage(int page);

    Observable<EmptyResponse> removeFavoriteStyle(long styleId);

    /** True when a page of this size was the last one, so loading more can stop. */
    boolean isLastPage(int pageItemCount);
}
