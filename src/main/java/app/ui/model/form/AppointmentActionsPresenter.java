package app.ui.model.form;

import com.daltavik.core.entities.client.ProfessionalClient;

/**
 * One page of the appointment details pager: what the page shows and which action buttons it
 * offers. The action buttons hand it back to the details presenter.
 */
public class AppointmentActionsPresenter {
    public long id;
    /** The payment order pay now hands to the approval screen (0 while none awaits approval). */
    public long clientId;
    /*
     * What "book again" hands to the booking screens, under the names they are read by: the
     * artist (endTime), the salon (createdAt), the address (duration) and the service (price).
     * staffId and note (the chosen time) stay empty, since a new booking picks a new time.
     */
    public long endTime;
    public long createdAt;
    public long duration;
    public long price;
    public long staffId;
    public String note;
    /** The client a professional books again for. */
    public ProfessionalClient customer;

    public String date;
    public String time;
    public String artistName;
    public String salonName;
    public String serviceName;
    /** Where the appointment takes place. */
    public AddressDetails professional;
    /** Null when the screen shows no client section. */
    public ContactDetails client;

    public String photoUrl;
    public String photoUploaderName;
    public boolean uploadedByProfessional;

    public boolean canceled;
    public boolean noShow;
    public boolean past;
    /** Set on a client's pages: modify and book again go to the client's booking screen. */
    public boolean confirmed;
    public boolean confirmedByClient;
    public String confirmedAt;
    public boolean confirmationRequested;
    public String confirmationRequestedAt;

    public boolean canCancel;
    public boolean canMarkNoShow;
    public boolean canReschedule;
    public boolean canRebook;
    public boolean canGetPaid;
    public boolean canInvoice;
    public boolean canViewReceipt;
    public boolean canPayNow;
}
