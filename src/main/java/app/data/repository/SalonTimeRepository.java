package app.data.repository;

import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.data.network.responses.SalonArtistsResponse;

import f.a.l_2;

public interface SalonTimeRepository {

    /**
     * The block start is a string and comes with both a duration and an end value. Unblocking
     * takes numeric start and end instead.
     */
    l_2<EmptyResponse> blockTime(long artistId,
                                 String date,
                                 String fromTime,
                                 long duration,
                                 long to);

    l_2<EmptyResponse> unblockTime(long artistId,
                                   String date,
                                   long from,
                                   long to);

    l_2<SalonArtistsResponse> getSalonArtists();

}
