/*
 * Serves the favourites tabs in pages of PAGE_SIZE rows over ServiceRepository2, turning raw rows
 * into Promotion and FavoriteStyleListItem items through the mappers it holds. The first-page
 * getters delegate to the page getters with page 0, and the removals pass the id through
 * untouched. Callers compare each returned page's size with isLastPage to decide whether to ask
 * for the next page number.
 */
package app.account.repository;

import com.daltavik.core.data.network.responses.EmptyResponse;

import app.data.repository.ServiceRepository2;
import app.mapping.ArtistMapper;
import app.mapping.FavoriteStyleMapper;
import app.ui.mapper.ServiceNameMapper;
import app.ui.model.booking.FavoriteStyleListItem;
import app.ui.model.booking.Promotion;

import io.reactivex.Observable;

import java.util.List;

public class FavoritesRepositoryImpl implements FavoritesRepository {
    public static final int PAGE_SIZE = 20;

    public ServiceRepository2 repository;
    public ServiceNameMapper serviceNameMapper = new ServiceNameMapper();
    public FavoriteStyleMapper styleMapper = new FavoriteStyleMapper();

    public FavoritesRepositoryImpl(ServiceRepository2 repository) {
        this.repository = repository;
    }

    @Override
    public Observable<List<Promotion>> getFavoritesArtists() {
        return getFavoritesArtistsPage(0);
    }

    /**
     * Page n asks for PAGE_SIZE rows starting at n * PAGE_SIZE, so page 2 is limit 20 at offset
     * 40. The zip waits for both the service list and the artist page and emits one mapped list;
     * an error in either source ends the stream.
     */
    @Override
    public Observable<List<Promotion>> getFavoritesArtistsPage(int page) {
        // The artist rows name their services, so the service names come with each page.
        return Observable.zip(repository.getPureServices(), repository.getFavoritesArtists(PAGE_SIZE, page * PAGE_SIZE),
                (services, artists) -> (List<Promotion>) new ArtistMapper(serviceNameMapper.toServiceNameMap(services))
                        .mapList(artists));
    }

    @Override
    public Observable<EmptyResponse> removeFavoriteArtist(long artistId) {
        return repository.removeFavoriteArtist(artistId);
    }

    @Override
    public Observable<List<FavoriteStyleListItem>> getFavoritesStyles() {
        return getFavoritesStylesPage(0);
    }

    @Override
    public Observable<List<FavoriteStyleListItem>> getFavoritesStylesPage(int page) {
        // Same paging as the artists, for example page 1 is limit 20 at offset 20, but no service
        // names are needed, so the rows are mapped on their own.
        return repository.getFavoritesStyles(PAGE_SIZE, page * PAGE_SIZE)
                .map(styles -> (List<FavoriteStyleListItem>) styleMapper.mapList(styles));
    }

    @Override
    public Observable<EmptyResponse> removeFavoriteStyle(long styleId) {
        return repository.removeFavoriteStyle(styleId);
    }

    @Override
    public boolean isLastPage(int pageItemCount) {
        // A full page of 20 means more may follow; 19 or fewer, including an empty page, ends
        // paging. When the last page holds exactly 20 rows, one more request is made and comes
        // back empty.
        return pageItemCount < PAGE_SIZE;
    }
}
