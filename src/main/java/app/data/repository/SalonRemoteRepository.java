/*
 * Wraps the public API's salon, artist, gallery, brand and service reads as Observables subscribed
 * on the injected scheduler, and builds two local "any" placeholders from a string resource. The
 * paged reads turn a zero-based page and a page size into the limit and offset the API takes. The
 * two by-url reads map a Retrofit Result so that a non-2xx response becomes an empty entity
 * instead of an error. The other reads pass the API's stream through unchanged.
 */
package app.data.repository;

import android.content.Context;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.entities.Brand;
import com.daltavik.core.entities.Salon;
import com.daltavik.core.entities.SalonInfo;
import com.daltavik.core.entities.address.SalonAddress;
import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.entities.gallery.SalonGalleryData;
import com.daltavik.core.entities.service.ArtistService;
import com.daltavik.core.entities.service.PureService;
import com.daltavik.core.entities.service.SalonService;
import com.daltavik.daltavik.R;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava2.Result;

/**
 * Salon and artist reads on the public API. The Context is used only to fill the placeholder
 * labels.
 */
public class SalonRemoteRepository implements SalonRepository2 {
    /**
     * Read only by the two placeholder methods, for their label.
     */
    public Context context;
    public DaltavikApi api;
    public Scheduler scheduler;

    public SalonRemoteRepository(Context context, DaltavikApi api, Scheduler scheduler) {
        this.context = context;
        this.api = api;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<Salon> getSalon(long salonId) {
        // subscribeOn only picks where the call is subscribed; the thread results are observed on
        // is left to the caller.
        return api.getSalon(salonId)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<SalonInfo> getSalonByUrl(String url) {
        // Because the API returns a Result, HTTP error codes arrive here as values, and
        // extractSalonInfo decides the outcome rather than onError.
        return api.getSalonByUrl(url)
                .map(SalonRemoteRepository::extractSalonInfo)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<SalonAddress>> getSalonLocation(long salonId) {
        return api.getSalonLocation(salonId)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<SalonArtist>> getSalonArtists(long salonId, int page, int limit) {
        // Arguments go as limit and then offset, with offset = page * limit, so pages count from
        // zero: page 2 with limit 20 asks for items 40 to 59, and page 0 starts at offset 0.
        return api.getSalonArtists(salonId, limit, page * limit)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<SalonArtist>> getSalonArtists(long salonId) {
        // The overload without paging calls a different API method, getPublicSalonArtists, not the
        // paged one with defaults.
        return api.getPublicSalonArtists(salonId)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<SalonService>> getSalonServices(long salonId) {
        return api.getSalonServices(salonId)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<SalonGalleryData>> getSalonGallery(long salonId, int page, int limit) {
        // Same limit-then-offset order as the paged artists: page 1 with limit 12 gives offset 12.
        return api.getSalonGallery(salonId, limit, page * limit)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<SalonGalleryData>> getGalleryData(long professionalId, long salonId, long serviceId, int page, int limit) {
        // The five-argument overload of the API's getSalonGallery, filtered by professional, salon
        // and service and paged the same way.
        return api.getSalonGallery(professionalId, salonId, serviceId, limit, page * limit)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<PureService>> getAllPureServices() {
        // The unfiltered list; getPureServices filters this same stream.
        return api.getPureServices()
                .subscribeOn(scheduler);

    }

    @Override
    public Observable<List<PureService>> getPureServices() {
        // The scheduler is already applied inside getAllPureServices, and the filter runs after
        // it. Example: ids 1 and 4 with parent 0 and id 7 with parent 1 give [1, 4]. An empty list
        // gives an empty list.
        return getAllPureServices()
                .map(allServices ->
                {
                    // keep only top-level services
                    List<PureService> filteredServices = new ArrayList<>();
                    for (PureService ds : allServices) {
                        if (ds.getParentId() == 0) {
                            filteredServices.add(ds);
                        }
                    }
                    return filteredServices;
                });
    }

    @Override
    public Observable<List<Brand>> getSalonBrands(long salonId, int page, int limit) {
        // Same paging rule: page 3 with limit 10 gives offset 30.
        return api.getSalonBrands(salonId, limit, page * limit)
                .subscribeOn(scheduler);
    }

    @Override
    public PureService getPureService() {
        // A local placeholder that is never fetched: id 0 with the common_any label, built new on
        // each call.
        return new PureService(0, context.getResources().getString(R.string.common_any));
    }

    @Override
    public Observable<SalonArtist> getArtistByUrl(String url) {
        return api.getArtistByUrl(url)
                .map(SalonRemoteRepository::extractArtist)
                .subscribeOn(scheduler);
    }

    @Override
    public SalonArtist getCurrentArtist() {
        // Same placeholder pattern as getPureService: id 0, the common_any label and an empty
        // third field.
        return new SalonArtist(0L, context.getResources().getString(R.string.common_any), "");
    }

    @Override
    public Observable<List<ArtistService>> getArtistsServices(String url) {
        // The string goes unchanged to the API's getArtistsServices.
        return api.getArtistsServices(url)
                .subscribeOn(scheduler);
    }

    // body of a successful response, else an empty SalonInfo
    public static SalonInfo extractSalonInfo(Result<SalonInfo> result) throws Exception {
        // Only response().isSuccessful() is checked. A transport failure reaches this map as a
        // Result whose response() is null, so the call throws and the stream errors. A 2xx
        // response with a null body returns null, which RxJava's map rejects with a
        // NullPointerException.
        SalonInfo data = null;
        if (result.response().isSuccessful()) {
            data = result.response().body();
        } else {
            // Any non-2xx status, for example 404, yields a fresh empty SalonInfo, so subscribers
            // get a value instead of an error.
            data = new SalonInfo();
        }
        return data;
    }

    // body of a successful response, else an empty SalonArtist
    public static SalonArtist extractArtist(Result<SalonArtist> result) throws Exception {
        SalonArtist data = null;
        if (result.response().isSuccessful()) {
            // Same rules as extractSalonInfo: a null response() throws, and a 2xx response with a
            // null body makes the map fail.
            data = result.response().body();
        } else {
            // For a non-2xx status, subscribers receive an empty SalonArtist instead of an error.
            data = new SalonArtist();
        }
        return data;
    }
}
