package app.education.mappers;

import com.daltavik.core.utils.TextUtilCompat;

import app.education.coursedetail.CourseDetail;
import app.spannable.Converter;

/**
 * Joins instructor, level, duration and location into one line, using " - " for each null or empty
 * part.
 */
public class AddressFormatter implements Converter<CourseDetail, String> {
    @Override
    public String convert(CourseDetail item) {
        StringBuilder builder = new StringBuilder();

        if (item != null) {
            if (!TextUtilCompat.isEmptyOrNull(item.instructor)) {
                builder.append(item.instructor);
                builder.append(", ");
            } else {
                builder.append(" - ");
                builder.append(", ");
            }

            if (!TextUtilCompat.isEmptyOrNull(item.level)) {
                builder.append(item.level);
                builder.append(", ");
            } else {
                builder.append(" - ");
                builder.append(", ");
            }

            // Duration is followed by a space, not a comma: instructor X, level B1, duration 2h,
            // location Hall gives "X, B1, 2h Hall".
            if (!TextUtilCompat.isEmptyOrNull(item.duration)) {
                builder.append(item.duration);
                builder.append(" ");
            } else {
                builder.append(" - ");
            }

            if (!TextUtilCompat.isEmptyOrNull(item.location)) {
                builder.append(item.location);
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
