/*
 * Builds photo viewer items, one per artist of a salon, one page at a time. loadNextPage zips four
 * requests (services, the salon, a page of artists and the user's favorite artists) and hands the
 * results to buildArtistItems. That method turns each artist into an ArtistGalleryItem holding an
 * image URL, a name title, a services description, favorite flags and sharing data. settings
 * supplies the category id for both the salon request and the artist request. indexBuilder and
 * spanFormatter are created once and reused, while nameResolver is rebuilt on every call.
 * ArtistGalleryItem writes itself into a Parcel and reads itself back in the same field order.
 */
package app.gallery.viewer;

import android.os.Parcel;
import android.text.Spannable;

import app.data.repository.SalonRepository2;
import app.data.repository.ServiceRepository2;
import app.format.BoldTextFormatter;
import app.format.SalonArtistServicesFormatter;
import app.gallery.presenter2.PhotoViewerFilterState;
import app.ui.mapper.ServiceNameMapper;

import androidx.collection.LongSparseArray;

import com.daltavik.core.entities.Salon;
import com.daltavik.core.entities.address.Address;
import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.entities.gallery.PhotoViewerItem;
import com.daltavik.core.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

public class ArtistGalleryRepository implements GalleryPageSource {

    public SalonRepository2 api;
    public Scheduler scheduler;
    /**
     * Read at request time, so a changed categoryId affects the next load without rebuilding this
     * object.
     */
    public PhotoViewerFilterState settings;
    /**
     * Used for adding and removing favorites, for the favorites list in each page load, and for
     * the hasFavorites flag set on every item.
     */
    public ServiceRepository2 favoritesApi;

    public ServiceNameMapper indexBuilder;
    /**
     * Stays null until the first buildArtistItems call, which replaces it with one built from that
     * call's service name index.
     */
    public SalonArtistServicesFormatter nameResolver;
    public BoldTextFormatter spanFormatter;


    public ArtistGalleryRepository(SalonRepository2 repository,
                            ServiceRepository2 favoritesApi,
                            PhotoViewerFilterState settings,
                            Scheduler scheduler) {
        this.api = repository;
        this.favoritesApi = favoritesApi;
        this.settings = settings;
        this.scheduler = scheduler;

        // nameResolver is not created here because it needs the service name index, which exists
        // only after services are loaded.
        indexBuilder = new ServiceNameMapper();
        spanFormatter = new BoldTextFormatter();
    }

    @Override
    public Observable<List<PhotoViewerItem>> loadFirstPage() {
        // The first page is page 0 of loadNextPage, so it uses the same zip, the same 20-artist
        // request and the same scheduler.
        return loadNextPage(0);
    }

    @Override
    public Observable<Boolean> removeFavorite(long entityId) {
        // Emits true when the repository answers with a non-null response; an error from the
        // request passes through map unchanged.
        return favoritesApi.removeFavoriteArtist(entityId)
                .map(r -> r != null);
    }


    /**
     * Observable.zip waits for one emission from each of the four requests before building, so one
     * failed request fails the whole page; subscribeOn makes the subscription happen on the
     * injected scheduler.
     */
    @Override
    public Observable<List<PhotoViewerItem>> loadNextPage(int itemsCount) {
        // The four results reach buildArtistItems in this order: services, salon, page of artists,
        // favorite artists. Each page asks for 20 artists, itemsCount being the page number.
        return Observable.zip(
                api.getPureServices(),
                api.getSalon(settings.categoryId),
                api.getSalonArtists(settings.categoryId, itemsCount, 20),
                favoritesApi.getAllArtists(),
                this::buildArtistItems)
                .subscribeOn(scheduler);

    }

    @Override
    public Observable<Boolean> addFavorite(long entityId) {
        // Same mapping as removeFavorite: true for any non-null response.
        return favoritesApi.addFavoriteArtist(entityId)
                .map(r -> r != null);
    }


    /**
     * Runs as the zip function, so an exception thrown here, such as from an artist with no image,
     * reaches subscribers as an error. salonArtists sets the order and number of results, one item
     * per artist, and an empty page gives an empty list.
     */
    public List<PhotoViewerItem> buildArtistItems(List purePureServices, Salon salon, List<SalonArtist> salonArtists, List<SalonArtist> allArtists) throws Exception {
        List<PhotoViewerItem> items = new ArrayList<>();

        // Rebuilt on every page, so artists are described with the services that arrived in the
        // same zip.
        LongSparseArray<String> index = indexBuilder.toServiceNameMap(purePureServices);
        nameResolver = new SalonArtistServicesFormatter(index);

        for (SalonArtist artist : salonArtists) {
            long id = artist.getId();
            String url = UrlUtils.buildLargeImageUrl(artist.getImage().getUrl());
            // The title is the first and last name joined by one space, passed through
            // spanFormatter; defaultTitle below builds the same text without formatting.
            Spannable title = spanFormatter.convert(String.format("%s %s", artist.getFirstName(), artist.getLastName()));
            String description = nameResolver.convert(artist);


            // Linear search by id through all favorite artists; with 20 artists and 50 favorites
            // this makes at most 1000 comparisons per page.
            boolean isFavorite = false;
            for (SalonArtist favArtist : allArtists) {
                if (artist.getId() == favArtist.getId()) {
                    isFavorite = true;
                    break;
                }
            }

            long salonId = salon.getSalonID();
            long artistId = artist.getId();
            String salonName = salon.getSalonName();
            // hasFavorites takes no artist argument, so it is asked once per artist but does not
            // depend on which artist it is.
            boolean hasFavorite = favoritesApi.hasFavorites();


            // Only the salon's first address is used; when there are no addresses, city, state and
            // zip in the sharing data become empty strings.
            Address address = salon.getAddresses().isEmpty() ? null : salon.getAddresses().get(0);

            String defaultTitle = String.format("%s %s", artist.getFirstName(), artist.getLastName());
            // The second bundle argument is an empty string here, and the salon name fills the
            // third.
            PhotoViewerItem.SharingBundle sharingBundle = new PhotoViewerItem.SharingBundle(defaultTitle, "", salon.getSalonName(), address == null ? "" : address.getCity(), address == null ? "" : address.getState(), address == null ? "" : address.getZip());

            // hasFavorite goes into the bookmarked slot and isFavorite into favorite; the
            // constructor takes them in that order, so swapping them would swap what hasFavorite()
            // and isFavorite() report. id and artistId are both the artist's id.
            items.add(new ArtistGalleryItem(id, salonId, artistId, salonName, url, hasFavorite, isFavorite, title, description, sharingBundle));
        }
        return items;
    }

    @Override
    public boolean isLastPage(int itemsCount) {
        // A page shorter than 20 ends paging: 13 artists means last page, while exactly 20 means
        // one more request, which may come back empty.
        return itemsCount < 20;
    }


    /**
     * Artist item: isArtistItem is true, favorite state can change through setFavorite, the
     * service, category, before and after ids read -1, and the before image URL is null.
     */
    public static class ArtistGalleryItem implements PhotoViewerItem {


        public long itemId;
        public long salonId;
        public long artistId;
        public String salonName;
        public String imageUrl;
        public boolean favorite;
        /**
         * Holds the repository's hasFavorites answer and is what hasFavorite() returns, separate
         * from favorite, which is the per-artist match.
         */
        public boolean bookmarked;
        public CharSequence subTitle;
        public CharSequence title;

        public SharingBundle sharingBundle;

        public ArtistGalleryItem(long itemId,
                          long salonId,
                          long artistId,
                          String salonName,
                          String imageUrl,
                          boolean bookmarked,
                          boolean favorite,
                          CharSequence title,
                          CharSequence subTitle,
                          SharingBundle sharingBundle) {
            this.itemId = itemId;
            this.salonId = salonId;
            this.artistId = artistId;
            this.salonName = salonName;
            this.imageUrl = imageUrl;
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
            return true;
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
            return salonName;
        }

        @Override
        public int getPriceLevel() {
            // Paired with hasPriceLevel returning false; this item keeps no price level.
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
            return -1;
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
            return -1;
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
            // The Parcel constructor below must read fields in exactly this order and with the
            // same types; a new field has to be added at the same position in both places.
            dest.writeLong(this.itemId);
            dest.writeLong(this.salonId);
            dest.writeLong(this.artistId);
            dest.writeString(this.salonName);
            dest.writeString(this.imageUrl);
            dest.writeByte(this.bookmarked ? (byte) 1 : (byte) 0);
            dest.writeByte(this.favorite ? (byte) 1 : (byte) 0);

            // Only plain text is written, so spanFormatter's formatting is lost after a parcel
            // round trip, and title and subTitle must be non-null here.
            dest.writeString(this.title.toString());
            dest.writeString(this.subTitle.toString());

            dest.writeParcelable(this.sharingBundle, flags);
        }

        public ArtistGalleryItem(Parcel in) {
            this.itemId = in.readLong();
            this.salonId = in.readLong();
            this.artistId = in.readLong();
            this.salonName = in.readString();
            this.imageUrl = in.readString();
            this.bookmarked = in.readByte() != 0;
            this.favorite = in.readByte() != 0;

            // Read back as a plain String, so a recreated item's title has no spans.
            title = in.readString();
            subTitle = in.readString();
            // SharingBundle's class loader is passed so the nested Parcelable class can be found
            // while reading.
            this.sharingBundle = in.readParcelable(SharingBundle.class.getClassLoader());
        }

        /**
         * Android looks up this static CREATOR field to rebuild items and arrays of items from a
         * Parcel.
         */
        public static final Creator<ArtistGalleryItem> CREATOR = new Creator<ArtistGalleryItem>() {
            @Override
            public ArtistGalleryItem createFromParcel(Parcel source) {
                return new ArtistGalleryItem(source);
            }

            @Override
            public ArtistGalleryItem[] newArray(int size) {
                return new ArtistGalleryItem[size];
            }
        };

    }

}
