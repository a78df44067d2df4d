/*
 * Loads a salon's brands from the repository ten at a time. Page 0 is the first page, and a short
 * page marks the end.
 */
package app.salon.remote;

import com.daltavik.core.entities.Brand;

import app.data.repository.SalonRepository2;

import io.reactivex.Observable;

import java.util.List;

public class NetworkSalonBrandsSource implements SalonBrandsSource {
    private final static int DEFAULT_PAGE_SIZE = 10;

    public SalonRepository2 api;

    public NetworkSalonBrandsSource(SalonRepository2 api) {
        this.api = api;
    }

    @Override
    public Observable<List<Brand>> getSalonBrandsPage(long salonId, int page) {
        return api.getSalonBrands(salonId, page, DEFAULT_PAGE_SIZE);
    }

    @Override
    public Observable<List<Brand>> getSalonBrands(long salonId) {
        return api.getSalonBrands(salonId, 0, DEFAULT_PAGE_SIZE);
    }

    @Override
    public boolean isLastPage(int pageItemCount) {
        // A page of 9 brands ends paging, while a full page of 10 asks for more.
        return pageItemCount < DEFAULT_PAGE_SIZE;
    }
}
