/*
 * Maps a SalonArtist to a NotificationSettings entry with separate first and last names, a medium
 * image URL and formatted service names.
 */
package app.mapping;

import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.utils.UrlUtils;

import app.format.SalonArtistServicesFormatter;
import app.mapper2.ListMapper;
import app.ui.model.booking.NotificationSettings;

import androidx.collection.LongSparseArray;

public class ArtistSummaryMapper extends ListMapper  {

    public SalonArtistServicesFormatter nameFormatter;
    /**
     * Copied into every result's enabled flag, so all rows from one mapper share this value.
     */
    public boolean selectable;

    public ArtistSummaryMapper(LongSparseArray<String> categories, boolean selectable) {
        nameFormatter = new SalonArtistServicesFormatter(categories);
        this.selectable = selectable;
    }


    @Override
    public Object map(Object object) {
        SalonArtist data = (SalonArtist)object;

        NotificationSettings t = new NotificationSettings();
        t.id = data.getId();
        t.firstName = data.getFirstName();
        t.lastName = data.getLastName();
        t.enabled = selectable;
        // A null image throws here, and there is no fallback URL.
        t.imageUrl = UrlUtils.buildMediumImageUrl(data.getImage().getUrl());
        t.serviceNames = nameFormatter.format(data);

        return t;
    }
}
