/*
 * Declares Observable-based artist operations: updating or saving artist data, removing or
 * inviting the artist, and loading service sections with or without the artist's own details.
 */
package app.profile.overview.artists;

import com.daltavik.core.data.network.responses.EmptyResponse;

import app.booking.model.ArtistData;

import io.reactivex.Observable;

public interface ArtistManagementSource {

    Observable<ArtistData> updateArtist(ArtistData artist);

    Observable<ArtistData> saveArtist(ArtistData data);

    Observable<EmptyResponse> removeArtist();

    Observable<EmptyResponse> sendArtistInvitation();

    Observable<ArtistData> reloadArtistDetails();

    Observable<ArtistData> loadArtistDetails();
}
