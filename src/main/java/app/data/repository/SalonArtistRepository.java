/*
 * Extends the calendar repository with an artist list source, reusing its secured API and
 * scheduler. The salon's artists are fetched over the secured API, unwrapped from the response and
 * delivered on that scheduler.
 */
package app.data.repository;

import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.responses.SalonArtistsResponse;
import com.daltavik.core.entities.artist.Artist;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

public class SalonArtistRepository extends CalendarRemoteRepository implements ArtistListSource {

    public SalonArtistRepository(SecuredDaltavikApi securedApi, Scheduler scheduler) {
        super(securedApi, scheduler);
    }

    @Override
    public Observable<List<Artist>> getArtistList() {
        return securedApi.getSalonArtists()
                .map(SalonArtistsResponse::getArtists)
                .subscribeOn(scheduler);
    }
}
