/*
 * Marks the entry types a gallery list can hold and defines ItemsType, which Jackson reads and
 * writes as the strings 1, 2 and 3.
 */
package com.daltavik.core.entities.gallery;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public interface GalleryItemMarker {
    enum ItemsType {
        SIMPLE_GALLERY, GALLERY_BY_ARTIST_GROUPED_BY_SALON, ARTISTS_GROUPED_BY_SALON;

        /**
         * Null, blank or unknown input gives SIMPLE_GALLERY; the switch uses the untrimmed value,
         * so " 2" also falls to the default.
         */
        @JsonCreator
        public static ItemsType forValue(final String value) {
            if (value != null && value.trim().length() != 0) {
                switch (value) {
                    case "1":
                        return SIMPLE_GALLERY;
                    case "2":
                        return GALLERY_BY_ARTIST_GROUPED_BY_SALON;
                    case "3":
                        return ARTISTS_GROUPED_BY_SALON;
                    default:
                        return SIMPLE_GALLERY;
                }
            }
            return SIMPLE_GALLERY;
        }

        /**
         * Writes ordinal plus one, so reordering the constants would change every written value.
         */
        @JsonValue public String toValue() {
            return String.valueOf(ordinal() + 1);
        }
    }
}
