package app.format;

import com.daltavik.core.entities.artist.SalonArtist;

import java.util.List;

/**
 * Joins the artists' ids into the comma-separated value of the artist services query, e.g.
 * artists 7 and 9 give "7,9". An empty list gives "".
 */
public class IdMapper {

    public String toIds(List<SalonArtist> artists) {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < artists.size(); i++) {
            if (i != 0) {
                ids.append(',');
            }
            ids.append(artists.get(i).getId());
        }
        return ids.toString();
    }

    public String map(List<SalonArtist> artists) {
        return toIds(artists);
    }
}
