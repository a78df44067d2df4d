/*
 * Declares salon and artist lookups. Salons are queried by id or URL, along with their brands,
 * gallery, locations, artists and services. Artists and their services are queried by URL, and
 * gallery items are filtered by artist, service and address. Alongside the two pure-service lists
 * there is a single current pure service.
 */
package app.data.repository;

import com.daltavik.core.entities.Brand;
import com.daltavik.core.entities.Salon;
import com.daltavik.core.entities.SalonInfo;
import com.daltavik.core.entities.address.SalonAddress;
import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.entities.gallery.SalonGalleryData;
import com.daltavik.core.entities.service.ArtistService;
import com.daltavik.core.entities.service.PureService;
import com.daltavik.core.entities.service.SalonService;

import io.reactivex.Observable;

import java.util.List;

/**
 * Lookups by id or URL. Paged lists take page and limit, and getSalonArtists also has an unpaged
 * overload. getCurrentArtist and getPureService return plain values rather than Observable.
 */
public interface SalonRepository2 {

    Observable<Salon> getSalon(long salonId);

    /**
     * Returns SalonInfo, a different type from the Salon that getSalon returns.
     */
    Observable<SalonInfo> getSalonByUrl(String url);

    Observable<List<Brand>> getSalonBrands(long salonId, int page, int limit);

    Observable<List<SalonGalleryData>> getSalonGallery(long salonId, int page, int limit);

    Observable<List<SalonAddress>> getSalonLocation(long salonId);

    Observable<List<SalonArtist>> getSalonArtists(long salonId, int page, int limit);

    Observable<List<SalonArtist>> getSalonArtists(long salonId);

    Observable<SalonArtist> getArtistByUrl(String url);

    Observable<List<SalonService>> getSalonServices(long salonId);

    Observable<List<ArtistService>> getArtistsServices(String url);

    /**
     * Filters by all three ids together and pages the result with page and limit.
     */
    Observable<List<SalonGalleryData>> getGalleryData(long artistId,
                                               long serviceId,
                                               long addressId,
                                               int page,
                                               int limit);

    SalonArtist getCurrentArtist();

    Observable<List<PureService>> getPureServices();

    Observable<List<PureService>> getAllPureServices();

    PureService getPureService();
}
