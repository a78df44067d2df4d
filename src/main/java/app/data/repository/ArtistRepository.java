/*
 * Declares the artist-management operations, each returning an RxJava Observable. They cover
 * editing an artist's profile, either for the caller or for a given user id, and fetching one
 * artist. They also cover adding, updating, deleting and listing artist services, and listing
 * salon services, salon artists and plain services. The rest read profile completion and remove or
 * invite an artist.
 */
package app.data.repository;

import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.entities.ProfileCompletion;
import com.daltavik.core.entities.artist.Artist;
import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.entities.service.ArtistService;
import com.daltavik.core.entities.service.PureService;
import com.daltavik.core.entities.service.SalonService;

import app.booking.model.ArtistData;
import app.booking.model.ArtistAssignment;

import io.reactivex.Observable;

import java.util.List;

public interface ArtistRepository {
    Observable<ArtistAssignment> updateArtistInfo(ArtistData artistData);
    Observable<Artist> getArtist2(long artistId);
    Observable<ArtistService> updateArtistService(long serviceId, int duration);
    Observable<List<ArtistService>> getArtistsServices(String query);
    /**
     * In ArtistRepositoryImpl, this differs from updateArtistInfo only in that the sent form also
     * carries userID with the given value.
     */
    Observable<ArtistAssignment> updateArtistInfoForUser(ArtistData artistData, long userID);
    Observable<EmptyResponse> deleteArtistService(long serviceId);
    Observable<List<SalonService>> getSalonServices();
    Observable<List<SalonArtist>> getSalonArtists();
    Observable<ArtistService> addArtistService(long artistID, long serviceId, int duration);
    Observable<ProfileCompletion> getProfileCompletion();
    Observable<List<PureService>> getPureServices();
    Observable<EmptyResponse> removeArtist(long artistID);
    Observable<EmptyResponse> sendArtistInvitation(long artistId);
}
