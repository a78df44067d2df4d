/*
 * Lists a salon artist's service parent names in first-seen order, each parent once, separated by
 * commas and resolved through the injected ID-to-name map.
 */
package app.format;

import app.spannable.Converter;

import androidx.collection.LongSparseArray;

import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.entities.service.PureService;

import java.util.HashSet;
import java.util.List;

public class SalonArtistServicesFormatter implements Converter<SalonArtist, String> {

  public LongSparseArray<String> resolver;

  public SalonArtistServicesFormatter(LongSparseArray<String> serviceNameResolver) {
    resolver = serviceNameResolver;
  }

  @Override public String convert(SalonArtist artist) {
    List<PureService> services = artist.getServices();
    StringBuilder output = new StringBuilder();
    HashSet<Long> added = new HashSet<>();

    for (int i = 0; i < services.size(); i++) {

      PureService service = services.get(i);
      // The cast makes the key a Long, matching the set's element type, so contains can find a
      // parent already added.
      if (!added.contains((long) service.getParentId())) {
        // A separator goes before every name except the first.
        if (!added.isEmpty()) {
          output.append(", ");
        }
        String serviceName = resolver.get(service.getParentId());
        output.append(serviceName);
        added.add((long) service.getParentId());
      }
    }

    return output.toString();
  }
}
