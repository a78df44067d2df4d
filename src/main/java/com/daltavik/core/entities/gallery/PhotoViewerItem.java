/*
 * Defines what a photo viewer needs from an item: image and before-image IDs and URLs, artist,
 * salon, service and category IDs, title texts, a price level and a favorite flag that can be
 * changed. It extends Parcelable so implementations can travel in a Parcel, and SharingBundle
 * packs the six strings returned by getSharingBundle into an immutable Parcelable of its own.
 */
package com.daltavik.core.entities.gallery;

import android.os.Parcel;
import android.os.Parcelable;

public interface PhotoViewerItem extends Parcelable {

    long getAfterImageId();

    long getArtistId();

    long getBeforeId();

    long getCategoryId();

    String getImageBeforeUrl();

    String getImageUrl();

    long getItemId();

    int getPriceLevel();

    long getSalonId();

    String getSalonName();

    long getServiceId();

    SharingBundle getSharingBundle();

    CharSequence getSubTitle();

    CharSequence getTitle();

    boolean hasFavorite();

    boolean hasPriceLevel();

    boolean isArtistAvailable();

    boolean isArtistItem();

    boolean isFavorite();

    void setFavorite(boolean favorite);

    class SharingBundle implements Parcelable {

        /**
         * Android looks up this static CREATOR field to rebuild SharingBundle objects from a
         * Parcel; createFromParcel delegates to the Parcel constructor.
         */
        public static final Parcelable.Creator<SharingBundle> CREATOR =
            new Parcelable.Creator<SharingBundle>() {
                @Override public SharingBundle createFromParcel(final Parcel source) {
                    return new SharingBundle(source);
                }

                @Override public SharingBundle[] newArray(final int size) {
                    return new SharingBundle[size];
                }
            };

        public final String artist;

        public final String city;

        public final String salon;

        public final String service;

        public final String state;

        public final String zip;

        public SharingBundle(final String artist, final String service, final String salon,
                final String city, final String state, final String zip) {
            this.artist = artist;
            this.service = service;
            this.salon = salon;
            this.city = city;
            this.state = state;
            this.zip = zip;
        }

        @Override public int describeContents() {
            // Returns 0 because the bundle holds only strings and no file descriptors.
            return 0;
        }

        public String getArtist() {
            return artist;
        }

        public String getCity() {
            return city;
        }

        public String getSalon() {
            return salon;
        }

        public String getService() {
            return service;
        }

        public String getState() {
            return state;
        }

        public String getZip() {
            return zip;
        }

        @Override public void writeToParcel(final Parcel dest, final int flags) {
            // Write order is artist, service, salon, city, state, zip, following the constructor
            // parameters rather than the field declarations; the Parcel constructor must read in
            // exactly this order or values land in the wrong fields.
            dest.writeString(artist);
            dest.writeString(service);
            dest.writeString(salon);
            dest.writeString(city);
            dest.writeString(state);
            dest.writeString(zip);
        }

        public SharingBundle(final Parcel in) {
            artist = in.readString();
            service = in.readString();
            salon = in.readString();
            city = in.readString();
            state = in.readString();
            zip = in.readString();
        }
    }
}
