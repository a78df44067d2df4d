/*
 * Builds the rows of a paged gallery list and turns like and unlike actions into boolean results.
 * getGalleryPage zips one gallery search with the service catalogue, the favourite styles and the
 * artist list from favoritesRepository. mapGalleryItems then flattens the response into typed
 * ListItem rows, marking a photo or artist as liked by matching its id against those lists.
 * artistIndexer and addressFormatter are built once in the constructor, while artistMapper is
 * rebuilt on every mapping call. isLastPage lets the caller stop paging based on the size of a
 * page.
 */
package app.account.repository;

import android.text.TextUtils;

import app.gallery.adapter.GalleryAdapter;
import com.daltavik.core.data.network.responses.GalleryResponse;
import com.daltavik.core.entities.FavoriteStyle;
import com.daltavik.core.entities.GallerySearchFilter;
import com.daltavik.core.entities.artist.Artist;
import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.entities.gallery.ArtistGroupedBySalonItem;
import com.daltavik.core.entities.gallery.GalleryByArtistGroupedBySalonItem;
import com.daltavik.core.entities.gallery.GalleryItem;
import com.daltavik.core.entities.gallery.GalleryItemMarker;
import com.daltavik.core.utils.UrlUtils;

import app.ui.mapper.ServiceNameMapper;
import app.data.repository.SearchRepository;
import app.data.repository.ServiceRepository2;
import app.format.AddressFormatter;
import app.format.ArtistServicesFormatter;
import app.ui.model.booking.ChargeSettings;
import app.ui.model.booking.ListItem;
import app.ui.model.booking.LocationInfo;
import app.ui.model.booking.PhoneEntry;
import app.ui.model.booking.ReceiptInfo;

import androidx.collection.LongSparseArray;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GalleryPresenter implements GalleryRepository {

    /**
     * Source of the favourite styles, the artist list and the hasFavorites flag used on every row,
     * and target of every like and unlike call.
     */
    public ServiceRepository2 favoritesRepository;
    public ServiceNameMapper artistIndexer;
    public SearchRepository galleryRepository;
    /**
     * Reassigned on every mapGalleryItems call from that call's service list; only the artist-card
     * layout reads it.
     */
    public ArtistServicesFormatter artistMapper;
    /**
     * Scheduler on which getGalleryPage subscribes to its four sources.
     */
    public Scheduler scheduler;
    public AddressFormatter addressFormatter;

    /**
     * artistMapper is not set here, so it stays null until the first mapGalleryItems call.
     */
    public GalleryPresenter(SearchRepository galleryRepository, ServiceRepository2 favoritesRepository, Scheduler scheduler) {
        this.galleryRepository = galleryRepository;
        this.favoritesRepository = favoritesRepository;
        this.scheduler = scheduler;
        artistIndexer = new ServiceNameMapper();
        addressFormatter = new AddressFormatter();
    }

    @Override
    public Observable<Boolean> unlikeGalleryItem(long galleryItemId) {
        // Maps each repository emission to whether it is non-null; the other like and unlike
        // methods use the same mapping.
        return favoritesRepository.removeFavoriteStyle(galleryItemId)
                .map(result -> result != null);
    }

    @Override
    public Observable<Boolean> unlikeArtist(long artistId) {
        return favoritesRepository.removeFavoriteArtist(artistId)
                .map(result -> result != null);
    }

    @Override
    public Observable<Boolean> likeGalleryItem(long galleryItemId) {
        return favoritesRepository.addFavoriteStyle(galleryItemId)
                .map(result -> result != null);
    }

    @Override
    public Observable<List<ListItem>> getGalleryPage(GallerySearchFilter filter) {
        // zip pairs the nth emission of each of the four sources and passes them to
        // mapGalleryItems. A source that completes without emitting therefore yields no page, and
        // an error from any source ends the stream. subscribeOn runs the subscription to all four
        // on the given scheduler.
        return Observable.zip(
                galleryRepository.searchGallery(filter),
                galleryRepository.getPureServices(),
                favoritesRepository.getFavoriteStyles(),
                favoritesRepository.getAllArtists(),
                this::mapGalleryItems
        ).subscribeOn(scheduler);
    }

    @Override
    public Observable<Boolean> likeArtist(long id) {
        return favoritesRepository.addFavoriteArtist(id)
                .map(result -> result != null);
    }

    /**
     * The ordinal of the response type picks the layout, and an ordinal other than 0, 1 or 2
     * returns an empty list. The raw services list is first turned into a long-keyed map of
     * strings for the artist services formatter.
     */
    public List<ListItem> mapGalleryItems(GalleryResponse result, List services, List<FavoriteStyle> favoriteStyles, List<SalonArtist> galleryItemArtists) throws Exception {
        LongSparseArray<String> indexer = artistIndexer.toServiceNameMap(services);
        artistMapper = new ArtistServicesFormatter(indexer);
        List<ListItem> galleryItems = new ArrayList<>();
        switch (result.getType().ordinal()) {
            // Flat photo grid: every item must be a GalleryItem, otherwise the cast throws
            // ClassCastException; each item becomes one TYPE_PHOTO row.
            case 0:
                List<GalleryItemMarker> galleryItemList = result.getItems();
                galleryItems = new ArrayList<>();
                for (GalleryItemMarker item : galleryItemList) {
                    ReceiptInfo details = new ReceiptInfo();
                    details.id = ((GalleryItem) item).getGalleryItemID();
                    details.serviceName = ((GalleryItem) item).getGalleryItemServiceName();
                    details.artistName = ((GalleryItem) item).getGalleryItemArtistName();
                    details.imageUrl = UrlUtils.buildMediumImageUrl(((GalleryItem) item).getGalleryItemImageURL());
                    // hasBeforeImage is true only when the before-image URL is neither null nor
                    // empty.
                    details.hasBeforeImage = !TextUtils.isEmpty(((GalleryItem) item).getGalleryItemImageBeforeURL());
                    boolean isLiked = false;
                    // Linear scan of the favourites for a matching id, so n items against m
                    // favourites cost up to n times m comparisons. For example, item 7 against
                    // favourites [3, 7] stops at the second entry with liked true.
                    for (FavoriteStyle favoriteStyle : favoriteStyles) {
                        if (((GalleryItem) item).getGalleryItemID() == favoriteStyle.getId()) {
                            isLiked = true;
                            break;
                        }
                    }
                    details.liked = isLiked;
                    // hasFavorites is read again for every row rather than once per page.
                    details.hasFavorites = favoritesRepository.hasFavorites();
                    galleryItems.add(new ListItem(GalleryAdapter.TYPE_PHOTO, details));
                }
                break;

            // Items must be GalleryByArtistGroupedBySalonItem. Each artist group that has photos
            // yields one TYPE_ARTIST_SECTION header, followed by one TYPE_DOUBLE_PHOTO row per
            // photo.
            case 1:
                galleryItemList = result.getItems();
                galleryItems = new ArrayList<>();
                for (GalleryItemMarker item : galleryItemList) {
                    for (GalleryByArtistGroupedBySalonItem.GalleryGroupedByArtist galleryGroupedByArtist : ((GalleryByArtistGroupedBySalonItem) item).getArtists()) {
                        // Groups with a null or empty photo list are skipped entirely, so an
                        // artist without photos gets no header.
                        if (galleryGroupedByArtist.getGalleryItems() == null || galleryGroupedByArtist.getGalleryItems().isEmpty())
                            continue;
                        long stylistId = galleryGroupedByArtist.getArtist().getArtistID();
                        long salonId = ((GalleryByArtistGroupedBySalonItem) item).getSalon().getSalonID();
                        // First and last name are joined by one space; a null part is formatted as
                        // the text null.
                        String stylistName = String.format(Locale.getDefault(), "%s %s", galleryGroupedByArtist.getArtist().getArtistFirstName(), galleryGroupedByArtist.getArtist().getArtistLastName());
                        // Only the salon's first address is shown; an empty address list makes
                        // get(0) throw IndexOutOfBoundsException.
                        String address = addressFormatter.format(((GalleryByArtistGroupedBySalonItem) item).getSalon().getAddresses().get(0));
                        String salonName = ((GalleryByArtistGroupedBySalonItem) item).getSalon().getSalonName();
                        LocationInfo details = new LocationInfo(stylistId, salonId, stylistName, salonName, address);
                        galleryItems.add(new ListItem(GalleryAdapter.TYPE_ARTIST_SECTION, details));
                        for (GalleryItem galleryItem : galleryGroupedByArtist.getGalleryItems()) {
                            ReceiptInfo receiptInfo = new ReceiptInfo();
                            receiptInfo.id = galleryItem.getGalleryItemID();
                            receiptInfo.serviceName = galleryItem.getGalleryItemServiceName();
                            receiptInfo.artistName = galleryItem.getGalleryItemArtistName();
                            receiptInfo.imageUrl = UrlUtils.buildMediumImageUrl(galleryItem.getGalleryItemImageURL());
                            boolean isLiked = false;
                            for (FavoriteStyle favoriteStyle : favoriteStyles) {
                                if (galleryItem.getGalleryItemID() == favoriteStyle.getId()) {
                                    isLiked = true;
                                    break;
                                }
                            }
                            receiptInfo.liked = isLiked;
                            receiptInfo.hasFavorites = favoritesRepository.hasFavorites();
                            galleryItems.add(new ListItem(GalleryAdapter.TYPE_DOUBLE_PHOTO, receiptInfo));
                        }
                    }
                }
                break;

            // Items must be ArtistGroupedBySalonItem. Each salon yields one TYPE_SECTION header,
            // even with no artists, then one TYPE_CARD row per artist.
            case 2:
                galleryItemList = result.getItems();
                galleryItems = new ArrayList<>();
                for (GalleryItemMarker item : galleryItemList) {
                    long salonId = ((ArtistGroupedBySalonItem) item).getSalon().getSalonID();
                    String salonName = ((ArtistGroupedBySalonItem) item).getSalon().getSalonName();
                    // As in the photo-section layout, the salon needs at least one address.
                    String address = addressFormatter.format(((ArtistGroupedBySalonItem) item).getSalon().getAddresses().get(0));
                    PhoneEntry phone = new PhoneEntry(salonId, salonName, address);
                    galleryItems.add(new ListItem(GalleryAdapter.TYPE_SECTION, phone));
                    for (Artist artist : ((ArtistGroupedBySalonItem) item).getArtists()) {
                        ChargeSettings details = new ChargeSettings();
                        details.id = artist.getArtistID();
                        details.name = String.format(Locale.getDefault(), "%s %s", artist.getArtistFirstName(), artist.getArtistLastName());
                        // The artist image must be non-null because its URL is read directly;
                        // cards use the large image size while photos use the medium one.
                        details.imageUrl = UrlUtils.buildLargeImageUrl(artist.getImage().getUrl());
                        // Uses the formatter built at the top of this call from this call's
                        // services.
                        details.services = artistMapper.format(artist);
                        boolean isLiked = false;
                        // Liked is decided by matching the artist id against the artist list
                        // fetched from favoritesRepository.
                        for (SalonArtist salonArtist : galleryItemArtists) {
                            if (artist.getArtistID() == salonArtist.getId()) {
                                isLiked = true;
                                break;
                            }
                        }
                        details.liked = isLiked;
                        details.hasFavorites = favoritesRepository.hasFavorites();
                        galleryItems.add(new ListItem(GalleryAdapter.TYPE_CARD, details));
                    }
                }
                break;
        }
        return galleryItems;
    }

    @Override
    public boolean isLastPage(int itemCount) {
        // A full page holds 20 items, so a shorter page counts as the last one: 19 returns true,
        // 20 returns false, and an empty page returns true.
        return itemCount < 20;
    }
}
