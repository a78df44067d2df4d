package app.ui.model.form;

/**
 * One page of the appointment details pager: what the page shows and which action buttons it
 * offers. The action buttons hand it back to the details presenter.
 */
public class AppointmentActionsPresenter {
    public long id;
    public long clientId;
    public long staffId;
    public long endTime;
    public long createdAt;
    public long duration;
    public long price;
    public String note;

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
