package app.data.repository;

import com.daltavik.core.data.network.responses.GalleryResponse;
import com.daltavik.core.entities.BusinessName;
import com.daltavik.core.entities.GallerySearchFilter;
import com.daltavik.core.entities.address.AddressesData;
import com.daltavik.core.entities.service.PureService;

import f.a.l_2;

import java.util.List;

/**
 * Search lookups for the gallery, addresses, services and business names. SearchRepositoryImpl
 * serves all of them from the unsecured DaltavikApi.
 */
public interface SearchRepository {

    l_2<GalleryResponse> searchGallery(GallerySearchFilter filter);

    l_2<AddressesData> getAddresses(String query);

    l_2<List<PureService>> getPureServices();

    l_2<List<BusinessName>> getSalonAndArtistNames(String name);

}
