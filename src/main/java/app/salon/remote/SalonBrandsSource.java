/*
 * Loads a salon's brands page by page, and uses a page's item count to tell when paging ends.
 */
package app.salon.remote;

import com.daltavik.core.entities.Brand;

import io.reactivex.Observable;

import java.util.List;

public interface SalonBrandsSource {

    Observable<List<Brand>> getSalonBrandsPage(long salonId, int page);

    boolean isLastPage(int pageItemCount);

    Observable<List<Brand>> getSalonBrands(long salonId);
}
