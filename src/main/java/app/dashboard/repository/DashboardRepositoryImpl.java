/*
 * Adapts BrandRepository calls into LegacyItem lists for the dashboard. The combined read zips the
 * catalogue and the salon's own brands into a DualList. Remove and add each map the brands the
 * server returns. Every stream is subscribed on the injected scheduler. Two static converters
 * exist because the catalogue and the edit calls yield PureBrand, while the salon list yields
 * Brand.
 */
package app.dashboard.repository;

import com.daltavik.core.entities.Brand;
import com.daltavik.core.entities.PureBrand;

import app.booking.model.DualList;
import app.booking.model.LegacyItem;
import app.data.repository.BrandRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

/**
 * Reaches the brand endpoints through BrandRepository and turns brands into list items.
 */
public class DashboardRepositoryImpl implements DashboardRepository {
    public BrandRepository repository;
    public Scheduler scheduler;

    public DashboardRepositoryImpl(BrandRepository repository, Scheduler scheduler) {
        this.repository = repository;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<DualList> getDashboardData() {
        // zip pairs the first emission of each source into one DualList, so it waits for both; an
        // error from either source ends the combined stream.
        return Observable.zip(repository.getBrandItems(), repository.getSalonBrands(),
                (catalogue, own) -> new DualList(fromPureBrands(catalogue), fromBrands(own)))
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<LegacyItem>> searchClients(String brandIds) {
        // The brands that removeBrands returns are converted with fromPureBrands, the same
        // converter the catalogue uses.
        return repository.removeBrands(brandIds).map(DashboardRepositoryImpl::fromPureBrands).subscribeOn(scheduler);
    }

    @Override
    public Observable<List<LegacyItem>> searchArtists(String brandIds) {
        // Same pipeline as the call above, but through addBrands.
        return repository.addBrands(brandIds).map(DashboardRepositoryImpl::fromPureBrands).subscribeOn(scheduler);
    }

    /**
     * Copies id, name and image URL in input order; an empty input gives an empty, non-null list.
     */
    public static List<LegacyItem> fromPureBrands(List<PureBrand> brands) {
        List<LegacyItem> items = new ArrayList<>();
        for (PureBrand brand : brands) {
            LegacyItem item = new LegacyItem();
            item.id = brand.getBrandId();
            item.name = brand.getBrandName();
            item.imageUrl = brand.getBrandImageURL();
            items.add(item);
        }
        return items;
    }

    public static List<LegacyItem> fromBrands(List<Brand> brands) {
        List<LegacyItem> items = new ArrayList<>();
        for (Brand brand : brands) {
            LegacyItem item = new LegacyItem();
            item.id = brand.getId();
            item.name = brand.getName();
            // A Brand without an image yields a null imageUrl instead of failing on getUrl.
            item.imageUrl = brand.getImage() != null ? brand.getImage().getUrl() : null;
            items.add(item);
        }
        return items;
    }
}
