package app.ui.model.booking;

/**
 * date and serviceNames are separate strings and are not parsed here.
 */
public class PendingAppointment {
    public long id;
    public String date;
    public String salonName;
    public String serviceNames;
    public int daysLeft;
    public long appointmentId;
}
