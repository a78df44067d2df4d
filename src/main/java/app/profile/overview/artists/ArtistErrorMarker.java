/*
 * RxJava function that carries an artist list into a map step. When profile completion arrives, it
 * flags the artists that have completion errors in place and returns that same list instance.
 */
package app.profile.overview.artists;

import com.daltavik.core.entities.ProfileCompletion;

import io.reactivex.functions.Function;

import java.util.List;

public final class ArtistErrorMarker implements Function<ProfileCompletion, List<app.booking.model.ArtistItem>> {

    public final List items;

    public ArtistErrorMarker(List items) {
        this.items = items;
    }

    @Override
    public final List<app.booking.model.ArtistItem> apply(ProfileCompletion completion) throws Exception {
        List items = this.items;
        ArtistsProviderImpl.markArtistErrors(items, completion);
        return items;
    }
}
