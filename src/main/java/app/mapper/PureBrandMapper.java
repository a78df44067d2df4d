/*
 * Maps a PureBrand to a LegacyItem with its id and name, and copies the image URL string exactly
 * as the brand returns it.
 */
package app.mapper;

import com.daltavik.core.entities.PureBrand;

import app.booking.model.LegacyItem;
import app.mapper2.ListMapper;

public class PureBrandMapper extends ListMapper {

    @Override
    public Object map(Object object) {
        PureBrand brand = (PureBrand) object;
        LegacyItem legacyItem = new LegacyItem();

        legacyItem.id = brand.getBrandId();
        legacyItem.name = brand.getBrandName();
        legacyItem.imageUrl = brand.getBrandImageURL();
        return legacyItem;
    }
}
