/*
 * Flattens a FilterState's selected categories and tags into two lists of their keys. The result
 * is a Pair with category keys first and tag keys second.
 */
package app.education.mappers;

import android.util.Pair;

import com.daltavik.core.entities.education.EnumObject;

import app.education.courselist.FilterState;
import app.spannable.Converter;

import java.util.ArrayList;
import java.util.List;

public class EnumKeysMapper implements Converter<FilterState, Pair<List<String>, List<String>>> {
    @Override
    public Pair<List<String>, List<String>> convert(FilterState filterState) {
        List<String> categoryKeys = new ArrayList<>();
        List<String> tagsKeys = new ArrayList<>();

        // filterState must be non-null; a null or empty categories or tags list yields an empty
        // key list, never null.
        List<EnumObject> categories = filterState.categories;
        List<EnumObject> tags = filterState.tags;

        if (categories != null && !categories.isEmpty()) {
            for (EnumObject enumObject: filterState.categories) {
                // Keys keep list order and duplicates, so categories keyed a, b, a give [a, b, a].
                categoryKeys.add(enumObject.getKey());
            }
        }

        if (tags != null && !tags.isEmpty()) {
            for (EnumObject enumObject: filterState.tags) {
                tagsKeys.add(enumObject.getKey());
            }
        }

        return new Pair<>(categoryKeys, tagsKeys);
    }
}
