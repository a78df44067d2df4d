package app.data.repository;

import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.responses.SalonArtistsResponse;
import com.daltavik.core.entities.artist.Artist;

import f.a.l_2;
import f.a.q;

import java.util.List;

/**
 * Artist list for the signed-in salon. The response wrapper is reduced to its artist list.
 */
public class SalonArtistRepository extends BaseSecuredRepository implements ArtistListSource {

    public SalonArtistRepository(SecuredDaltavikApi securedApi, q scheduler) {
        super(securedApi, scheduler);
    }

    @Override
    public l_2<List<Artist>> getArtistList() {
        return securedApi.getSalonArtists()
                .m(SalonArtistsResponse::getArtists)
                .r(scheduler);
    }
}
