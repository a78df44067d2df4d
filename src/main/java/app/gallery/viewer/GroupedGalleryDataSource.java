/*
 * Builds viewer entries from search results grouped first by salon and then by artist, producing
 * one entry per gallery photo across all groups. Both load methods rewrite count and offset on the
 * shared search filter, zip the search response with the saved styles, and hand both to
 * toViewerItemsByArtist. That method walks the salon groups, their artist groups and each artist's
 * photos in order. Saved state is matched by comparing each photo's gallery item id with the saved
 * style ids. GroupedViewerItem is Parcelable with its own field order, which has no after-image
 * id.
 */
package app.gallery.viewer;

import android.os.Parcel;

import com.daltavik.core.data.network.responses.GalleryResponse;
import com.daltavik.core.entities.FavoriteStyle;
import com.daltavik.core.entities.GallerySearchFilter;
import com.daltavik.core.entities.address.Address;
import com.daltavik.core.entities.gallery.GalleryByArtistGroupedBySalonItem;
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

public class GroupedGalleryDataSource implements GalleryPageSource {
    public SearchRepository gallerySearchService;

    public ServiceRepository2 favoriteService;

    public PhotoViewerFilterState filterHolder;

    /**
     * Formats the artist name shown as each entry's subtitle. It is injected through the
     * constructor.
     */
    public GalleryByArtistFormatter artistNameFormatter;

    public Scheduler uiScheduler;

    public GroupedGalleryDataSource(
            SearchRepository gallerySearchService,
            ServiceRepository2 favoriteService,
            PhotoViewerFilterState filterHolder,
            GalleryByArtistFormatter formatter,
            Scheduler uiScheduler
    ) {
        this.gallerySearchService = gallerySearchService;
        this.favoriteService = favoriteService;
        this.filterHolder = filterHolder;
        this.artistNameFormatter = formatter;
        this.uiScheduler = uiScheduler;
    }

    @Override
    public Observable<List<PhotoViewerItem>> loadFirstPage() {
        // The same filter object lives on filterHolder and is changed in place. A stored offset of
        // 60 becomes count 80 at offset 0, so the first four pages are fetched in one request.
        GallerySearchFilter filter = filterHolder.searchFilter;
        // pages hold 20 items
        filter.setCount(filter.getOffset() + 20);
        filter.setOffset(0);

        Observable<GalleryResponse> gallerySource = gallerySearchService
                .searchGallery(filter);

        Observable<List<FavoriteStyle>> favoritesSource = favoriteService
                .getFavoriteStyles();

        // Each source must emit once for zip to produce the entry list. An error from either
        // source, or from the mapping, ends the stream with that error.
        return Observable
                .zip(
                        gallerySource,
                        favoritesSource,
                        (galleryResponse, favoriteStyles) ->
                                toViewerItemsByArtist(galleryResponse.getItems(), favoriteStyles)
                )
                .subscribeOn(uiScheduler);
    }

    @Override
    public Observable<List<PhotoViewerItem>> loadNextPage(int pageNumber) {
        GallerySearchFilter filter = filterHolder.searchFilter;
        // The offset is pageNumber times 20, so page 1 asks for 20 results at offset 20.
        filter.setCount(20);
        filter.setOffset(pageNumber * 20);


        Observable<GalleryResponse> gallerySource = gallerySearchService
                .searchGallery(filter);

        Observable<List<FavoriteStyle>> favoritesSource = favoriteService
                .getFavoriteStyles();

        // This mirrors loadFirstPage with different filter values. Changes to the mapping belong
        // in both methods.
        return Observable
                .zip(
                        gallerySource,
                        favoritesSource,
                        (galleryResponse, favoriteStyles) -> toViewerItemsByArtist(galleryResponse.getItems(), favoriteStyles)
                )
                .subscribeOn(uiScheduler);
    }

    @Override
    public boolean isLastPage(int itemCount) {
        // The value 20 must match the count set in both load methods. One salon group can expand
        // into many photo entries, so the entry count and the number of results requested can
        // differ.
        return itemCount < 20;
    }

    @Override
    public Observable<Boolean> removeFavorite(long styleId) {
        // The id is matched against gallery item ids in toViewerItemsByArtist. A non-null response
        // maps to true.
        return favoriteService.removeFavoriteStyle(styleId)
                .map(response -> response != null);
    }

    @Override
    public Observable<Boolean> addFavorite(long styleId) {
        return favoriteService.addFavoriteStyle(styleId)
                .map(response -> response != null);
    }

    /**
     * Precondition: every element is a GalleryByArtistGroupedBySalonItem, or the cast throws. The
     * order is salon group, then artist, then photo: a salon whose artists hold 2 and 3 photos
     * yields 5 entries, starting with the first artist's two.
     */
    public final List<PhotoViewerItem> toViewerItemsByArtist(
            List<GalleryItemMarker> responseItems,
            List<FavoriteStyle> favoriteStyles
    ) {
        List<PhotoViewerItem> viewerItems = new ArrayList<>();

        for (GalleryItemMarker item : responseItems) {
            GalleryByArtistGroupedBySalonItem galleryItem = (GalleryByArtistGroupedBySalonItem) item;

            for (GalleryByArtistGroupedBySalonItem.GalleryGroupedByArtist artistGroup : galleryItem.getArtists()) {
                // Artist groups with a null or empty photo list add nothing. Without the null
                // check, the inner loop would dereference null.
                if (artistGroup.getGalleryItems() == null || artistGroup.getGalleryItems().isEmpty())
                    continue;

                for (GalleryItem subItem : artistGroup.getGalleryItems()) {
                    String afterImageUrl = UrlUtils.buildLargeImageUrl(
                            subItem.getGalleryItemImageURL());
                    String beforeImageUrl = UrlUtils.buildLargeImageUrl(
                            subItem.getGalleryItemImageBeforeURL());
                    String serviceName = subItem.getGalleryItemServiceName();
                    // The title is the raw service name and the subtitle is this formatted artist
                    // name.
                    CharSequence artistName = artistNameFormatter.convert(subItem.getGalleryItemArtistName());

                    boolean isFavorite = false;
                    // A linear scan of the saved styles for this photo's gallery item id, stopped
                    // at the first match.
                    for (FavoriteStyle style : favoriteStyles) {
                        if (subItem.getGalleryItemID() == style.getId()) {
                            isFavorite = true;
                            break;
                        }
                    }

                    // No after-image id is passed, so getAfterImageId returns -1 for these
                    // entries. parseInt throws on a null or non-numeric price level, which errors
                    // the whole page, and hasFavorites() is queried for every photo.
                    GroupedViewerItem newViewerItem = new GroupedViewerItem(
                            /*gallery id*/  subItem.getGalleryItemID(),
                            /*salon id*/    subItem.getGalleryItemSalonID(),
                            /*artist id*/   subItem.getGalleryItemArtistID(),
                            /*service id*/  subItem.getGalleryItemServiceID(),
                            /*salon name*/  subItem.getGalleryItemSalonName(),
                            /*image url*/   afterImageUrl,
                            /*before img*/  beforeImageUrl,
                            /*price lvl*/   Integer.parseInt(subItem.getGalleryItemServicePriceLevel()),
                            /*hasFavorite*/ favoriteService.hasFavorites(),
                            /*isFavorite*/  isFavorite,
                            /*title*/       serviceName,
                            /*subtitle*/    artistName,
                            /*sharing*/     getSharingPayload(subItem)
                    );
                    viewerItems.add(newViewerItem);
                }
            }
        }

        return viewerItems;
    }

    /**
     * Uses the first address when present, and otherwise empty city, state and zip. The author is
     * the raw artist name.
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
     * Entry for one photo from a grouped result. It keeps the price level and service id like
     * GalleryViewerItem but has no after-image id, so its Parcel layout is shorter and each
     * class's CREATOR must read only its own parcels.
     */
    public static class GroupedViewerItem implements PhotoViewerItem {
        public long itemId;
        public long artistId;
        public long salonId;
        public long serviceId;
        public String salonName;
        public String imageUrl;
        public String imageBeforeUrl;
        public int priceLevel;
        /**
         * Holds the repository-wide hasFavorites value from build time. setFavorite leaves it
         * unchanged.
         */
        public boolean initiallyFavorite;
        public boolean favorite;
        public CharSequence title;
        public CharSequence subtitle;
        public PhotoViewerItem.SharingBundle sharingBundle;

        public GroupedViewerItem(
                long itemId,
                long salonId,
                long artistId,
                long serviceId,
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
        public void setFavorite(boolean saved) {
            this.favorite = saved;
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
            // Writes four ids, three strings, the price level, two flag bytes, title, subtitle and
            // the bundle. This must match the Parcel constructor exactly. Title and subtitle must
            // be non-null, and toString drops any styling.
            dest.writeLong(this.itemId);
            dest.writeLong(this.salonId);
            dest.writeLong(this.artistId);
            dest.writeLong(this.serviceId);
            dest.writeString(this.salonName);
            dest.writeString(this.imageUrl);
            dest.writeString(this.imageBeforeUrl);
            dest.writeInt(this.priceLevel);
            dest.writeByte((byte) (this.initiallyFavorite ? 1 : 0));
            dest.writeByte((byte) (this.favorite ? 1 : 0));
            dest.writeString(this.title.toString());
            dest.writeString(this.subtitle.toString());
            dest.writeParcelable(this.sharingBundle, flags);
        }

        /**
         * Reads in exactly the order writeToParcel wrote. Title and subtitle come back as plain
         * strings.
         */
        public GroupedViewerItem(Parcel in) {
            this.itemId = in.readLong();
            this.salonId = in.readLong();
            this.artistId = in.readLong();
            this.serviceId = in.readLong();
            this.salonName = in.readString();
            this.imageUrl = in.readString();
            this.imageBeforeUrl = in.readString();
            this.priceLevel = in.readInt();
            this.initiallyFavorite = in.readByte() != 0;
            this.favorite = in.readByte() != 0;
            this.title = in.readString();
            this.subtitle = in.readString();
            this.sharingBundle = in.readParcelable(SharingBundle.class.getClassLoader());
        }

        /**
         * Parcelable uses this to rebuild GroupedViewerItem instances and arrays of them from a
         * Parcel.
         */
        public static final Creator<GroupedViewerItem> CREATOR = new Creator<GroupedViewerItem>() {
            @Override
            public GroupedViewerItem createFromParcel(Parcel source) {
                return new GroupedViewerItem(source);
            }

            @Override
            public GroupedViewerItem[] newArray(int size) {
                return new GroupedViewerItem[size];
            }
        };
    }
}
