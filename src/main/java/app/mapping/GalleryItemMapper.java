/*
 * Maps a SalonGalleryData to a SubscriptionInfo, copying the selection flag given to the
 * constructor into each result.
 */
package app.mapping;

import android.text.TextUtils;

import com.daltavik.core.entities.gallery.SalonGalleryData;
import com.daltavik.core.utils.UrlUtils;

import app.mapper2.ListMapper;
import app.ui.model.booking.SubscriptionInfo;

public class GalleryItemMapper  extends ListMapper  {

    public boolean selected;

    public GalleryItemMapper(boolean selected) {
        this.selected = selected;
    }


    @Override
    public Object map(Object object) {
        SalonGalleryData data = (SalonGalleryData)object;

        SubscriptionInfo t = new SubscriptionInfo();
        t.id = data.getId();
        data.getPriceLevel();
        // active is true when the before image has a non-empty URL, and TextUtils.isEmpty treats
        // null and "" alike. getImageBefore() itself must be non-null.
        t.active = !TextUtils.isEmpty(data.getImageBefore().getUrl());
        t.trial = selected;
        t.serviceId = data.getSalonService().getService().getId();
        t.serviceName = data.getSalonService().getService().getServiceName();
        t.artistId = data.getArtist().getId();
        // The parts are joined with one space, so a null name part prints as "null".
        t.artistName = String.format("%s %s", data.getArtist().getFirstName(), data.getArtist().getLastName());
        t.imageUrl = UrlUtils.buildMediumImageUrl(data.getImage().getUrl());

        return t;
    }
}
