/*
 * Blocks and unblocks time for an artist on a date, and lists salon artists. blockTime takes its
 * start as a String plus duration and to, while unblockTime takes numeric from and to.
 */
package app.data.repository;

import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.data.network.responses.SalonArtistsResponse;

import io.reactivex.Observable;

public interface SalonTimeRepository {

    Observable<EmptyResponse> blockTime(long artistId,
                                 String date,
                                 String fromTime,
                                 long duration,
                                 long to);

    Observable<EmptyResponse> unblockTime(long artistId,
                                   String date,
                                   long from,
                                   long to);

    Observable<SalonArtistsResponse> getSalonArtists();

}
