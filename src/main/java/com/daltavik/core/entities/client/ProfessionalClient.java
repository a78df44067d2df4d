/*
 * Holds a client from a professional's client list, with names, phone in raw and formatted form,
 * email, comment and an active-user flag, and lets it cross screens as a Parcelable. writeToParcel
 * writes the nine fields in a fixed order and the Parcel constructor reads them back in that same
 * order, so the two must change together; CREATOR is what Android uses to rebuild instances.
 */
package com.daltavik.core.entities.client;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A client in a professional's client list; it travels between screens as a Parcelable.
 */
public class ProfessionalClient implements Parcelable {
    public long id;
    public String firstName;
    public String lastName;
    public String fullName;
    public String phone;
    public String formattedPhone;
    public String email;
    public String comment;
    public boolean activeUser;

    public ProfessionalClient() {
    }

    /**
     * Sets only the names and the phone. The id stays 0 and every other string stays null, so
     * fullName and formattedPhone are not derived here.
     */
    public ProfessionalClient(String firstName, String lastName, String phone) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
    }

    public long getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPhone() {
        return phone;
    }

    public String getFormattedPhone() {
        return formattedPhone;
    }

    public String getEmail() {
        return email;
    }

    public String getComment() {
        return comment;
    }

    public boolean isActiveUser() {
        return activeUser;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setFormattedPhone(String formattedPhone) {
        this.formattedPhone = formattedPhone;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Reads in exactly the order writeToParcel writes: one long, seven strings, then one int. Any
     * mismatch would shift every later field.
     */
    public ProfessionalClient(Parcel in) {
        id = in.readLong();
        firstName = in.readString();
        lastName = in.readString();
        fullName = in.readString();
        phone = in.readString();
        formattedPhone = in.readString();
        email = in.readString();
        comment = in.readString();
        activeUser = in.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(firstName);
        out.writeString(lastName);
        out.writeString(fullName);
        out.writeString(phone);
        out.writeString(formattedPhone);
        out.writeString(email);
        out.writeString(comment);
        // The flag goes into the parcel as 1 or 0, and the Parcel constructor reads any nonzero
        // int back as true.
        out.writeInt(activeUser ? 1 : 0);
    }

    /**
     * Android calls createFromParcel to rebuild one instance and newArray to make arrays of them.
     */
    public static final Parcelable.Creator<ProfessionalClient> CREATOR = new Parcelable.Creator<ProfessionalClient>() {
        public ProfessionalClient createFromParcel(Parcel in) {
            return new ProfessionalClient(in);
        }

        public ProfessionalClient[] newArray(int size) {
            return new ProfessionalClient[size];
        }
    };
}
