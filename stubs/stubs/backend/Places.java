// Stands in for the Google Places / Time Zone web API and the backend's ZIP and city hints: answers
// from a small list of US addresses held here.
package stubs.backend;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class Places {

    /** place id, street, city, state, zip, lat, lng */
    static final String[][] ADDRESSES = {
            {"p-10001", "12 Main St", "New York", "NY", "10001", "40.7506", "-73.9972"},
            {"p-10003", "48 Oak Ave", "New York", "NY", "10003", "40.7317", "-73.9891"},
            {"p-11201", "5 Court St", "Brooklyn", "NY", "11201", "40.6943", "-73.9903"},
            {"p-60601", "200 Lake St", "Chicago", "IL", "60601", "41.8858", "-87.6229"},
            {"p-90012", "150 Spring St", "Los Angeles", "CA", "90012", "34.0537", "-118.2428"},
    };

    private Places() {
    }

    static ObjectNode place(String[] a) {
        String description = a[1] + ", " + a[2] + ", " + a[3] + " " + a[4] + ", USA";
        ObjectNode node = Store.obj("place_id", a[0], "placeId", a[0], "description", description,
                "mainText", a[1], "street", a[1], "city", a[2], "state", a[3], "zip", a[4], "postalCode", a[4],
                "lat", Double.parseDouble(a[5]), "lng", Double.parseDouble(a[6]));
        node.set("structured_formatting", Store.obj("main_text", a[1], "secondary_text", a[2] + ", " + a[3]));
        return node;
    }

    static ObjectNode byZip(String zip) {
        for (String[] a : ADDRESSES) {
            if (a[4].equals(zip)) {
                return place(a);
            }
        }
        return null;
    }

    static List<ObjectNode> search(String input) {
        // the app form-encodes the input before Retrofit encodes it again, so "+" arrives for a space
        String needle = input == null ? "" : input.replace('+', ' ').toLowerCase(Locale.ROOT).trim();
        List<ObjectNode> result = new ArrayList<>();
        for (String[] a : ADDRESSES) {
            String text = String.join(" ", a).toLowerCase(Locale.ROOT);
            // Matches any substring of a row's joined fields, place id and coordinates included,
            // so "10001" or "40.75" finds a row; Google's Autocomplete predicts from its whole
            // place database instead.
            if (!needle.isEmpty() && text.contains(needle)) {
                result.add(place(a));
            }
        }
        return result;
    }

    static ObjectNode autocomplete(String input) {
        List<ObjectNode> found = search(input);
        return Store.obj("status", found.isEmpty() ? "ZERO_RESULTS" : "OK", "predictions", found);
    }

    static ObjectNode details(String placeId) {
        for (String[] a : ADDRESSES) {
            if (a[0].equals(placeId)) {
                ObjectNode result = place(a);
                result.set("address_components", Store.node(List.of(
                        Store.obj("long_name", a[2], "short_name", a[2], "types", List.of("locality")),
                        Store.obj("long_name", a[3], "short_name", a[3], "types", List.of("administrative_area_level_1")),
                        Store.obj("long_name", a[4], "short_name", a[4], "types", List.of("postal_code")))));
                result.set("geometry", Store.obj("location", Store.obj("lat", result.get("lat"), "lng", result.get("lng"))));
                result.put("formatted_address", result.get("description").asText());
                return Store.obj("status", "OK", "result", result);
            }
        }
        return Store.obj("status", "NOT_FOUND");
    }

    /** Time zone of the nearest listed address by longitude band. */
    static ObjectNode timeZone(String location) {
        double lng = -74;
        try {
            lng = Double.parseDouble(location.split(",")[1].trim());
        } catch (RuntimeException ignored) {
            // no usable location: keep the east coast
        }
        // The zone comes from longitude alone (-87.6 gives Chicago, -118.2 gives Los Angeles), and
        // an unreadable location keeps New York, where Google's Time Zone API would answer
        // INVALID_REQUEST.
        String zone = lng < -100 ? "America/Los_Angeles" : lng < -85 ? "America/Chicago" : "America/New_York";
        // timeZoneName repeats the zone id, unlike Google, which gives a long name such as
        // "Eastern Standard Time" and also returns rawOffset and dstOffset.
        return Store.obj("status", "OK", "timeZoneId", zone, "timeZoneName", zone);
    }

    /** The address shape the app's Address / SalonAddress / ShippingAddress readers use. */
    static ObjectNode address(long id, String street, String suite, String city, String state, String zip,
            boolean onLocation, String timezone) {
        ObjectNode node = Store.obj("id", id, "addressID", id, "street", street, "streetAdress", street, "streetAddress", street,
                "address", street, "suite", suite, "city", city, "state", state, "zip", zip,
                "country", "US", "countryName", "United States", "onLocation", onLocation, "timezone", timezone);
        ObjectNode place = byZip(zip);
        if (place != null) {
            node.put("lat", place.get("lat").asDouble()).put("lng", place.get("lng").asDouble());
        }
        return node;
    }

    static ObjectNode educationAddress(ObjectNode place) {
        return Store.obj("address", place.get("street"), "city", place.get("city"), "state", place.get("state"),
                "zip", place.get("zip"), "suite", "", "lat", place.get("lat"), "lon", place.get("lng"),
                "timezone", "America/New_York");
    }
}
