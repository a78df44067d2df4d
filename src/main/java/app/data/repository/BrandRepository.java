/*
 * Declares the brand operations as Observables: adding or removing brand items by an id string,
 * and listing salon brands and all brand items.
 */
package app.data.repository;

import com.daltavik.core.entities.Brand;
import com.daltavik.core.entities.PureBrand;

import io.reactivex.Observable;

import java.util.List;

public interface BrandRepository {

    Observable<List<PureBrand>> removeBrands(String brandItemIds);

    Observable<List<PureBrand>> addBrands(String brandItemIds);

    Observable<List<Brand>> getSalonBrands();

    Observable<List<PureBrand>> getBrandItems();
}
