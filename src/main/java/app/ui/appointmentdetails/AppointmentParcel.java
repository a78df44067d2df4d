/*
 * Carries an appointment id, a professional id, a client id and a confirmation flag through an
 * Android Parcel.
 */
package app.ui.appointmentdetails;

import android.os.Parcel;
import android.os.Parcelable;

public class AppointmentParcel implements Parcelable {

  public long appointmentId;
  public long professionalId;
  public long clientId;
  public boolean confirmed;

  public AppointmentParcel() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order here must match the read order in the Parcel constructor. The boolean is
    // stored as one byte, 1 or 0.
    dest.writeLong(this.appointmentId);
    dest.writeLong(this.professionalId);
    dest.writeLong(this.clientId);
    dest.writeByte(this.confirmed ? (byte) 1 : (byte) 0);
  }

  public AppointmentParcel(Parcel in) {
    this.appointmentId = in.readLong();
    this.professionalId = in.readLong();
    this.clientId = in.readLong();
    // Any non-zero byte reads back as true.
    this.confirmed = in.readByte() != 0;
  }

  /**
   * The Parcelable framework looks up this CREATOR field by name to rebuild single instances and
   * typed arrays.
   */
  public static final Parcelable.Creator<AppointmentParcel> CREATOR =
      new Parcelable.Creator<AppointmentParcel>() {
        @Override
        public AppointmentParcel createFromParcel(Parcel source) {
          return new AppointmentParcel(source);
        }

        @Override
        public AppointmentParcel[] newArray(int size) {
          return new AppointmentParcel[size];
        }
      };
}
