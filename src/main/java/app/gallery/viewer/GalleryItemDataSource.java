/*
 * Turns a page of flat gallery search results into viewer entries, one per gallery photo, and
 * marks those found among the user's saved styles. Both load methods rewrite count and offset on
 * the shared search filter, zip the search response with the saved styles, and pass them to
 * toViewerItems, which builds a GalleryViewerItem for every result in response order. Each entry
 * carries after and before image URLs, a price level parsed from text, and sharing details from
 * the photo's first address. Saved state is matched by comparing the gallery item id with each
 * saved style id, and adding or removing a favorite goes to the saved-styles repository.
 */
package app.gallery.viewer;

import android.os.Parcel;

import com.daltavik.core.data.network.responses.GalleryResponse;
import com.daltavik.core.entities.FavoriteStyle;
import com.daltavik.core.entities.GallerySearchFilter;
import com.daltavik.core.entities.address.Address;
import com.daltavik.core.entities.gallery.GalleryItem;
import com.daltavik.core.entities.gallery.GalleryItemMarker;
import com.daltavik.core.entities.gallery.PhotoViewerItem;
import com.daltavik.core.utils.UrlUtils;

import app.data.repository.SearchRepository;
import app.data.repository.ServiceRepository2;
import app.format.GalleryByArtistFormatter;
import app.gallery.presenter2.PhotoViewerFilterState;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

public class GalleryItemDataSource implements GalleryPageSource {
    public SearchRepository gallerySearchService;

    public ServiceRepository2 favoriteService;

    public PhotoViewerFilterState filterHolder;

    /**
     * Formats the artist name that becomes each entry's subtitle. It is passed in, not created
     * here.
     */
    public GalleryByArtistFormatter artistNameFormatter;

    public Scheduler uiScheduler;

    public GalleryItemDataSource(
            SearchRepository gallerySearchService,
            ServiceRepository2 favoriteService,
            PhotoViewerFilterState filterHolder,
            GalleryByArtistFormatter artistNameFormatter,
            Scheduler uiScheduler
    ) {
        this.gallerySearchService = gallerySearchService;
        this.favoriteService = favoriteService;
        this.filterHolder = filterHolder;
        this.artistNameFormatter = artistNameFormatter;
        this.uiScheduler = uiScheduler;
    }

    @Override
    public Observable<List<PhotoViewerItem>> loadFirstPage() {
        // This is the same object as filterHolder.searchFilter and is changed in place. With a
        // stored offset of 20, the request becomes count 40 at offset 0, which reloads the first
        // two pages together.
        GallerySearchFilter filter = filterHolder.searchFilter;
        // pages hold 20 items
        filter.setCount(filter.getOffset() + 20);
        filter.setOffset(0);

        // zip waits for one value from each source. An error from either source, or from
        // toViewerItems, ends the stream with that error.
        Observable<GalleryResponse> gallerySource = gallerySearchService
                .searchGallery(filter);

        Observable<List<FavoriteStyle>> favoritesSource = favoriteService
                .getFavoriteStyles();

        // subscribeOn sets where both sources are subscribed. The combiner runs on whichever
        // thread delivers the second value of a pair.
        return Observable
                .zip(
                        gallerySource,
                        favoritesSource,
                        (galleryResponse, favoriteStyles) ->
                                toViewerItems(galleryResponse.getItems(), favoriteStyles)
                )
                .subscribeOn(uiScheduler);
    }

    @Override
    public Observable<List<PhotoViewerItem>> loadNextPage(int pageNumber) {
        GallerySearchFilter filter = filterHolder.searchFilter;
        // The offset is pageNumber times 20, so page 0 starts at the first result and page 2 asks
        // for 20 results at offset 40.
        filter.setCount(20);
        filter.setOffset(pageNumber * 20);

        Observable<GalleryResponse> gallerySource = gallerySearchService
                .searchGallery(filter);

        Observable<List<FavoriteStyle>> favoritesSource = favoriteService
                .getFavoriteStyles();

        // This is the same pairing as in loadFirstPage, and only the filter values differ. A
        // change to the mapping must be made in both methods.
        return Observable
                .zip(
                        gallerySource,
                        favoritesSource,
                        (galleryResponse, favoriteStyles) -> toViewerItems(galleryResponse.getItems(), favoriteStyles)
                )
                .subscribeOn(uiScheduler);
    }

    @Override
    public boolean isLastPage(int itemCount) {
        // The value 20 must match the count set in both load methods. Each result becomes exactly
        // one entry, so 20 entries means another page may exist, and 19 or fewer ends paging.
        return itemCount < 20;
    }

    @Override
    public Observable<Boolean> removeFavorite(long styleId) {
        // The id is compared with gallery item ids in toViewerItems, so callers pass the entry's
        // item id. A non-null response maps to true.
        return favoriteService.removeFavoriteStyle(styleId)
                .map(response -> response != null);
    }

    @Override
    public Observable<Boolean> addFavorite(long styleId) {
        return favoriteService.addFavoriteStyle(styleId)
                .map(response -> response != null);
    }

    /**
     * Precondition: every element is a GalleryItem, or the cast throws. An empty list gives an
     * empty result.
     */
    public final List<PhotoViewerItem> toViewerItems(
            List<GalleryItemMarker> responseItems,
            List<FavoriteStyle> favoriteStyles
    ) {
        List<PhotoViewerItem> viewerItems = new ArrayList<>();

        for (GalleryItemMarker item : responseItems) {
            GalleryItem galleryItem = (GalleryItem) item;

            // Both the after and the before image paths are expanded to large-image URLs.
            String afterImageUrl = UrlUtils.buildLargeImageUrl(
                    galleryItem.getGalleryItemImageURL());
            String beforeImageUrl = UrlUtils.buildLargeImageUrl(
                    galleryItem.getGalleryItemImageBeforeURL());
            String serviceName = galleryItem.getGalleryItemServiceName();
            // The title is the raw service name and the subtitle is the formatted artist name.
            CharSequence artistName = artistNameFormatter.convert(galleryItem.getGalleryItemArtistName());

            boolean isFavorite = false;
            // A linear scan of the saved styles for this gallery item id; the first match ends it.
            for (FavoriteStyle style : favoriteStyles) {
                if (galleryItem.getGalleryItemID() == style.getId()) {
                    isFavorite = true;
                    break;
                }
            }

            // The price level arrives as text. A null or non-numeric value makes parseInt throw
            // NumberFormatException, which the zip turns into an error for the whole page.
            // hasFavorites() is queried once for every item.
            GalleryViewerItem newViewerItem = new GalleryViewerItem(
                    /*gallery id*/  galleryItem.getGalleryItemID(),
                    /*salon id*/    galleryItem.getGalleryItemSalonID(),
                    /*artist id*/   galleryItem.getGalleryItemArtistID(),
                    /*service id*/  galleryItem.getGalleryItemServiceID(),
                    /*after id*/    galleryItem.getImageId(),
                    /*salon name*/  galleryItem.getGalleryItemSalonName(),
                    /*image url*/   afterImageUrl,
                    /*before img*/  beforeImageUrl,
                    /*price lvl*/   Integer.parseInt(galleryItem.getGalleryItemServicePriceLevel()),
                    /*hasFavorite*/ favoriteService.hasFavorites(),
                    /*isFavorite*/  isFavorite,
                    /*title*/       serviceName,
                    /*subtitle*/    artistName,
                    /*sharing*/     getSharingPayload(galleryItem)
            );
            viewerItems.add(newViewerItem);
        }

        return viewerItems;
    }

    /**
     * Takes the first address when there is one, and otherwise uses empty city, state and zip. The
     * author is the raw artist name, without the subtitle formatting.
     */
    private PhotoViewerItem.SharingBundle getSharingPayload(GalleryItem galleryItem) {
        Address mainAddress = null;
        if (galleryItem.getAddresses() != null && !galleryItem.getAddresses().isEmpty()) {
            mainAddress = galleryItem.getAddresses().get(0);
        }

        String author = galleryItem.getGalleryItemArtistName();
        String serviceNames = galleryItem.getGalleryItemServiceName();
        String salonName = galleryItem.getGalleryItemSalonName();
        String city = mainAddress == null? "" : mainAddress.getCity();
        String state = mainAddress == null? "" : mainAddress.getState();
        String zip = mainAddress == null? "" : mainAddress.getZip();

        return new PhotoViewerItem.SharingBundle(author, serviceNames, salonName, city, state, zip);
    }


    /**
     * Parcelable entry for one gallery photo. Unlike the artist entry, it reports a price level, a
     * service id and an after-image id, and isArtistItem returns false. Category and before id
     * stay at -1.
     */
    public static class GalleryViewerItem implements PhotoViewerItem {
        public long itemId;
        public long artistId;
        public long salonId;
        public long serviceId;
        /**
         * Filled from getImageId of the gallery item and returned by getAfterImageId.
         */
        public long afterImageId;
        public String salonName;
        public String imageUrl;
        public String imageBeforeUrl;
        /**
         * Parsed from text when the entry is built. hasPriceLevel returns true for every entry of
         * this class.
         */
        public int priceLevel;
        /**
         * Copied from favoriteService.hasFavorites() at build time. setFavorite changes only
         * favorite, so this keeps its first value.
         */
        public boolean initiallyFavorite;
        public boolean favorite;
        public CharSequence title;
        public CharSequence subtitle;
        public PhotoViewerItem.SharingBundle sharingBundle;

        public GalleryViewerItem(
                long itemId,
                long salonId,
                long artistId,
                long serviceId,
                long afterImageId,
                String salonName,
                String imageUrl,
                String imageBeforeUrl,
                int priceLevel,
                boolean hasFavorite,
                boolean isFavorite,
                CharSequence title,
                CharSequence subtitle,
                PhotoViewerItem.SharingBundle sharingBundle
        ) {
            this.itemId = itemId;
            this.salonId = salonId;
            this.artistId = artistId;
            this.serviceId = serviceId;
            this.afterImageId = afterImageId;
            this.salonName = salonName;
            this.imageUrl = imageUrl;
            this.imageBeforeUrl = imageBeforeUrl;
            this.priceLevel = priceLevel;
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
            return imageBeforeUrl;
        }

        @Override
        public boolean isArtistAvailable() {
            return true;
        }

        @Override
        public boolean hasPriceLevel() {
            return true;
        }

        @Override
        public int getPriceLevel() {
            return priceLevel;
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
        public void setFavorite(boolean favorite) {
            this.favorite = favorite;
        }

        @Override
        public boolean isArtistItem() {
            return false;
        }

        @Override
        public long getServiceId() {
            return serviceId;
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
            return afterImageId;
        }

        @Override
        public long getBeforeId() {
            return -1L;
        }

        /**
         * The order must match the Parcel constructor exactly: item, salon, artist and service
         * ids, salon name, image URL, before image URL, after image id, price level, two flag
         * bytes, title, subtitle, sharing bundle. A new field
         * goes at the same position on both sides. Title and subtitle must be non-null. They are
         * written via toString, so styling on the formatted artist name does not survive.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.itemId);
            dest.writeLong(this.salonId);
            dest.writeLong(this.artistId);
            dest.writeLong(this.serviceId);
            dest.writeString(this.salonName);
            dest.writeString(this.imageUrl);
            dest.writeString(this.imageBeforeUrl);
            dest.writeLong(this.afterImageId);
            dest.writeInt(this.priceLevel);
            dest.writeByte((byte) (this.initiallyFavorite ? 1 : 0));
            dest.writeByte((byte) (this.favorite ? 1 : 0));
            dest.writeString(this.title.toString());
            dest.writeString(this.subtitle.toString());
            dest.writeParcelable(this.sharingBundle, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Reads fields in the order documented on writeToParcel, which puts afterImageId after the
         * before URL rather than in constructor order. Title and subtitle come back as plain
         * strings.
         */
        public GalleryViewerItem(Parcel in) {
            this.itemId = in.readLong();
            this.salonId = in.readLong();
            this.artistId = in.readLong();
            this.serviceId = in.readLong();
            this.salonName = in.readString();
            this.imageUrl = in.readString();
            this.imageBeforeUrl = in.readString();
            this.afterImageId = in.readLong();
            this.priceLevel = in.readInt();
            this.initiallyFavorite = in.readByte() != 0;
            this.favorite = in.readByte() != 0;
            this.title = in.readString();
            this.subtitle = in.readString();
            this.sharingBundle = in.readParcelable(SharingBundle.class.getClassLoader());
        }

        /**
         * Parcelable uses this to rebuild GalleryViewerItem instances and arrays of them from a
         * Parcel.
         */
        public static final Creator<GalleryViewerItem> CREATOR
                = new Creator<GalleryViewerItem>() {
            @Override
            public GalleryViewerItem createFromParcel(Parcel source) {
                return new GalleryViewerItem(source);
            }

            @Override
            public GalleryViewerItem[] newArray(int size) {
                return new GalleryViewerItem[size];
            }
        };
    }
}
