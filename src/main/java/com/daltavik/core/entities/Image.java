/*
 * Represents an image as an id and a url. It can be stored in Realm and sent through an Android
 * Parcel, and two images are equal when both id and url match.
 */
package com.daltavik.core.entities;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmModel;

public class Image implements RealmModel, Parcelable {

    public long id;
    public String url;

    public Image() {

    }

    public Image(Parcel in) {
        this.id = in.readLong();
        this.url = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Image image = (Image) o;

        if (id != image.id) return false;
        // Compares urls null-safely, so two images with the same id and both urls null are equal.
        return url != null ? url.equals(image.url) : image.url == null;

    }

    public long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int hashCode() {
        // Folds the long id into an int, then mixes in the url's hash, using 0 for a null url, to
        // stay consistent with equals.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, then url, the order in which the Parcel constructor reads them.
        dest.writeLong(this.id);
        dest.writeString(this.url);
    }

    public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
