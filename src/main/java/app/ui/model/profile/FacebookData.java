package app.ui.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Facebook profile fields a sign-up prefills (FacebookProfileLoader reads them from the
 * Graph response), with the referral code the user came with. Travels between the sign-up steps
 * as a Parcelable argument.
 */
public class FacebookData implements Parcelable {
    public String id;
    public String email;
    public String firstName;
    public String lastName;
    public String gender;
    public String referralCode;

    public FacebookData() {
    }

    protected FacebookData(Parcel in) {
        id = in.readString();
        email = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        gender = in.readString();
        referralCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(email);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(gender);
        dest.writeString(referralCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FacebookData> CREATOR = new Creator<FacebookData>() {
        @Override
        public FacebookData createFromParcel(Parcel in) {
            return new FacebookData(in);
        }

        @Override
        public FacebookData[] newArray(int size) {
            return new FacebookData[size];
        }
    };
}
