/*
 * Flattens a GallerySearchFilter into string request parameters. Count, offset, from and to are
 * always present. Category, cityZip, coordinates, salonArtist and date are added only when their
 * source value is non-null, and services only when the list is also non-empty.
 */
package app.format;

import android.location.Location;
import android.text.TextUtils;

import app.spannable.Converter;

import com.daltavik.core.entities.GallerySearchFilter;
import com.daltavik.core.entities.service.Service;
import com.daltavik.core.entities.service.ServiceCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GallerySearchFilterMapper implements Converter<GallerySearchFilter, Map<String, String>> {

    @Override
    public Map<String, String> convert(GallerySearchFilter input) {
        Map<String, String> serviceMap = new HashMap<>();
        serviceMap.put("count", String.valueOf(input.getCount()));
        serviceMap.put("offset", String.valueOf(input.getOffset()));
        // from and to are the filter's timestamps passed through String.valueOf with no unit
        // change, unlike date below.
        serviceMap.put("from", String.valueOf(input.getFromTimestamp()));
        serviceMap.put("to", String.valueOf(input.getTillTimestamp()));

        ServiceCategory category = input.getCategory();
        if (category != null) {
            serviceMap.put("categoryID", String.valueOf(category.getCategoryID()));
        }

        List<Service> services = input.getServices();
        if (services != null && !services.isEmpty()) {
            List<String> serviceStringIds = new ArrayList<>(services.size());
            for (Service service : services) {
                serviceStringIds.add(String.valueOf(service.getServiceID()));
            }

            // The IDs are joined with bare commas, so services 4 and 9 give "4,9".
            serviceMap.put("serviceList", TextUtils.join(",", serviceStringIds));
        }

        if(input.getWhere()!=null){
            // Only null is checked, so an empty where still adds an empty cityZip.
            serviceMap.put("cityZip", input.getWhere());
        }

        Location location = input.getLocation();
        if (location != null) {
            serviceMap.put("latitude", String.valueOf(location.getLatitude()));
            serviceMap.put("longitude", String.valueOf(location.getLongitude()));
        }

        if (input.getWho() != null) {
            serviceMap.put("salonArtist", input.getWho());
        }

        if(input.getDate()!=null){
            // The date's millisecond time is truncated to whole seconds, so 1500 ms becomes "1".
            serviceMap.put("date", String.valueOf(TimeUnit.MILLISECONDS.toSeconds(input.getDate().getTime())));
        }

        return serviceMap;
    }
}
