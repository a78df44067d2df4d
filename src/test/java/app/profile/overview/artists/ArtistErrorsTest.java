/*
 * Unit test, with no Android runner, of ArtistErrorMarker: given a ProfileCompletion whose
 * "artists" completion attributes list errors by artist id, the returned items mark exactly those
 * artists, with ids 1 and 3 flagged and 2 left clear.
 */
package app.profile.overview.artists;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.booking.model.ArtistItem;

import com.daltavik.core.entities.ProfileCompletion;
import com.daltavik.core.entities.profile.CompletionAttributes;
import com.daltavik.core.entities.profile.CompletionError;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

/** The salon's artist list flags each artist the profile completion reports an error for. */
public class ArtistErrorsTest {

    @Test
    public void everyArtistWithACompletionErrorIsFlagged() throws Exception {
        List<ArtistItem> artists = Arrays.asList(artist(1), artist(2), artist(3));
        CompletionAttributes tab = new CompletionAttributes();
        tab.errors = Arrays.asList(error(1), error(3));
        ProfileCompletion completion = new ProfileCompletion();
        // The marker finds the artist errors under the "artists" key.
        completion.completionAttributes = new HashMap<>(Collections.singletonMap("artists", tab));

        // Items come back in the order given, so index i is the artist with id i + 1.
        List<ArtistItem> marked = new ArtistErrorMarker(artists).apply(completion);

        assertTrue(marked.get(0).hasError);
        assertFalse(marked.get(1).hasError);
        assertTrue(marked.get(2).hasError);
    }

    /**
     * Only the id is set, which is all the marker matches on.
     */
    private static ArtistItem artist(long id) {
        ArtistItem item = new ArtistItem();
        item.id = id;
        return item;
    }

    private static CompletionError error(long id) {
        CompletionError error = new CompletionError();
        error.id = id;
        return error;
    }
}
