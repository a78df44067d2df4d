/*
 * Carries one appointment's ids, time range, professional and confirmation flag across an Android
 * Parcel, so it can travel in an Intent or Bundle. writeToParcel and the Parcel constructor must
 * handle fields in the same order, and CREATOR lets the platform rebuild instances through that
 * constructor. The nested professional is written as its own Parcelable and read back with
 * ProfessionalClient's class loader.
 */
package app.booking.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltavik.core.entities.client.ProfessionalClient;

public class AppointmentParcel implements Parcelable {

  public long    appointmentId;
  public long    serviceId;
  public long    startTime;
  public long    endTime;
  public long    professionalId;
  public long    locationId;
  public ProfessionalClient  professional;
  public boolean confirmed;

  public AppointmentParcel() {
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * The order of writes here is the wire format: a field added to only one side, or at a different
   * position, shifts every later read.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.appointmentId);
    dest.writeLong(this.serviceId);
    dest.writeLong(this.startTime);
    dest.writeLong(this.endTime);
    dest.writeLong(this.professionalId);
    dest.writeLong(this.locationId);
    dest.writeParcelable(this.professional, flags);
    dest.writeByte((byte) (this.confirmed ? 1 : 0));
  }

  public AppointmentParcel(Parcel in) {
    this.appointmentId = in.readLong();
    this.serviceId = in.readLong();
    this.startTime = in.readLong();
    this.endTime = in.readLong();
    this.professionalId = in.readLong();
    this.locationId = in.readLong();
    this.professional = in.readParcelable(ProfessionalClient.class.getClassLoader());
    // The byte written as 1 or 0 comes back as true for any nonzero value.
    this.confirmed = in.readByte() != 0;
  }

  public static final Creator<AppointmentParcel> CREATOR =
      new Creator<AppointmentParcel>() {
        @Override public AppointmentParcel createFromParcel(Parcel source) {
          return new AppointmentParcel(source);
        }

        @Override public AppointmentParcel[] newArray(int size) {
          return new AppointmentParcel[size];
        }
      };
}
