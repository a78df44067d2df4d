/*
 * Maps a Brand to a LegacyItem with its id, name and image URL. getImage() must be non-null, or a
 * NullPointerException is thrown.
 */
package app.mapper;

import com.daltavik.core.entities.Brand;

import app.booking.model.LegacyItem;
import app.mapper2.ListMapper;

public class BrandMapper extends ListMapper {

    @Override
    public Object map(Object object) {
        Brand brand = (Brand) object;
        LegacyItem legacyItem = new LegacyItem();

        legacyItem.id = brand.getId();
        legacyItem.name = brand.getName();
        legacyItem.imageUrl = brand.getImage().getUrl();
        return legacyItem;
    }
}
