/*
 * Maps a PureBrand to a NamedContact carrying its id, its name and a lower-case search key, so
 * that accented or punctuated names can match plain typed text.
 */
package app.mapper;

import com.daltavik.core.entities.PureBrand;

import app.booking.model.NamedContact;
import app.mapper2.ListMapper;

import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Pattern;

public class BrandSearchMapper extends ListMapper {

    public Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");

    @Override
    public Object map(Object object) {
        PureBrand brand = (PureBrand) object;
        NamedContact namedContact = new NamedContact();
        namedContact.id = brand.getBrandId();
        namedContact.name = brand.getBrandName();
        brand.getBrandImageURL();

        // strip diacritics and non-alphanumerics to get a search key
        String nrml = Normalizer.normalize(brand.getBrandName(), Normalizer.Form.NFD);
        // For "Café Noir!", NFD splits é into e plus a combining accent. The pattern drops the
        // accent, and the second replace removes the space and "!", giving "cafenoir".
        namedContact.searchKey = pattern.matcher(nrml).replaceAll("").replaceAll("[^a-zA-Z0-9]", "").toLowerCase(Locale.ROOT);

        return namedContact;
    }
}
