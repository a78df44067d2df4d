package app.data.repository;

import com.daltavik.core.data.network.responses.GalleryResponse;
import com.daltavik.core.entities.BusinessName;
import com.daltavik.core.entities.GallerySearchFilter;
import com.daltavik.core.entities.address.AddressesData;
import com.daltavik.core.entities.service.PureService;

import io.reactivex.Observable;

import java.util.List;

/**
 * Search lookups for the gallery, addresses, services and business names. SearchRepositoryImpl
 * serves all of them from the unsecured DaltavikApi.
 */
public interface SearchRepository {

    Observable<GalleryResponse> searchGallery(GallerySearchFilter filter);

    Observable<AddressesData> getAddresses(String query);

    Observable<List<PureService>> getPureServices();

    Observable<List<BusinessName>> getSalonAndArtistNames(String name);

}
