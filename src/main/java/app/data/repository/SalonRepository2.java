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

import f.a.l_2;

import java.util.List;

/**
 * Lookups by id or URL. Paged lists take page and limit, and getSalonArtists also has an unpaged
 * overload. getCurrentArtist and getPureService return plain values rather than l_2.
 */
public interface SalonRepository2 {

    l_2<Salon> getSalon(long salonId);

    l_2<SalonInfo> getSalonByUrl(String url);

    l_2<List<Brand>> getSalonBrands(long salonId, int page, int limit);

    l_2<List<SalonGalleryData>> getSalonGallery(long salonId, int page, int limit);

    l_2<List<SalonAddress>> getSalonLocation(long salonId);

    l_2<List<SalonArtist>> getSalonArtists(long salonId, int page, int limit);

    l_2<List<SalonArtist>> getSalonArtists(long salonId);

    l_2<SalonArtist> getArtistByUrl(String url);

    l_2<List<SalonService>> getSalonServices(long salonId);

    l_2<List<ArtistService>> getArtistsServices(String url);

    /**
     * Gallery entries filtered by artist, service and address, then paged by page and limit.
     */
    l_2<List<SalonGalleryData>> getGalleryData(long artistId,
                                               long serviceId,
                                               long addressId,
                                               int page,
                                               int limit);

    SalonArtist getCurrentArtist();

    l_2<List<PureService>> getPureServices();

    l_2<List<PureService>> getAllPureServices();

    PureService getPureService();
}
