package app.ui.model.booking;

/**
 * One row of the client's appointment lists (upcoming, history), filled by AppointmentItemMapper.
 */
public class AppointmentListItem {
    public long id;
    public String time;
    public long salonId;
    public String salonName;
    public long masterUserId;
    public String masterUserName;
    public String serviceName;
    public int status;
    public String paymentType;
    public long clientId;
    public long addressId;
    public long serviceId;
    public boolean hasImage;
    public long imageId;
    public String imageUrl;
    // Read by "book again"; AppointmentItemMapper leaves them 0.
    public long duration;
    public long price;
}
