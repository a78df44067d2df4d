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

import f.a.l_2;

import java.util.List;

/**
 * Entry point for artist and salon-staff calls, with ArtistRepositoryImpl as its implementation.
 */
public interface ArtistRepository {
    l_2<ArtistAssignment> updateArtistInfo(ArtistData artistData);
    /**
     * ArtistRepositoryImpl finds this artist by scanning the salon's artist list, and yields null
     * when no artist has the id.
     */
    l_2<Artist> getArtist2(long artistId);
    l_2<ArtistService> updateArtistService(long serviceId, int duration);
    l_2<List<ArtistService>> getArtistsServices(String query);
    /**
     * Works like updateArtistInfo, but the userID form field is also sent.
     */
    l_2<ArtistAssignment> updateArtistInfoForUser(ArtistData artistData, long userID);
    l_2<EmptyResponse> deleteArtistService(long serviceId);
    l_2<List<SalonService>> getSalonServices();
    l_2<List<SalonArtist>> getSalonArtists();
    l_2<ArtistService> addArtistService(long artistID, long serviceId, int duration);
    l_2<ProfileCompletion> getProfileCompletion();
    l_2<List<PureService>> getPureServices();
    l_2<EmptyResponse> removeArtist(long artistID);
    l_2<EmptyResponse> sendArtistInvitation(long artistId);
}
