/*
 * Maps Places details JSON, then pulls the city, state and postal code out of the address parts
 * and the coordinates out of geometry. Each derived getter is JsonIgnore, so it is not serialized.
 * Each one returns an empty string or 0 instead of failing when a part is missing.
 */
package com.daltavik.core.entities.google;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;

/**
 * Details of a place from the Places API: its address parts and position.
 */
public class GooglePlaceDetails {
    @JsonProperty("address_components")
    public List<AddressComponent> addressComponents;
    public Geometry geometry;

    public List<AddressComponent> getAddressComponents() {
        return addressComponents;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    /**
     * The long name of the first address part of the given type, or "" when there is none.
     */
    private String component(String type) {
        if (addressComponents != null) {
            for (AddressComponent component : addressComponents) {
                // Parts without a types list are skipped. The first match in list order wins, so
                // later parts of the same type are ignored.
                if (component.types != null && component.types.contains(type)) {
                    return component.longName;
                }
            }
        }
        return "";
    }

    @JsonIgnore
    public String getCity() {
        return component("locality");
    }

    @JsonIgnore
    public String getState() {
        // Repeats the lookup that component does, but returns shortName, the abbreviated form such
        // as a state code, instead of the long name.
        if (addressComponents != null) {
            for (AddressComponent component : addressComponents) {
                if (component.types != null && component.types.contains("administrative_area_level_1")) {
                    return component.shortName;
                }
            }
        }
        return "";
    }

    @JsonIgnore
    public String getPostalCode() {
        return component("postal_code");
    }

    @JsonIgnore
    public double getLat() {
        // Both geometry and its location must be present, otherwise 0 comes back; getLng follows
        // the same rule.
        return geometry != null && geometry.location != null ? geometry.location.lat : 0;
    }

    @JsonIgnore
    public double getLng() {
        return geometry != null && geometry.location != null ? geometry.location.lng : 0;
    }

    public static class AddressComponent {
        @JsonProperty("long_name")
        public String longName;
        @JsonProperty("short_name")
        public String shortName;
        public List<String> types;
    }

    public static class Geometry {
        public Location location;
    }

    public static class Location {
        public double lat;
        public double lng;
    }
}
