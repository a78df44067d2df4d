/*
 * Serves the user's favorite artists to the gallery viewer as pages of PhotoViewerItem. Each page
 * fetches up to 20 artists by offset. Unless the page is empty, it then zips the services of those
 * artists with the full pure-service list and maps the result into FavoriteArtistItem objects.
 * Mapping attaches to each artist the pure services it offers, falls back from salon to artist
 * values for ids and names, and builds a sharing bundle. Favorite toggles go straight to the
 * repository and report success as a Boolean.
 */
package app.gallery.viewer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.LongSparseArray;

import com.daltavik.core.entities.address.SalonAddress;
import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.entities.gallery.PhotoViewerItem;
import com.daltavik.core.entities.gallery.PhotoViewerItem.SharingBundle;
import com.daltavik.core.entities.service.ArtistService;
import com.daltavik.core.entities.service.PureService;
import com.daltavik.core.utils.UrlUtils;

import app.ui.mapper.ServiceNameMapper;
import app.data.repository.ServiceRepository2;
import app.format.BoldTextFormatter;
import app.format.SalonArtistServicesFormatter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class FavoriteArtistsRepository implements GalleryPageSource {

    /**
     * Source of artist pages, their service rows, the pure-service list and favorite updates.
     */
    public ServiceRepository2 repository;

    /**
     * Null until the first mapArtists call, which replaces it each time with a formatter built
     * from that call's service-name table.
     */
    public SalonArtistServicesFormatter mapper;
    public BoldTextFormatter nameFormatter;
    public ServiceNameMapper titleFactory;

    /**
     * Creates the name formatter and title factory; the subtitle formatter is created later, in
     * mapArtists, once service data is available.
     */
    public FavoriteArtistsRepository(ServiceRepository2 repository) {
        this.repository = repository;
        this.nameFormatter = new BoldTextFormatter();
        this.titleFactory = new ServiceNameMapper();
    }

    @Override
    public Observable<List<PhotoViewerItem>> loadFirstPage() {
        // Offset 0 with page size 20, the same request that loadNextPage(0) makes.
        return repository.getFavoritesArtists(20, 0)
                .flatMap(artists -> {
                    // An empty page emits an empty list at once and skips both service requests,
                    // so buildArtistIdsParam is never given an empty list here.
                    if (artists.isEmpty()) return Observable.just(new ArrayList<>());
                    String artistIds = buildArtistIdsParam(artists);
                    // zip combines the first emission of each source. flatMap with delayErrors
                    // false and unbounded concurrency passes any error straight downstream.
                    return Observable.zip(repository.getArtistsServices(artistIds), repository.getPureServices(), (artistServices, pureServices) -> mapArtists(artists, artistServices, pureServices));
                }, false, Integer.MAX_VALUE);
    }

    @Override
    public Observable<Boolean> addFavorite(long id) {
        // Emits true for each non-null response from the repository.
        return repository.addFavoriteArtist(id)
                .map(response -> response != null);
    }

    @Override
    public Observable<List<PhotoViewerItem>> loadNextPage(int page) {
        // The offset is page times 20, so page 2 skips the first 40 favorites; this 20 must stay
        // in step with the 20 in isLastPage.
        return repository.getFavoritesArtists(20, page * 20)
                .flatMap(artists -> {
                    if (artists.isEmpty()) return Observable.just(new ArrayList<>());
                    String artistIds = buildArtistIdsParam(artists);
                    return Observable.zip(repository.getArtistsServices(artistIds), repository.getPureServices(), (artistServices, pureServices) -> mapArtists(artists, artistServices, pureServices));
                }, false, Integer.MAX_VALUE);
    }

    /**
     * A page of exactly 20 counts as not last, so the next request may come back empty.
     */
    @Override
    public boolean isLastPage(int itemsCount) {
        // a page with fewer than 20 items
        return itemsCount < 20;
    }

    @Override
    public Observable<Boolean> removeFavorite(long id) {
        return repository.removeFavoriteArtist(id)
                .map(response -> response != null);
    }

    /**
     * Builds one FavoriteArtistItem per artist, in input order. It also changes each SalonArtist
     * by setting its matched services. Both favorite flags are set true for every item.
     */
    public final List<PhotoViewerItem> mapArtists(List<SalonArtist> artists, List<ArtistService> artistServices, List<PureService> pureServices) {
        List<PhotoViewerItem> items = new ArrayList<>();
        // Maps pure-service ids to names; the subtitle formatter is built from it before convert
        // runs on any artist.
        LongSparseArray<String> lookupTable = titleFactory.toServiceNameMap(pureServices);
        mapper = new SalonArtistServicesFormatter(lookupTable);
        for (SalonArtist artist : artists) {
            // pure services offered by this artist
            List<PureService> currentServices = new ArrayList<>();
            // Keeps a pure service when a service row links its id to this artist's id. A service
            // is added once per matching row, so repeated rows repeat it. The cost per artist is
            // pure services times service rows.
            for (PureService pureService : pureServices) {
                for (ArtistService artistService : artistServices) {
                    if (pureService.getId() == artistService.getServiceId() && artist.getId() == artistService.getUserId()) {
                        currentServices.add(pureService);
                    }
                }
            }
            // Attaches the matched list to the artist itself before the subtitle is built from
            // that artist.
            artist.setServices(currentServices);

            long itemId = artist.getId();
            // With no salon, salon id falls back to the artist id and salon name to the full name;
            // otherwise the first salon's values are used.
            long salonId = !artist.getSalon().isEmpty() ? artist.getSalon().get(0).getId() : artist.getId();
            long artistId = artist.getId();

            String salonName = !artist.getSalon().isEmpty() ? artist.getSalon().get(0).getName() : artist.getFullname();
            // getImage() is dereferenced without a check; its url is turned into a large-image
            // URL.
            String imageUrl = UrlUtils.buildLargeImageUrl(artist.getImage().getUrl());

            boolean favorite = true;
            boolean initialFavorite = true;
            CharSequence title = nameFormatter.convert(artist.getFullname());
            CharSequence subTitle = mapper.convert(artist);
            // Groups as (bookable artist with raw type 3, or no salon) ? artist.isPublic() : first
            // salon's isPublic(). For example, a non-bookable artist with one salon takes the
            // salon's flag, and an artist with no salon takes its own.
            boolean availableFor = (artist.isBookable() && artist.getRawUserType() == 3) || artist.getSalon().isEmpty() ? artist.isPublic() : artist.getSalon().get(0).isPublic();

            // A null address gives empty city, state and zip; the bundle's second field is empty
            // for every artist item.
            SalonAddress sAddress = artist.getAddress();
            SharingBundle sharingBundle = new SharingBundle(
                    artist.getFullname(),
                    "",
                    !artist.getSalon().isEmpty() ? artist.getSalon().get(0).getName() : artist.getFullname(),
                    (sAddress == null ? "" : sAddress.getCity()),
                    (sAddress == null ? "" : sAddress.getState()),
                    (sAddress == null ? "" : sAddress.getZip())
            );

            items.add(
                    new FavoriteArtistItem(
                            itemId,
                            salonId,
                            artistId,
                            salonName,
                            imageUrl,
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
     * Joins ids with commas and no trailing comma, so ids 5, 9 and 12 give "5,9,12"; an empty list
     * gives an empty string.
     */
    public final String buildArtistIdsParam(List<SalonArtist> artists) {
        StringBuilder sb = new StringBuilder();
        int length = artists.size();

        for (int i = 0; i < length; i++) {
            sb.append(artists.get(i).getId());
            if (i != (length - 1)) {
                sb.append(',');
            }
        }

        return sb.toString();
    }

    /**
     * Gallery item for one favorite artist; setFavorite changes favorite, while initialFavorite
     * keeps the value given at construction.
     */
    public static class FavoriteArtistItem implements PhotoViewerItem {
        public long itemId;
        public long salonId;
        public long artistId;
        public String salonName;
        public String imageUrl;
        public boolean initialFavorite;
        public boolean favorite;
        public CharSequence title;
        public CharSequence subTitle;
        public SharingBundle sharingBundle;
        public boolean artistAvailable;

        public FavoriteArtistItem(long itemId, long salonId, long artistId, String salonName, String imageUrl, boolean initialFavorite, boolean favorite, CharSequence title, CharSequence subTitle, SharingBundle sharingBundle, boolean artistAvailable) {
            this.itemId = itemId;
            this.salonId = salonId;
            this.artistId = artistId;
            this.salonName = salonName;
            this.imageUrl = imageUrl;
            this.initialFavorite = initialFavorite;
            this.favorite = favorite;
            this.title = title;
            this.subTitle = subTitle;
            this.sharingBundle = sharingBundle;
            this.artistAvailable = artistAvailable;
        }

        /**
         * Artist items carry no after image, before item, category, before image, price level or
         * service, so those getters return fixed -1 or null.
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
            return null;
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
            return -1;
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
            return -1;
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
         * hasFavorite reports the construction-time value; isFavorite reports the current toggle.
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
         * Marks this as an artist item, and hasPriceLevel below says it has no price level.
         */
        @Override
        public boolean isArtistItem() {
            return true;
        }

        @Override
        public boolean hasPriceLevel() {
            return false;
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
         * Field order here must match the Parcel constructor exactly; title and subTitle are
         * written with toString, as plain strings.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.itemId);
            dest.writeLong(this.salonId);
            dest.writeLong(this.artistId);
            dest.writeString(this.salonName);
            dest.writeString(this.imageUrl);
            dest.writeByte(this.initialFavorite ? (byte) 1 : (byte) 0);
            dest.writeByte(this.favorite ? (byte) 1 : (byte) 0);
            dest.writeString(this.title.toString());
            dest.writeString(this.subTitle.toString());
            dest.writeParcelable(this.sharingBundle, flags);
        }

        /**
         * Reads fields in the order writeToParcel wrote them; title and subTitle come back as
         * plain Strings.
         */
        public FavoriteArtistItem(Parcel in) {
            this.itemId = in.readLong();
            this.salonId = in.readLong();
            this.artistId = in.readLong();
            this.salonName = in.readString();
            this.imageUrl = in.readString();
            this.initialFavorite = in.readByte() != 0;
            this.favorite = in.readByte() != 0;
            this.title = in.readString();
            this.subTitle = in.readString();
            this.sharingBundle = in.readParcelable(SharingBundle.class.getClassLoader());
        }

        /**
         * Lets Android rebuild items and arrays from a Parcel, as Parcelable requires.
         */
        public static final Parcelable.Creator<FavoriteArtistItem> CREATOR = new Parcelable.Creator<FavoriteArtistItem>() {
            @Override
            public FavoriteArtistItem createFromParcel(Parcel source) {
                return new FavoriteArtistItem(source);
            }

            @Override
            public FavoriteArtistItem[] newArray(int size) {
                return new FavoriteArtistItem[size];
            }
        };
    }

}
