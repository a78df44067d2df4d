package app.data.repository;

import com.daltavik.core.entities.Brand;
import com.daltavik.core.entities.PureBrand;

import f.a.l_2;

import java.util.List;

public interface BrandRepository {

    /**
     * Item ids are passed as one string, and the changed brand items are returned.
     */
    l_2<List<PureBrand>> removeBrands(String brandItemIds);

    l_2<List<PureBrand>> addBrands(String brandItemIds);

    l_2<List<Brand>> getSalonBrands();

    l_2<List<PureBrand>> getBrandItems();
}
