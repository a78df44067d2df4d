/*
 * Serves gallery search, address lookup, the service list and salon or artist name lookup; each
 * call forwards to one DaltavikApi method and subscribes on the injected scheduler.
 */
package app.data.repository;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.responses.GalleryResponse;
import com.daltavik.core.entities.BusinessName;
import com.daltavik.core.entities.GallerySearchFilter;
import com.daltavik.core.entities.address.AddressesData;
import com.daltavik.core.entities.service.PureService;

import app.format.GallerySearchFilterMapper;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;
import java.util.Map;

/**
 * Uses only daltavikApi, never the secured client.
 */
public class SearchRepositoryImpl implements SearchRepository {

    public DaltavikApi daltavikApi;

    public Scheduler scheduler;

    /**
     * Created in the constructor rather than injected, so every instance builds its own mapper.
     */
    public GallerySearchFilterMapper filterMapper;

    public SearchRepositoryImpl(DaltavikApi daltavikApi, Scheduler scheduler) {

        this.daltavikApi = daltavikApi;
        this.scheduler = scheduler;
        this.filterMapper = new GallerySearchFilterMapper();

    }

    @Override
    public Observable<GalleryResponse> searchGallery(GallerySearchFilter filter) {

        // The filter is turned into a String-to-String map by filterMapper.convert and passed as
        // the gallery query.
        Map<String, String> searchQuery = filterMapper.convert(filter);

        return daltavikApi.getMainGalleryData(searchQuery).subscribeOn(scheduler);

    }

    @Override
    public Observable<AddressesData> getAddresses(String query) {

        return daltavikApi.getAddresses(query).subscribeOn(scheduler);

    }

    @Override
    public Observable<List<PureService>> getPureServices() {

        return daltavikApi.getPureServices().subscribeOn(scheduler);

    }

    @Override
    public Observable<List<BusinessName>> getSalonAndArtistNames(String queryName) {

        // queryName is forwarded unchanged; no trimming or length check happens here.
        return daltavikApi.getSalonAndArtistNames(queryName).subscribeOn(scheduler);

    }

}
