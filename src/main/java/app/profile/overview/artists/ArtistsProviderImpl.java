/*
 * Loads the salon's artists and maps them to items. For each mapped list it then fetches profile
 * completion and flags the artists that the "artists" tab reports with errors.
 */
package app.profile.overview.artists;

import com.daltavik.core.entities.ProfileCompletion;
import com.daltavik.core.entities.profile.CompletionAttributes;
import com.daltavik.core.entities.profile.CompletionError;

import app.mapper.SalonArtistMapper;
import app.data.repository.ArtistRepository;
import app.booking.model.ArtistItem;

import io.reactivex.Observable;

import java.util.List;

public class ArtistsProviderImpl implements ArtistsProvider {
    public ArtistRepository artistApi;
    public SalonArtistMapper artistMapper;

    public ArtistsProviderImpl(ArtistRepository api) {
        this.artistApi = api;
        artistMapper = new SalonArtistMapper();
    }

    @Override
    public Observable<List<ArtistItem>> loadArtists() {
        return artistApi
                .getSalonArtists()
                .map(input -> artistMapper.mapList(input))
                .flatMap(this::mapArtists);
    }

    public final Observable<List<ArtistItem>> mapArtists(List<ArtistItem> items) {
        return artistApi
                .getProfileCompletion()
                .map(new ArtistErrorMarker(items));
    }

    /**
     * This method only sets flags and never clears them, since |= keeps an earlier true. Example:
     * for items with ids 3 and 7 and one error with id 7, item 3 stays unchanged and item 7 gets
     * hasError. The list is modified in place and then returned.
     */
    public static List markArtistErrors(List items, ProfileCompletion completionData) throws Exception {
        CompletionAttributes attributes = completionData.getAttributesByTab("artists");
        List<CompletionError> errors = attributes.getErrors();
        for (CompletionError error : errors) {
            for (Object item : items) {
                ArtistItem artistItem = (ArtistItem) item;
                artistItem.hasError |= artistItem.id == error.getId();
            }
        }
        return items;
    }
}
