/*
 * Loads a gallery of uploaded photos, for one artist or for the whole salon depending on
 * galleryQuery.artistId, and turns each SalonGalleryData into a SalonGalleryItem. The first load
 * asks for a block sized from galleryQuery.pageSize, and later loads ask for 20 items at a given
 * offset; both pass the results through mapToItems. Favorites are not supported: add and remove
 * answer false, and items never report favorite state. buildUploadRequest copies an item's ids and
 * URLs into a FilterOptions, while getUploadedGalleryItems and deleteGalleryItem go straight to
 * the GalleryRepository.
 */
package app.gallery.viewer;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;

import com.daltavik.core.entities.gallery.PhotoViewerItem;
import com.daltavik.core.entities.gallery.SalonGalleryData;
import com.daltavik.core.entities.gallery.UploadGalleryItems;
import com.daltavik.core.utils.UrlUtils;

import app.data.repository.GalleryRepository;
import app.format.GalleryByArtistFormatter;
import app.booking.model.FilterOptions;
import app.gallery.presenter2.PhotoViewerFilterState;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

/**
 * method from this Source supports uploading Gallery items
 */
public class SalonGalleryRepository implements GalleryActions {

    public GalleryRepository api;
    /**
     * Read on every load, so changes to artistId and pageSize take effect on the next request.
     */
    public PhotoViewerFilterState galleryQuery;
    public GalleryByArtistFormatter formatter;
    /**
     * Used only by buildUploadRequest; the page loads here do not call subscribeOn.
     */
    public Scheduler scheduler;

    public SalonGalleryRepository(GalleryRepository api, PhotoViewerFilterState galleryQuery, GalleryByArtistFormatter formatter, Scheduler scheduler) {
        this.api = api;
        this.galleryQuery = galleryQuery;
        this.formatter = formatter;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<UploadGalleryItems> getUploadedGalleryItems() {
        // Passes the repository observable straight through, with no mapping and no subscribeOn.
        return api.getUploadedGalleryItemsCount();
    }

    @Override
    public Observable<FilterOptions> buildUploadRequest(PhotoViewerItem photoViewerItem) {

        // Every field is copied from the item's getters, so values that an item kind fixes carry
        // over: for an ArtistGalleryItem, beforeStyleId, serviceId and categoryId all become -1
        // and beforeImageUrl becomes null.
        FilterOptions filterRequest = new FilterOptions();

        filterRequest.itemId = photoViewerItem.getItemId();

        filterRequest.beforeStyleId = photoViewerItem.getBeforeId();

        filterRequest.artistId = photoViewerItem.getArtistId();

        filterRequest.serviceId = photoViewerItem.getServiceId();

        filterRequest.categoryId = photoViewerItem.getCategoryId();

        filterRequest.imageUrl = photoViewerItem.getImageUrl();
        filterRequest.beforeImageUrl = photoViewerItem.getImageBeforeUrl();

        // Nothing is fetched; the finished request is emitted once, with the subscription made on
        // the scheduler.
        return Observable.just(filterRequest).subscribeOn(scheduler);

    }


    @Override
    public Observable<List<PhotoViewerItem>> loadFirstPage() {
        // The first load fetches the pages up to pageSize at once: pageSize 2 gives 2 * 20 + 20 =
        // 60 items from offset 0, and pageSize 0 gives 20.
        int itemsCount = galleryQuery.pageSize * 20 + 20;

        Observable<List<SalonGalleryData>> request;
        // A nonzero artistId narrows the request to that artist's gallery; 0 selects the whole
        // salon gallery.
        if (galleryQuery.artistId != 0) { // by artist
            request = api.getArtistGallery(galleryQuery.artistId, itemsCount, 0);
        } else {
            request = api.getSalonGallery(itemsCount, 0);
        }
        return request.map(this::mapToItems);
    }

    @Override
    public Observable<Boolean> deleteGalleryItem(long itemId) {
        // Emits true for any non-null response from the repository.
        return api.deleteGalleryItem(itemId)
                .map(r -> r != null);
    }

    /**
     * This source keeps no favorites: no request is made and the answer is built from the constant
     * false, as in addFavorite.
     */
    @Override
    public Observable<Boolean> removeFavorite(long entityId) {
        return Observable.just(false);
    }


    @Override
    public Observable<List<PhotoViewerItem>> loadNextPage(int itemsCount) {
        // itemsCount is used directly as the offset: after 60 loaded items, the next request asks
        // for 20 items starting at 60.
        int offset = itemsCount;
        Observable<List<SalonGalleryData>> request;
        if (galleryQuery.artistId != 0) { // by artist
            request = api.getArtistGallery(galleryQuery.artistId, 20, offset);
        } else {
            request = api.getSalonGallery(20, offset);
        }
        return request.map(this::mapToItems);
    }

    @Override
    public Observable<Boolean> addFavorite(long entityId) {
        return Observable.just(false);
    }

    /**
     * Each entry must have an artist, a salon service whose service has a parent, an image and a
     * before image; if one is missing, a NullPointerException inside map ends the stream with an
     * error. The output keeps the input order, one item per entry.
     */
    public final List<PhotoViewerItem> mapToItems(List<SalonGalleryData> salonGalleryData) {
        ArrayList<PhotoViewerItem> list = new ArrayList<>();
        for (SalonGalleryData salonGalleryItem : salonGalleryData) {
            long id = salonGalleryItem.getId();
            long artistId = salonGalleryItem.getArtist().getId();
            long serviceId = salonGalleryItem.getSalonService().getService().getId();
            // The category id is the id of the service's parent.
            long categoryId = salonGalleryItem.getSalonService().getService().getParent().getId();
            // The before image's id is the value that becomes the item's beforeId.
            long afterId = salonGalleryItem.getImageBefore().getId();
            String imageUrl = UrlUtils.buildLargeImageUrl(salonGalleryItem.getImage().getUrl());
            String imageBeforeUrl = UrlUtils.buildLargeImageUrl(salonGalleryItem.getImageBefore().getUrl());
            String title = salonGalleryItem.getSalonService().getService().getServiceName();
            // The subtitle is the artist's first and last name joined by a space, run through the
            // injected formatter.
            Spannable subTitle = formatter.convert(String.format("%s %s", salonGalleryItem.getArtist().getFirstName(), salonGalleryItem.getArtist().getLastName()));

            SalonGalleryItem item = new SalonGalleryItem(
                    id,
                    artistId,
                    serviceId,
                    categoryId,
                    afterId,
                    imageUrl,
                    imageBeforeUrl,
                    title,
                    subTitle
            );
            list.add(item);
        }
        return list;
    }

    @Override
    public boolean isLastPage(int itemsCount) {
        // Fewer than 20 items ends paging, so a first load of 60 is not the last, while a next
        // page of 7 is.
        return itemsCount < 20;
    }


    /**
     * Before-and-after photo item with no salon, favorites or sharing data: the salon id is -1,
     * the salon name is empty, favorites are always false and getSharingBundle returns null.
     */
    public static class SalonGalleryItem implements PhotoViewerItem {

        /**
         * Android finds this field by name, so its place above the instance fields does not
         * matter.
         */
        public static final Parcelable.Creator<SalonGalleryItem> CREATOR = new Parcelable.Creator<SalonGalleryItem>() {
            @Override
            public SalonGalleryItem createFromParcel(Parcel in) {
                return new SalonGalleryItem(in);
            }

            @Override
            public SalonGalleryItem[] newArray(int size) {
                return new SalonGalleryItem[size];
            }

        };

        public long itemId;
        public long artistId;
        public long serviceId;
        public long categoryId;
        public long beforeId;
        public String imageUrl;
        public String imageBeforeUrl;
        public CharSequence title;
        public CharSequence subTitle;

        public SalonGalleryItem(long itemId,
                         long artistId,
                         long serviceId,
                         long categoryId,
                         long beforeId,
                         String imageUrl,
                         String imageBeforeUrl,
                         CharSequence title,
                         CharSequence subTitle) {
            this.itemId = itemId;
            this.artistId = artistId;
            this.serviceId = serviceId;
            this.categoryId = categoryId;
            this.beforeId = beforeId;
            this.imageUrl = imageUrl;
            this.imageBeforeUrl = imageBeforeUrl;
            this.title = title;
            this.subTitle = subTitle;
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
            return false;
        }

        @Override
        public boolean isFavorite() {
            return false;
        }

        /**
         * Ignores the value, so isFavorite stays false after any call.
         */
        @Override
        public void setFavorite(final boolean favorite) {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public long getItemId() {
            return itemId;
        }

        @Override
        public long getSalonId() {
            return -1;
        }

        @Override
        public String getSalonName() {
            return "";
        }

        @Override
        public int getPriceLevel() {
            return -1;
        }

        @Override
        public boolean hasPriceLevel() {
            return false;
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
            return categoryId;
        }

        @Override
        public long getBeforeId() {
            return beforeId;
        }

        @Override
        public long getAfterImageId() {
            return -1;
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
            return null;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only these nine fields are written, with no booleans and no sharing bundle; the
            // Parcel constructor below reads them in the same order and with the same types.
            dest.writeLong(this.itemId);
            dest.writeLong(this.artistId);
            dest.writeLong(this.serviceId);
            dest.writeLong(this.categoryId);
            dest.writeLong(this.beforeId);
            dest.writeString(this.imageUrl);
            dest.writeString(this.imageBeforeUrl);
            // Written as plain text, so formatting does not survive the round trip, and both title
            // and subTitle must be non-null.
            dest.writeString(this.title.toString());
            dest.writeString(this.subTitle.toString());
        }

        public SalonGalleryItem(Parcel in) {
            this.itemId = in.readLong();
            this.artistId = in.readLong();
            this.serviceId = in.readLong();
            this.categoryId = in.readLong();
            this.beforeId = in.readLong();
            this.imageUrl = in.readString();
            this.imageBeforeUrl = in.readString();
            this.title = in.readString();
            this.subTitle = in.readString();
        }
    }
}
