/*
 * Holds the referral figures the share screens show and carries them across a Parcel. The Parcel
 * constructor reads the fields in the same order writeToParcel writes them, three strings and then
 * seven longs, and CREATOR is what Android calls to rebuild an item from a Parcel.
 */
package app.share.referral;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Referral details of the signed-in user that the share screens show: the invite link, the
 * rewards of both sides and the names the messages carry. Travels to the share fragments as a
 * Parcelable argument.
 */
public class ReferralItem implements Parcelable {
    public String firstName;
    public String salonName;
    public String inviteUrl;
    public long clientPrice;
    public long friendPrice;
    public long artistPrice;
    public long invitedClientPrice;
    public long discountDays;
    public long inviteeReward;
    public long inviterReward;

    public ReferralItem() {
    }

    /**
     * The reads must match writeToParcel in order and type. A field added or moved in only one of
     * the two makes every later field read a shifted value.
     */
    protected ReferralItem(Parcel in) {
        firstName = in.readString();
        salonName = in.readString();
        inviteUrl = in.readString();
        clientPrice = in.readLong();
        friendPrice = in.readLong();
        artistPrice = in.readLong();
        invitedClientPrice = in.readLong();
        discountDays = in.readLong();
        inviteeReward = in.readLong();
        inviterReward = in.readLong();
    }

    public String getReferralLink() {
        return inviteUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(salonName);
        dest.writeString(inviteUrl);
        dest.writeLong(clientPrice);
        dest.writeLong(friendPrice);
        dest.writeLong(artistPrice);
        dest.writeLong(invitedClientPrice);
        dest.writeLong(discountDays);
        dest.writeLong(inviteeReward);
        dest.writeLong(inviterReward);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor or other special object.
        return 0;
    }

    public static final Creator<ReferralItem> CREATOR = new Creator<ReferralItem>() {
        @Override
        public ReferralItem createFromParcel(Parcel in) {
            return new ReferralItem(in);
        }

        @Override
        public ReferralItem[] newArray(int size) {
            return new ReferralItem[size];
        }
    };
}
