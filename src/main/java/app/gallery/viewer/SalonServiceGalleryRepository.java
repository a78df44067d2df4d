/*
 * Loads before-and-after style photos for a salon category, filtered by a price range, with a
 * favorite-style flag on each photo. Each load zips three requests (the gallery page, the salon's
 * addresses and the user's favorite styles) and passes them to mapFirstPage or mapNextPage, both
 * of which delegate to buildItems. The first load fetches a block sized from settings.pageSize,
 * later loads fetch 20 items, and isLastPage uses the block size as its threshold. The items are
 * SalonServiceGalleryItem values carrying a price level, favorite flags and sharing data; they
 * survive a Parcel round trip, but their text formatting does not.
 */
package app.gallery.viewer;

import android.os.Parcel;
import android.text.Spannable;

import com.daltavik.core.entities.FavoriteStyle;
import com.daltavik.core.entities.address.SalonAddress;
import com.daltavik.core.entities.gallery.PhotoViewerItem;
import com.daltavik.core.entities.gallery.SalonGalleryData;
import com.daltavik.core.utils.UrlUtils;

import app.data.repository.SalonRepository2;
import app.data.repository.ServiceRepository2;
import app.format.GalleryByArtistFormatter;
import app.gallery.presenter2.PhotoViewerFilterState;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

public class SalonServiceGalleryRepository implements GalleryPageSource {

    public SalonRepository2 api;
    public ServiceRepository2 favoritesApi;
    /**
     * categoryId, minPrice, maxPrice, pageSize and searchText are read on each call, so the
     * filters in effect at request time decide what is loaded.
     */
    public PhotoViewerFilterState settings;
    public Scheduler scheduler;
    public GalleryByArtistFormatter formatter;


    public SalonServiceGalleryRepository(final SalonRepository2 api,
                                  final ServiceRepository2 favoritesApi,
                                  final PhotoViewerFilterState settings,
                                  final GalleryByArtistFormatter formatter,
                                  final Scheduler scheduler) {
        this.api = api;
        this.favoritesApi = favoritesApi;
        this.settings = settings;
        this.formatter = formatter;
        this.scheduler = scheduler;
    }

    @Override
    public boolean isLastPage(final int itemsCount) {
        // pageSize 1 gives a threshold of 1 * 20 + 20 = 40: 39 items means last, and 40 means keep
        // loading.
        return itemsCount < (settings.pageSize * 20 + 20);
    }

    @Override
    public Observable<List<PhotoViewerItem>> loadFirstPage() {
        // Same formula as isLastPage; pageSize 2 fetches 60 items starting at 0.
        int query = settings.pageSize * 20 + 20;

        Observable<List<SalonGalleryData>> galleryLoader = api
                .getGalleryData(settings.categoryId, settings.minPrice, settings.maxPrice, 0, query);
        Observable<List<SalonAddress>> addressLoader = api
                .getSalonLocation(settings.categoryId);
        // Favorite styles are fetched with every load, so each item's favorite flag reflects the
        // list as it stands at that moment.
        Observable<List<FavoriteStyle>> favoriteStylesLoader = favoritesApi.getFavoriteStyles();

        // zip emits once all three requests have emitted, and a failure in any one of them fails
        // the page; subscribeOn makes the subscription happen on the injected scheduler.
        return Observable.zip(galleryLoader, addressLoader, favoriteStylesLoader, this::mapFirstPage)
                .subscribeOn(scheduler);
    }


    @Override
    public Observable<Boolean> removeFavorite(long entityId) {
        // True for any non-null response; an error passes through unchanged.
        return favoritesApi.removeFavoriteStyle(entityId)
                .map(r -> r != null);
    }


    @Override
    public Observable<List<PhotoViewerItem>> loadNextPage(final int itemsCount) {
        // Later pages are 20 items, itemsCount being the page number: page 4 requests items 80 to
        // 99.
        Observable<List<SalonGalleryData>> nextPageLoader = api.getGalleryData(settings.categoryId, settings.minPrice, settings.maxPrice, itemsCount, 20);
        // Addresses and favorites are fetched again for every page, not kept from the first load.
        Observable<List<SalonAddress>> addressLoader = api.getSalonLocation(settings.categoryId);
        Observable<List<FavoriteStyle>> favoriteStylesLoader = favoritesApi.getFavoriteStyles();

        // mapNextPage is the zip function here, and it builds items exactly as mapFirstPage does.
        return Observable
                .zip(nextPageLoader, addressLoader, favoriteStylesLoader, this::mapNextPage)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<Boolean> addFavorite(long entityId) {
        // True for any non-null response; an error passes through unchanged.
        return favoritesApi.addFavoriteStyle(entityId)
                .map(r -> r != null);
    }


    /**
     * salonAddresses may be null or empty, and then the sharing address fields are empty strings.
     * favoriteStyles must be non-null, because it is iterated for every item. nextPage sets the
     * order and number of items. Each gallery entry needs an artist, a salon service with a
     * service, an image and a before image, or a NullPointerException ends the zip with an error.
     */
    public final List<PhotoViewerItem> buildItems(final List<SalonGalleryData> nextPage, final List<SalonAddress> salonAddresses, final List<FavoriteStyle> favoriteStyles, long salonId) {
        SalonAddress address = null;
        if (salonAddresses != null && !salonAddresses.isEmpty()) {
            // Only the first address is used, and only for the sharing data.
            address =  salonAddresses.get(0);
        }

        List<PhotoViewerItem> items = new ArrayList<>();
        for (int i = 0; i < nextPage.size(); i++) {
            long id = nextPage.get(i).getId();
            long artistId = nextPage.get(i).getArtist().getId();
            long serviceId = nextPage.get(i).getSalonService().getService().getId();
            // afterImageId comes from the main image, not from the before image.
            long afterImageId = nextPage.get(i).getImage().getId();
            String afterImageUrl = UrlUtils.buildLargeImageUrl(nextPage.get(i).getImage().getUrl());
            String beforeImageUrl = UrlUtils.buildLargeImageUrl(nextPage.get(i).getImageBefore().getUrl());
            String title = nextPage.get(i).getSalonService().getService().getServiceName();
            Spannable subTitle = formatter.convert(String.format("%s %s", nextPage.get(i).getArtist().getFirstName(), nextPage.get(i).getArtist().getLastName()));

            boolean favorite = false;

            // Linear scan matching the gallery item id against the favorite style ids; 60 items
            // against 30 favorites makes at most 1800 comparisons.
            for (FavoriteStyle favoriteStyle : favoriteStyles) {
                if (id == favoriteStyle.getId()) {
                    favorite = true;
                    break;
                }
            }

            int priceLevel = nextPage.get(i).getPriceLevel();
            // hasFavorites takes no item argument, so it is asked for each item without depending
            // on which one it is, and its answer is stored as bookmarked.
            boolean bookmarked = favoritesApi.hasFavorites();

            String defaultTitle = String.format("%s %s", nextPage.get(i).getArtist().getFirstName(), nextPage.get(i).getArtist().getLastName());
            String defaultSubtitle = nextPage.get(i).getSalonService().getService().getServiceName();
            // Sharing data uses the artist name as the title and the service name as the subtitle,
            // with settings.searchText rather than a salon name in the third slot.
            PhotoViewerItem.SharingBundle sharingBundle = new PhotoViewerItem.SharingBundle(defaultTitle, defaultSubtitle, settings.searchText, address == null ? "" : address.getCity(), address == null ? "" : address.getState(), address == null ? "" : address.getZip());

            // Argument order matters: bookmarked comes before favorite, and afterImageUrl fills
            // the imageUrl slot.
            SalonServiceGalleryItem item = new SalonServiceGalleryItem(id, salonId, artistId, serviceId, afterImageId, afterImageUrl, beforeImageUrl, priceLevel, bookmarked, favorite, title, subTitle, sharingBundle);
            items.add(item);
        }

        return items;
    }

    /**
     * Zip function for loadFirstPage; it calls buildItems with the same arguments as mapNextPage,
     * so first and later pages are built the same way. The throws clause matches RxJava's zip
     * function signature.
     */
    public List<PhotoViewerItem> mapFirstPage(List<SalonGalleryData> nextPage, List<SalonAddress> salonAddresses, List<FavoriteStyle> favoriteStyles) throws Exception {
        return buildItems(nextPage, salonAddresses, favoriteStyles, settings.categoryId);
    }

    public List<PhotoViewerItem> mapNextPage(List<SalonGalleryData> nextPage, List<SalonAddress> salonAddresses, List<FavoriteStyle> favoriteStyles) throws Exception {
        return buildItems(nextPage, salonAddresses, favoriteStyles, settings.categoryId);
    }


    /**
     * Style photo item with before and after image URLs, a price level that hasPriceLevel always
     * reports as present, favorite state that can change, and sharing data; the salon name is
     * empty, and the category and before ids read -1.
     */
    public static class SalonServiceGalleryItem implements PhotoViewerItem {

        public long itemId;
        public long salonId;
        public long artistId;
        public long serviceId;
        public long afterImageId;
        public String imageUrl;
        public String imageBeforeUrl;
        public int priceLevel;

        /**
         * Holds the repository's hasFavorites answer and is what hasFavorite() returns, separate
         * from favorite, which is the per-photo match.
         */
        public boolean bookmarked;
        public boolean favorite;
        public CharSequence subTitle;
        public CharSequence title;

        public SharingBundle sharingBundle;

        public SalonServiceGalleryItem(long itemId,
                                long salonId,
                                long artistId,
                                long serviceId,
                                long afterImageId,
                                String imageUrl,
                                String imageBeforeUrl,
                                int priceLevel,
                                boolean bookmarked,
                                boolean favorite,
                                CharSequence title,
                                CharSequence subTitle,
                                SharingBundle sharingBundle) {
            this.itemId = itemId;
            this.salonId = salonId;
            this.artistId = artistId;
            this.serviceId = serviceId;
            this.afterImageId = afterImageId;
            this.imageUrl = imageUrl;
            this.imageBeforeUrl = imageBeforeUrl;
            this.priceLevel = priceLevel;
            this.bookmarked = bookmarked;
            this.favorite = favorite;
            this.title = title;
            this.subTitle = subTitle;
            this.sharingBundle = sharingBundle;
        }

        @Override
        public boolean isArtistAvailable() {
            return true;
        }

        @Override
        public boolean isArtistItem() {
            return false;
        }

        @Override
        public boolean hasFavorite() {
            return bookmarked;
        }

        @Override
        public boolean isFavorite() {
            return this.favorite;
        }

        @Override
        public void setFavorite(final boolean favorite) {
            this.favorite = favorite;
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
        public String getSalonName() {
            return "";
        }

        @Override
        public int getPriceLevel() {
            return priceLevel;
        }

        @Override
        public boolean hasPriceLevel() {
            return true;
        }

        @Override
        public long getArtistId() {
            return artistId;
        }

        @Override
        public long getServiceId() {
            return serviceId;
        }

        @Override
        public long getCategoryId() {
            return -1;
        }

        @Override
        public long getBeforeId() {
            return -1;
        }

        @Override
        public long getAfterImageId() {
            return afterImageId;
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
        public CharSequence getTitle() {
            return title;
        }

        @Override
        public CharSequence getSubTitle() {
            return subTitle;
        }

        @Override
        public SharingBundle getSharingBundle() {
            return sharingBundle;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order and types here must match the Parcel constructor below exactly,
            // including writeInt for priceLevel and one byte for each boolean.
            dest.writeLong(this.itemId);
            dest.writeLong(this.salonId);
            dest.writeLong(this.artistId);
            dest.writeLong(this.serviceId);
            dest.writeLong(this.afterImageId);
            dest.writeString(this.imageUrl);
            dest.writeString(this.imageBeforeUrl);
            dest.writeInt(this.priceLevel);
            dest.writeByte(this.bookmarked ? (byte) 1 : (byte) 0);
            dest.writeByte(this.favorite ? (byte) 1 : (byte) 0);

            // title and subTitle are written as plain strings, so formatting is lost, and both
            // must be non-null.
            dest.writeString(this.title.toString());
            dest.writeString(this.subTitle.toString());

            dest.writeParcelable(this.sharingBundle, flags);
        }

        public SalonServiceGalleryItem(Parcel in) {
            this.itemId = in.readLong();
            this.salonId = in.readLong();
            this.artistId = in.readLong();
            this.serviceId = in.readLong();
            this.afterImageId = in.readLong();
            this.imageUrl = in.readString();
            this.imageBeforeUrl = in.readString();
            this.priceLevel = in.readInt();
            this.bookmarked = in.readByte() != 0;
            this.favorite = in.readByte() != 0;

            title = in.readString();
            subTitle = in.readString();
            // SharingBundle's class loader is needed to recreate the nested Parcelable.
            this.sharingBundle = in.readParcelable(SharingBundle.class.getClassLoader());
        }

        /**
         * Android looks up this static CREATOR field to rebuild items and arrays of items from a
         * Parcel.
         */
        public static final Creator<SalonServiceGalleryItem> CREATOR = new Creator<SalonServiceGalleryItem>() {
            @Override
            public SalonServiceGalleryItem createFromParcel(Parcel source) {
                return new SalonServiceGalleryItem(source);
            }

            @Override
            public SalonServiceGalleryItem[] newArray(int size) {
                return new SalonServiceGalleryItem[size];
            }
        };

    }


}
