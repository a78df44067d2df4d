package app.education.mappers;

import com.daltavik.core.utils.TextUtilCompat;

import app.education.coursedetail.CourseDetail;
import app.spannable.Converter;

/**
 * Joins address, city, state and zip into one line, using " - " for each null or empty
 * part.
 */
public class AddressFormatter implements Converter<CourseDetail, String> {
    @Override
    public String convert(CourseDetail item) {
        StringBuilder builder = new StringBuilder();

        if (item != null) {
            if (!TextUtilCompat.isEmptyOrNull(item.address)) {
                builder.append(item.address);
                builder.append(", ");
            } else {
                builder.append(" - ");
                builder.append(", ");
            }

            if (!TextUtilCompat.isEmptyOrNull(item.city)) {
                builder.append(item.city);
                builder.append(", ");
            } else {
                builder.append(" - ");
                builder.append(", ");
            }

            // State is followed by a space, not a comma: address X, city B1, state 2h, zip Hall
            // gives "X, B1, 2h Hall".
            if (!TextUtilCompat.isEmptyOrNull(item.state)) {
                builder.append(item.state);
                builder.append(" ");
            } else {
                builder.append(" - ");
            }

            if (!TextUtilCompat.isEmptyOrNull(item.zip)) {
                builder.append(item.zip);
            } else {
                builder.append(" - ");
            }

        } else {
            // A null item yields just " - "; an item with all parts empty yields " - ,  - ,  -  -
            // ".
            builder.append(" - ");
        }

        String address = builder.toString();

        return address;
    }
}
