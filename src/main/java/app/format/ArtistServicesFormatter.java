/*
 * Lists an artist's service parent names in order of first appearance, each parent once, joined by
 * commas. The names come from the injected ID-to-name resolver, and the artist and its service
 * list must be non-null.
 */
package app.format;

import app.spannable.Converter;

import androidx.collection.LongSparseArray;

import com.daltavik.core.entities.artist.Artist;
import com.daltavik.core.entities.service.Service;

import java.util.HashSet;
import java.util.List;

public class ArtistServicesFormatter implements Converter<Artist, String> {

  public LongSparseArray<String> resolver;

  public ArtistServicesFormatter(LongSparseArray<String> serviceNameResolver) {
    resolver = serviceNameResolver;
  }

  @Override public String convert(Artist artist) {

    List<Service> services = artist.getArtistServices();
    StringBuilder output = new StringBuilder();
    HashSet<Long> added = new HashSet<>();

    for (int i = 0; i < services.size(); i++) {

      Service service = services.get(i);
      // Example: parent IDs 3, 5, 3 append names only for 3 and 5, giving "A, B" when the resolver
      // maps 3 to A and 5 to B.
      if (!added.contains(service.getServiceParentID())) {
        if (!added.isEmpty()) {
          output.append(", ");
        }
        String serviceName = resolver.get(service.getServiceParentID());
        output.append(serviceName);
        added.add(service.getServiceParentID());
      }
    }

    return output.toString();
  }
}
