/*
 * Maps a SalonArtist to a Promotion card, using a services formatter that is built once from the
 * category map given to the constructor.
 */
package app.mapping;

import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.utils.UrlUtils;

import app.format.SalonArtistServicesFormatter;
import app.mapper2.ListMapper;
import app.ui.model.booking.Promotion;

import androidx.collection.LongSparseArray;

public class ArtistMapper extends ListMapper  {

    public SalonArtistServicesFormatter nameFormatter;

    /**
     * The categories map goes to the formatter, whose output per artist becomes serviceNames.
     */
    public ArtistMapper(LongSparseArray<String> categories) {
        nameFormatter = new SalonArtistServicesFormatter(categories);
    }

    @Override
    public Object map(Object object) {

        SalonArtist data = (SalonArtist)object;
        Promotion t = new Promotion();
        t.id = data.getId();
        t.fullName= data.getFullname();
        t.serviceNames = nameFormatter.format(data);
        // getImage() must be non-null here, since nothing checks it first.
        t.imageUrl = UrlUtils.buildMediumImageUrl(data.getImage().getUrl());
        t.bookable = data.isBookable();
        // For a raw user type other than 3 with at least one salon, visibility comes from the
        // first salon. For type 3, or an empty salon list, it comes from the artist.
        t.isPublic = (data.getRawUserType() != 3 && !data.getSalon().isEmpty()) ? data.getSalon().get(0).isPublic() : data.isPublic();

        return t;
    }
}
