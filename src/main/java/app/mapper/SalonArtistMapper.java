/*
 * Maps a SalonArtist to an ArtistItem for a list. It joins the first and last name, turns the view
 * and upload counts into strings, and builds the image URL.
 */
package app.mapper;

import android.text.TextUtils;

import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.utils.UrlUtils;

import app.booking.model.ArtistItem;
import app.mapper2.ListMapper;

import java.util.Locale;

public class SalonArtistMapper extends ListMapper {

    @Override
    public Object map(Object object) {
        SalonArtist salonArtist = (SalonArtist) object;
        ArtistItem artistItem = new ArtistItem();

        artistItem.id = salonArtist.getId();
        // A null name part prints as "null" through %s, so first name "A" with a null last name
        // gives "A null".
        artistItem.name = String.format(Locale.getDefault(), "%s %s", salonArtist.getFirstName(), salonArtist.getLastName());
        artistItem.imageViews = String.valueOf(salonArtist.getImageViewsCount());
        artistItem.imageCount = String.valueOf(salonArtist.getUploadedImagesCount());
        artistItem.imageUrl = UrlUtils.buildLargeImageUrl(salonArtist.getImage().getUrl());
        artistItem.searchText = salonArtist.getPhone();
        artistItem.invitationStatus = salonArtist.getInvitationStatus();

        // TextUtils.isEmpty treats null and "" alike, so either one makes hasImage false.
        artistItem.hasImage = !TextUtils.isEmpty(salonArtist.getImage().getUrl());

        return artistItem;
    }
}
