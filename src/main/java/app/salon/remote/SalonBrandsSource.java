package app.salon.remote;

import com.daltavik.core.entities.Brand;

import f.a.l_2;

import java.util.List;

/**
 * Paged list of the brands a salon carries.
 */
public interface SalonBrandsSource {

    l_2<List<Brand>> getSalonBrandsPage(long salonId, int page);

    boolean hasMorePages(int page);

    l_2<List<Brand>> getSalonBrands(long salonId);
}
