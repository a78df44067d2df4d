/*
 * Copies one Artist's id, names, contact details and image into an ArtistData, and marks it
 * invited only when the invitation status equals 1.
 */
package app.mapper;

import com.daltavik.core.entities.artist.Artist;
import com.daltavik.core.utils.UrlUtils;

import app.booking.model.ArtistData;
import app.mapper2.ListMapper;

public class ArtistMapper extends ListMapper<Artist, ArtistData> {

    @Override
    public ArtistData map(Artist artist) {
        ArtistData artistData = new ArtistData();
        artistData.id = artist.getArtistID();
        artistData.firstName = artist.getArtistFirstName();
        artistData.lastName = artist.getArtistLastName();
        artistData.phone = artist.getArtistPhone();
        artistData.email = artist.getArtistEmail();
        artistData.hasImage = artist.getImage() != null;
        // Any status other than 1, such as 0 or 2, leaves invited false.
        artistData.invited = artist.getInvitationStatus() == 1;

        // With no image, imageId and photoUrl keep their defaults.
        if (artistData.hasImage) {
            artistData.imageId = artist.getImage().getId();
            artistData.photoUrl = UrlUtils.buildLargeImageUrl(artist.getImage().getUrl());
        }

        return artistData;
    }
}
