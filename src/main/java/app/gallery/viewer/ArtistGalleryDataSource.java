/*
 * Turns gallery search results grouped by salon into a flat list of artist entries for the photo
 * viewer, and marks each artist found among the user's saved artists. Each load method rewrites
 * count and offset on the shared search filter held by filterHolder. fetchItems then zips the
 * search response, the full service list and the saved artists, and mapToViewerItems walks every
 * salon group and every artist in it to build one ArtistViewerItem per artist. Adding and removing
 * favorites go straight to the saved-artists repository. ArtistViewerItem is Parcelable, so its
 * write order and read order must stay in step.
 */
package app.gallery.viewer;

import android.os.Parcel;

import com.daltavik.core.data.network.responses.GalleryResponse;
import com.daltavik.core.entities.GallerySearchFilter;
import com.daltavik.core.entities.Salon;
import com.daltavik.core.entities.address.Address;
import com.daltavik.core.entities.artist.Artist;
import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.entities.gallery.ArtistGroupedBySalonItem;
import com.daltavik.core.entities.gallery.GalleryItemMarker;
import com.daltavik.core.entities.gallery.PhotoViewerItem;
import com.daltavik.core.utils.UrlUtils;

import app.ui.mapper.ServiceNameMapper;
import app.data.repository.SearchRepository;
import app.data.repository.ServiceRepository2;
import app.format.ArtistServicesFormatter;
import app.format.BoldTextFormatter;
import app.gallery.presenter2.PhotoViewerFilterState;

import androidx.collection.LongSparseArray;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

public class ArtistGalleryDataSource implements GalleryPageSource {
    public SearchRepository gallerySearchService;

    public ServiceRepository2 favoriteService;

    public PhotoViewerFilterState filterHolder;

    public BoldTextFormatter nameFormatter;

    /**
     * The constructor leaves this unset. mapToViewerItems replaces it on every response with a
     * formatter built from that response's service names, so it only holds a value after the first
     * result has been mapped.
     */
    public ArtistServicesFormatter artistKeys;

    public ServiceNameMapper idListMapper;

    /**
     * Used only through subscribeOn in fetchItems. It sets the thread on which the three source
     * observables are subscribed, not the thread on which results are delivered.
     */
    public Scheduler uiScheduler;

    public ArtistGalleryDataSource(
            SearchRepository searchService,
            ServiceRepository2 savedItemsService,
            PhotoViewerFilterState requestHolder,
            Scheduler mainScheduler
    ) {
        this.gallerySearchService = searchService;
        this.favoriteService = savedItemsService;
        this.filterHolder = requestHolder;
        this.uiScheduler = mainScheduler;
        // Both helpers are created here rather than passed in. artistKeys is built later, in
        // mapToViewerItems, because it needs each response's service names.
        this.nameFormatter = new BoldTextFormatter();
        this.idListMapper = new ServiceNameMapper();
    }

    @Override
    public Observable<List<PhotoViewerItem>> loadFirstPage() {
        // This is the same filter object that filterHolder holds, so the values set here stay on
        // it for later calls. With a stored offset of 40, the request becomes count 60 at offset
        // 0, which reloads the first three pages in one request.
        GallerySearchFilter filter = filterHolder.searchFilter;
        // pages hold 20 items
        filter.setCount(filter.getOffset() + 20);
        filter.setOffset(0);

        return fetchItems(filter);
    }

    @Override
    public Observable<List<PhotoViewerItem>> loadNextPage(int pageNumber) {
        GallerySearchFilter filter = filterHolder.searchFilter;
        // The offset is pageNumber times 20, so page 0 starts at the first result and page 3 asks
        // for 20 results at offset 60.
        filter.setCount(20);
        filter.setOffset(pageNumber * 20);
        gallerySearchService.searchGallery(filterHolder.searchFilter);

        return fetchItems(filter);
    }

    @Override
    public boolean isLastPage(int itemCount) {
        // The value 20 must match the count set in both load methods: 13 ends paging, while
        // exactly 20 leaves another request to make. One salon group can expand into several
        // artist entries, so the entry count and the number of results requested can differ.
        return itemCount < 20;
    }

    @Override
    public Observable<Boolean> removeFavorite(long artistId) {
        // Emits true for a non-null repository response. Errors from the repository pass through
        // map unchanged.
        return favoriteService.removeFavoriteArtist(artistId)
                .map(response -> response != null);
    }

    @Override
    public Observable<Boolean> addFavorite(long artistId) {
        // The artist id passed here is the same value that mapToViewerItems stores as both itemId
        // and artistId.
        return favoriteService.addFavoriteArtist(artistId)
                .map(response -> response != null);
    }

    /**
     * zip waits for one value from each of the three sources and pairs them in order. An error
     * from any source, or from the mapping, ends the stream with that error, and if a source
     * completes with no value, nothing is emitted.
     */
    public final Observable<List<PhotoViewerItem>> fetchItems(GallerySearchFilter filter) {
        Observable<GalleryResponse> searchCall = gallerySearchService.searchGallery(filter);
        // The raw list is handed to idListMapper, which turns it into the id-to-name map that the
        // subtitle formatter reads.
        Observable<? extends List<?>> searchAllServices = gallerySearchService.getPureServices();
        Observable<List<SalonArtist>> savedItems = favoriteService.getAllArtists();

        return Observable
                .zip(
                        searchCall,
                        searchAllServices,
                        savedItems,
                        this::mapToViewerItems
                )
                .subscribeOn(uiScheduler);
    }

    /**
     * Precondition: every response item is an ArtistGroupedBySalonItem, or the cast below throws
     * and zip emits an error. The throws clause lets this method serve as zip's three-argument
     * combiner.
     */
    public List<PhotoViewerItem> mapToViewerItems(GalleryResponse response,
                                                  List allServices,
                                                  List<SalonArtist> favoriteArtists)
            throws Exception {
        // The subtitle formatter must be replaced before any artist is converted; otherwise
        // subtitles would use service names from an earlier response.
        LongSparseArray<String> allServices2 = idListMapper.toServiceNameMap(allServices);
        artistKeys = new ArtistServicesFormatter(allServices2);

        List<GalleryItemMarker> itemMarkers = response.getItems();
        List<PhotoViewerItem> viewerItems = new ArrayList<>();

        // The output has one entry per artist, not per group. Two groups holding three and two
        // artists give five entries, kept in group order.
        for (GalleryItemMarker item : itemMarkers) {
            ArtistGroupedBySalonItem artistItem = ((ArtistGroupedBySalonItem) item);
            List<Artist> artistsInSalon = artistItem.getArtists();
            for (Artist artist : artistsInSalon) {
                long itemId = artist.getArtistID();
                // Every artist must have an image. Its path is expanded to the large-image URL.
                String imageUrl = UrlUtils.buildLargeImageUrl(artist.getImage().getUrl());
                // String.format joins first and last name with one space, and writes a null part
                // as the text null. The result is then passed through the bold formatter.
                CharSequence title = nameFormatter.convert(
                        String.format("%s %s", artist.getArtistFirstName(), artist.getArtistLastName())
                );
                CharSequence subtitle = artistKeys.convert(artist);

                // A linear scan of the saved artists for this artist id, so the work grows with
                // artists times saved entries. The first match ends the scan.
                boolean isFavorite = false;
                for (SalonArtist artist2 : favoriteArtists) {
                    if (itemId == artist2.getId()) {
                        isFavorite = true;
                        break;
                    }
                }

                // itemId and artistId both carry the artist id. The hasFavorite argument comes
                // from the repository-wide hasFavorites() call, made once per artist, not from
                // this artist's saved state.
                ArtistViewerItem viewerItem = new ArtistViewerItem(
                        itemId,
                        /*salon ID*/artist.getSalonID(),
                        /*artist ID*/artist.getArtistID(),
                        artist.getSalonName(),
                        imageUrl,
                        /*hasFavorite*/favoriteService.hasFavorites(),
                        isFavorite,
                        title,
                        subtitle,
                        getSharingBundle(artist, artistItem.getSalon())
                );
                viewerItems.add(viewerItem);
            }
        }

        return viewerItems;
    }

    /**
     * Uses the salon's first address when there is one. With a null or empty address list, city,
     * state and zip become empty strings. The salon itself must be non-null.
     */
    private PhotoViewerItem.SharingBundle getSharingBundle(Artist artist, Salon salon) {
        Address mainAddress = null;
        if (salon.getAddresses() != null && !salon.getAddresses().isEmpty()) {
            mainAddress = salon.getAddresses().get(0);
        }

        String author = String.format("%s %s", artist.getArtistFirstName(), artist.getArtistLastName());
        String serviceNames = ""; // No service here
        String salonName = salon.getSalonName();
        String city = mainAddress == null? "" : mainAddress.getCity();
        String state = mainAddress == null? "" : mainAddress.getState();
        String zip = mainAddress == null? "" : mainAddress.getZip();

        return new PhotoViewerItem.SharingBundle(author, serviceNames, salonName, city, state, zip);
    }

    /**
     * Parcelable viewer entry for one artist. The constructor takes no service, category, price or
     * image ids, so those getters return -1, the before image is null, and isArtistItem returns
     * true.
     */
    public static class ArtistViewerItem implements PhotoViewerItem {
        public long itemId;
        public long artistId;
        public long salonId;
        public String imageUrl;
        /**
         * Holds the repository-wide hasFavorites value from build time. setFavorite never changes
         * it.
         */
        public boolean initiallyFavorite;
        public String salonName;
        /**
         * The current saved state. It starts from the match against saved artists and changes only
         * through setFavorite.
         */
        public boolean favorite;
        public CharSequence title;
        public CharSequence subtitle;
        public PhotoViewerItem.SharingBundle sharingBundle;

        public ArtistViewerItem(
                long itemId,
                long salonId,
                long artistId,
                String salonName,
                String imageUrl,
                boolean hasFavorite,
                boolean isFavorite,
                CharSequence title,
                CharSequence subtitle,
                PhotoViewerItem.SharingBundle sharingBundle
        ) {
            this.itemId = itemId;
            this.salonId = salonId;
            this.artistId = artistId;
            this.salonName = salonName;
            this.imageUrl = imageUrl;
            this.initiallyFavorite = hasFavorite;
            this.favorite = isFavorite;
            this.title = title;
            this.subtitle = subtitle;
            this.sharingBundle = sharingBundle;
        }

        @Override
        public long getItemId() {
            return itemId;
        }

        @Override
        public long getSalonId() {
            return salonId;
        }

        @Override
        public long getArtistId() {
            return artistId;
        }

        @Override
        public String getSalonName() {
            return salonName;
        }

        @Override
        public String getImageUrl() {
            return imageUrl;
        }

        @Override
        public String getImageBeforeUrl() {
            return null;
        }

        @Override
        public boolean isArtistAvailable() {
            return true;
        }

        @Override
        public boolean hasPriceLevel() {
            return false;
        }

        @Override
        public int getPriceLevel() {
            return -1;
        }

        @Override
        public boolean hasFavorite() {
            return this.initiallyFavorite;
        }

        @Override
        public boolean isFavorite() {
            return this.favorite;
        }

        @Override
        public void setFavorite(boolean saved) {
            this.favorite = saved;
        }

        @Override
        public boolean isArtistItem() {
            return true;
        }

        @Override
        public long getServiceId() {
            return -1L;
        }

        @Override
        public long getCategoryId() {
            return -1L;
        }

        @Override
        public CharSequence getTitle() {
            return title;
        }

        @Override
        public CharSequence getSubTitle() {
            return subtitle;
        }

        @Override
        public SharingBundle getSharingBundle() {
            return sharingBundle;
        }

        @Override
        public long getAfterImageId() {
            return -1L;
        }

        @Override
        public long getBeforeId() {
            return -1L;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order must match the Parcel constructor below field by field. Title and subtitle
            // must be non-null, and toString drops the bold styling, so a restored item shows
            // plain text.
            dest.writeLong(this.itemId);
            dest.writeLong(this.salonId);
            dest.writeLong(this.artistId);
            dest.writeString(this.salonName);
            dest.writeString(this.imageUrl);
            dest.writeByte((byte) (this.initiallyFavorite ? 1 : 0));
            dest.writeByte((byte) (this.favorite ? 1 : 0));
            dest.writeString(this.title.toString());
            dest.writeString(this.subtitle.toString());
            dest.writeParcelable(this.sharingBundle, flags);
        }

        /**
         * Reads in exactly the order writeToParcel wrote. Title and subtitle come back as plain
         * String values.
         */
        public ArtistViewerItem(Parcel in) {
            this.itemId = in.readLong();
            this.salonId = in.readLong();
            this.artistId = in.readLong();
            this.salonName = in.readString();
            this.imageUrl = in.readString();
            this.initiallyFavorite = in.readByte() != 0;
            this.favorite = in.readByte() != 0;
            this.title = in.readString();
            this.subtitle = in.readString();
            this.sharingBundle = in.readParcelable(SharingBundle.class.getClassLoader());
        }

        /**
         * Parcelable looks up this field to rebuild entries and arrays of entries from a Parcel.
         */
        public static final Creator<ArtistViewerItem> CREATOR = new Creator<ArtistViewerItem>() {
            @Override
            public ArtistViewerItem createFromParcel(Parcel source) {
                return new ArtistViewerItem(source);
            }

            @Override
            public ArtistViewerItem[] newArray(int size) {
                return new ArtistViewerItem[size];
            }
        };
    }
}
