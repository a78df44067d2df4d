/*
 * Serves the user's favorite styles to the gallery viewer as pages of PhotoViewerItem. Each page
 * fetches up to 20 FavoriteStyle records by offset and maps them synchronously into
 * FavoriteStyleItem objects, with no extra service lookups. Titles come from the style's service
 * name, and subtitles come from the artist name passed through the injected formatter. Favorite
 * toggles go straight to the repository and report success as a Boolean.
 */
package app.gallery.viewer;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltavik.core.entities.FavoriteStyle;
import com.daltavik.core.entities.SalonInfo;
import com.daltavik.core.entities.address.SalonAddress;
import com.daltavik.core.entities.gallery.PhotoViewerItem;
import com.daltavik.core.entities.gallery.PhotoViewerItem.SharingBundle;
import com.daltavik.core.utils.UrlUtils;

import app.data.repository.ServiceRepository2;
import app.format.GalleryByArtistFormatter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class FavoriteStylesRepository implements GalleryPageSource {

    /**
     * Source of style pages and favorite updates.
     */
    public ServiceRepository2 repository;
    /**
     * Injected formatter applied to the artist name shown as subtitle.
     */
    public GalleryByArtistFormatter nameFormatter;

    public FavoriteStylesRepository(ServiceRepository2 repository, GalleryByArtistFormatter nameFormatter) {
        this.repository = repository;
        this.nameFormatter = nameFormatter;
    }

    @Override
    public Observable<List<PhotoViewerItem>> loadFirstPage() {
        // Offset 0 with page size 20, matching loadNextPage(0); mapStyles runs inside map, on
        // whichever thread emits the page.
        return repository.getFavoritesStyles(20, 0)
                .map(this::mapStyles);
    }

    @Override
    public Observable<Boolean> addFavorite(long id) {
        // Emits true for each non-null response from the repository.
        return repository.addFavoriteStyle(id)
                .map(response -> response != null);
    }

    @Override
    public Observable<List<PhotoViewerItem>> loadNextPage(int page) {
        // Page 3 requests offset 60; this 20 must match the one in isLastPage.
        return repository.getFavoritesStyles(20, page * 20)
                .map(this::mapStyles);
    }

    /**
     * A page of exactly 20 is not treated as last, so the next request may return nothing.
     */
    @Override
    public boolean isLastPage(int itemsCount) {
        // a page with fewer than 20 items
        return itemsCount < 20;
    }

    @Override
    public Observable<Boolean> removeFavorite(long id) {
        return repository.removeFavoriteStyle(id)
                .map(response -> response != null);
    }

    /**
     * Builds one item per style in input order; empty input gives an empty list. Each style's
     * salon service, salon, service, artist and image are read without null checks.
     */
    public final List<PhotoViewerItem> mapStyles(List<FavoriteStyle> favoriteStyles) {
        List<PhotoViewerItem> items = new ArrayList<>();

        for (FavoriteStyle item : favoriteStyles) {
            SalonInfo salon = item.getSalonService().getSalon();

            long itemId = item.getId();
            long salonId = salon.getId();
            long artistId = item.getArtist().getId();

            long serviceId = item.getSalonService().getServiceId();
            String salonName = salon.getName();
            String imageUrl = UrlUtils.buildLargeImageUrl(item.getImage().getUrl());
            // A missing before image is passed to buildLargeImageUrl as an empty string rather
            // than skipped, so imageBeforeUrl holds whatever that call returns.
            String imageBeforeUrl = UrlUtils.buildLargeImageUrl(item.getImageBefore() != null ? item.getImageBefore().getUrl() : "");

            // Both flags start true for every item on this list.
            boolean favorite = true;
            boolean initialFavorite = true;

            int priceLevel = item.getPriceLevel();
            CharSequence title = item.getSalonService().getService().getServiceName();
            CharSequence subTitle = nameFormatter.convert(item.getArtist().getFullname());
            // A bookable artist of raw user type 3 takes the artist's public flag; any other
            // artist takes the salon's flag. For example, a non-bookable artist in a public salon
            // gives true.
            boolean availableFor = item.getArtist().isBookable() && item.getArtist().getRawUserType() == 3 ? item.getArtist().isPublic() : item.getSalonService().getSalon().isPublic();

            // The address comes from the artist, not the salon; a null address leaves city, state
            // and zip empty.
            SalonAddress sAddress = item.getArtist().getAddress();
            SharingBundle sharingBundle = new SharingBundle(
                    item.getArtist().getFullname(),
                    item.getSalonService().getService().getServiceName(),
                    item.getSalonService().getSalon().getName(),
                    (sAddress == null ? "" : sAddress.getCity()),
                    (sAddress == null ? "" : sAddress.getState()),
                    (sAddress == null ? "" : sAddress.getZip())
            );

            items.add(new FavoriteStyleItem(
                            itemId,
                            salonId,
                            artistId,
                            serviceId,
                            salonName,
                            imageUrl,
                            imageBeforeUrl,
                            priceLevel,
                            initialFavorite,
                            favorite,
                            title,
                            subTitle,
                            sharingBundle,
                            availableFor
                    )
            );
        }

        return items;
    }

    /**
     * Gallery item for one favorite style; unlike artist items, it carries a service id, a
     * before-image URL and a price level.
     */
    public static class FavoriteStyleItem implements PhotoViewerItem {
        public long itemId;
        public long salonId;
        public long artistId;
        public long serviceId;
        public String salonName;
        public String imageUrl;
        public String imageBeforeUrl;
        public int priceLevel;
        public boolean initialFavorite;
        public boolean favorite;
        public CharSequence title;
        public CharSequence subTitle;
        public SharingBundle sharingBundle;
        public boolean artistAvailable;

        /**
         * The ninth argument is stored as initialFavorite and the tenth as favorite; mapStyles
         * passes true for both.
         */
        public FavoriteStyleItem(long itemId, long salonId, long artistId, long serviceId, String salonName, String imageUrl, String imageBeforeUrl, int priceLevel, boolean isFavorite, boolean isInitialFavorite, CharSequence title, CharSequence subTitle, SharingBundle sharingBundle, boolean artistAvailable) {
            this.itemId = itemId;
            this.salonId = salonId;
            this.artistId = artistId;
            this.serviceId = serviceId;
            this.salonName = salonName;
            this.imageUrl = imageUrl;
            this.imageBeforeUrl = imageBeforeUrl;
            this.priceLevel = priceLevel;
            this.initialFavorite = isFavorite;
            this.favorite = isInitialFavorite;
            this.title = title;
            this.subTitle = subTitle;
            this.sharingBundle = sharingBundle;
            this.artistAvailable = artistAvailable;
        }

        /**
         * Style items have no after-image id, before id or category, so these getters return -1.
         */
        @Override
        public long getAfterImageId() {
            return -1;
        }

        @Override
        public long getArtistId() {
            return artistId;
        }

        @Override
        public long getBeforeId() {
            return -1;
        }

        @Override
        public long getCategoryId() {
            return -1;
        }

        @Override
        public String getImageBeforeUrl() {
            return imageBeforeUrl;
        }

        @Override
        public String getImageUrl() {
            return imageUrl;
        }

        @Override
        public long getItemId() {
            return itemId;
        }

        @Override
        public int getPriceLevel() {
            return priceLevel;
        }

        @Override
        public long getSalonId() {
            return salonId;
        }

        @Override
        public String getSalonName() {
            return salonName;
        }

        @Override
        public long getServiceId() {
            return serviceId;
        }

        @Override
        public CharSequence getSubTitle() {
            return subTitle;
        }

        @Override
        public CharSequence getTitle() {
            return title;
        }

        /**
         * hasFavorite keeps the construction-time value, while isFavorite follows setFavorite.
         */
        @Override
        public boolean hasFavorite() {
            return initialFavorite;
        }

        @Override
        public boolean isFavorite() {
            return favorite;
        }

        @Override
        public void setFavorite(boolean favorite) {
            this.favorite = favorite;
        }

        /**
         * Marks this as a style item; hasPriceLevel below says it has a price level.
         */
        @Override
        public boolean isArtistItem() {
            return false;
        }

        @Override
        public boolean hasPriceLevel() {
            return true;
        }

        @Override
        public SharingBundle getSharingBundle() {
            return sharingBundle;
        }

        @Override
        public boolean isArtistAvailable() {
            return artistAvailable;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Field order must match the Parcel constructor; title and subTitle go out as plain
         * strings, and artistAvailable is written last.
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
            dest.writeInt(this.priceLevel);
            dest.writeByte(this.initialFavorite ? (byte) 1 : (byte) 0);
            dest.writeByte(this.favorite ? (byte) 1 : (byte) 0);
            dest.writeString(this.title.toString());
            dest.writeString(this.subTitle.toString());
            dest.writeParcelable(this.sharingBundle, flags);
            dest.writeByte(this.artistAvailable ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads in writeToParcel's order; changing one side without the other misreads every field
         * after the change.
         */
        public FavoriteStyleItem(Parcel in) {
            this.itemId = in.readLong();
            this.salonId = in.readLong();
            this.artistId = in.readLong();
            this.serviceId = in.readLong();
            this.salonName = in.readString();
            this.imageUrl = in.readString();
            this.imageBeforeUrl = in.readString();
            this.priceLevel = in.readInt();
            this.initialFavorite = in.readByte() != 0;
            this.favorite = in.readByte() != 0;
            this.title = in.readString();
            this.subTitle = in.readString();
            this.sharingBundle = in.readParcelable(SharingBundle.class.getClassLoader());
            this.artistAvailable = in.readByte() != 0;
        }

        /**
         * Creator that Android uses to rebuild items and arrays from a Parcel.
         */
        public static final Parcelable.Creator<FavoriteStyleItem> CREATOR = new Parcelable.Creator<FavoriteStyleItem>() {
            @Override
            public FavoriteStyleItem createFromParcel(Parcel source) {
                return new FavoriteStyleItem(source);
            }

            @Override
            public FavoriteStyleItem[] newArray(int size) {
                return new FavoriteStyleItem[size];
            }
        };
    }

}
