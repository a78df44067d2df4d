/*
 * Maps a FavoriteStyle to a FavoriteStyleListItem, reading artist details, image ids, and the
 * names of the salon and service linked to the style.
 */
package app.mapping;

import com.daltavik.core.entities.FavoriteStyle;
import com.daltavik.core.utils.UrlUtils;

import app.mapper2.ListMapper;
import app.ui.model.booking.FavoriteStyleListItem;

public class FavoriteStyleMapper extends ListMapper  {

    @Override
    public Object map(Object object) {

        FavoriteStyle data = (FavoriteStyle)object;
        FavoriteStyleListItem t = new FavoriteStyleListItem();

        t.id = data.getId();
        t.artistId = data.getArtist().getId();
        t.imageId = data.getImage().getId();
        t.imageUrl = UrlUtils.buildMediumImageUrl(data.getImage().getUrl());
        t.artistName = data.getArtist().getFullname();
        t.bookable = data.getArtist().isBookable();
        // Raw user type 3 takes visibility from the artist. Every other type reads it from the
        // salon service's salon.
        t.isPublic = (data.getArtist().getRawUserType() == 3) ? data.getArtist().isPublic() : data.getSalonService().getSalon().isPublic();
        t.artist = data.getArtist().isArtist();
        t.salonArtist = data.getArtist().isSalonArtist();
        t.freelancer = data.getArtist().isFreelancer();
        // Only the presence of a before image is recorded, not its URL.
        t.hasImageBefore = data.getImageBefore() != null;

        // salonName, serviceId and serviceName stay unset when the salon service lacks a salon or
        // a service. getSalonService() itself must be non-null.
        if (data.getSalonService().getSalon() != null) {
            t.salonName = data.getSalonService().getSalon().getName();
        }

        if (data.getSalonService().getService() != null) {
            t.serviceId = data.getSalonService().getService().getId();
            t.serviceName = data.getSalonService().getService().getServiceName();
        }

        return t;
    }
}
