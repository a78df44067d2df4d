package app.data.repository;

import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.data.network.responses.SalonArtistsResponse;

import f.a.l_2;
import f.a.q;

/**
 * Pass-through to securedApi. Each call gets r(scheduler) applied, as in the other repositories.
 */
public class SalonTimeRepositoryImpl implements SalonTimeRepository {

    public SecuredDaltavikApi securedApi;
    public q scheduler;

    public SalonTimeRepositoryImpl(SecuredDaltavikApi securedApi,
                                   q scheduler) {
        this.securedApi = securedApi;
        this.scheduler = scheduler;
    }

    @Override
    public l_2<EmptyResponse> blockTime(long artistId,
                                        String date,
                                        String fromTime,
                                        long duration,
                                        long to) {
        // Forwarded positionally as artist, date, start, duration, end, so securedApi.blockTime
        // must keep that order.
        return securedApi.blockTime(artistId,
                date,
                fromTime,
                duration,
                to
        ).r(scheduler);
    }

    @Override
    public l_2<EmptyResponse> unblockTime(long artistId, String date, long from, long to) {
        return securedApi.unblockTime(artistId, date, from, to).r(scheduler);
    }

    @Override
    public l_2<SalonArtistsResponse> getSalonArtists() {
        return securedApi.getSalonArtists().r(scheduler);
    }
}
