/*
 * Arguments are forwarded in the same order, without checks or conversion, and results keep the
 * api's own response types. Any error from securedApi therefore reaches the subscriber as onError.
 */
package app.data.repository;

import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.data.network.responses.SalonArtistsResponse;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * Pass-through to securedApi. Each call gets subscribeOn(scheduler) applied, as in the other repositories.
 */
public class SalonTimeRepositoryImpl implements SalonTimeRepository {

    public SecuredDaltavikApi securedApi;
    public Scheduler scheduler;

    public SalonTimeRepositoryImpl(SecuredDaltavikApi securedApi,
                                   Scheduler scheduler) {
        this.securedApi = securedApi;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<EmptyResponse> blockTime(long artistId,
                                        String date,
                                        String fromTime,
                                        long duration,
                                        long to) {
        // fromTime, duration and to are passed through exactly as given, with no normalizing of
        // the mixed String and long time arguments.
        return securedApi.blockTime(artistId,
                date,
                fromTime,
                duration,
                to
        ).subscribeOn(scheduler);
    }

    @Override
    public Observable<EmptyResponse> unblockTime(long artistId, String date, long from, long to) {
        // from and to are longs here, unlike the String fromTime in blockTime.
        return securedApi.unblockTime(artistId, date, from, to).subscribeOn(scheduler);
    }

    @Override
    public Observable<SalonArtistsResponse> getSalonArtists() {
        return securedApi.getSalonArtists().subscribeOn(scheduler);
    }
}
