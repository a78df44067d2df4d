package app.ui.model.booking;

/**
 * date and time are separate strings and are not parsed here.
 */
public class PendingAppointment {
    public long id;
    public String title;
    public String date;
    public String time;
    public int duration;
    public long salonId;
}
