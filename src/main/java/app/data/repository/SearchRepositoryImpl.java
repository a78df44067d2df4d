package app.data.repository;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.responses.GalleryResponse;
import com.daltavik.core.entities.BusinessName;
import com.daltavik.core.entities.GallerySearchFilter;
import com.daltavik.core.entities.address.AddressesData;
import com.daltavik.core.entities.service.PureService;

import app.format.GallerySearchFilterMapper;

import f.a.l_2;
import f.a.q;

import java.util.List;
import java.util.Map;

/**
 * Uses only daltavikApi, never the secured client.
 */
public class SearchRepositoryImpl implements SearchRepository {

    public DaltavikApi daltavikApi;

    public q scheduler;

    public GallerySearchFilterMapper filterMapper;

    public SearchRepositoryImpl(DaltavikApi daltavikApi, q scheduler) {

        this.daltavikApi = daltavikApi;
        this.scheduler = scheduler;
        // The mapper is created here rather than injected, so one instance serves every search
        // from this repository.
        this.filterMapper = new GallerySearchFilterMapper();

    }

    @Override
    public l_2<GalleryResponse> searchGallery(GallerySearchFilter filter) {

        // The filter is flattened into a string map of query parameters; which keys appear is
        // decided by GallerySearchFilterMapper.toQueryMap.
        Map<String, String> searchQuery = filterMapper.toQueryMap(filter);

        return daltavikApi.getMainGalleryData(searchQuery).r(scheduler);

    }

    @Override
    public l_2<AddressesData> getAddresses(String query) {

        return daltavikApi.getAddresses(query).r(scheduler);

    }

    @Override
    public l_2<List<PureService>> getPureServices() {

        return daltavikApi.getPureServices().r(scheduler);

    }

    @Override
    public l_2<List<BusinessName>> getSalonAndArtistNames(String queryName) {

        return daltavikApi.getSalonAndArtistNames(queryName).r(scheduler);

    }

}
