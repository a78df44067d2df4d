/*
 * Builds the pages of the appointment details pager for one visit. getAppointments reads whether
 * the signed-in user is a professional, fetches the visit's appointments by the parcel's
 * appointmentId and maps each one through map; that flag decides which sections and actions a page
 * gets. Cancel and confirm send only the page's id to the appointment API. The status constants
 * and the payment status strings drive the action flags set at the end of map.
 */
package app.appointments.repository;

import com.daltavik.core.entities.address.SalonAddress;
import com.daltavik.core.entities.appointments.Appointment;
import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.utils.DateTimeUtils;

import app.data.UserPreferences;
import app.ui.appointmentdetails.AppointmentParcel;
import app.ui.model.form.AddressDetails;
import app.ui.model.form.AppointmentActionsPresenter;
import app.ui.model.form.ContactDetails;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

public class AppointmentRepositoryImpl implements AppointmentRepository {
    /** Appointment statuses as the app's appointment lists read them: 0 booked, 1 canceled, 2 no-show. */
    public static final int STATUS_BOOKED = 0;
    public static final int STATUS_CANCELED = 1;
    public static final int STATUS_NO_SHOW = 2;

    public app.data.repository.AppointmentRepository appointmentApi;
    public AppointmentParcel appointmentData;
    public UserPreferences userPreferences;
    public Scheduler scheduler;

    public AppointmentRepositoryImpl(app.data.repository.AppointmentRepository appointmentApi,
                                     AppointmentParcel appointmentData,
                                     UserPreferences userPreferences,
                                     Scheduler scheduler) {
        this.appointmentApi = appointmentApi;
        this.appointmentData = appointmentData;
        this.userPreferences = userPreferences;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<List<AppointmentActionsPresenter>> getAppointments() {
        // Read once when getAppointments is called, not on each emission, so a profile change
        // after the call does not reach these pages.
        boolean professional = userPreferences.getUserProfile().isProfessional();
        // subscribeOn makes the subscription, and so the request, start on the injected scheduler;
        // an empty visit yields an empty list of pages.
        return appointmentApi.getVisitAppointments(appointmentData.appointmentId)
                .map(appointments -> {
                    List<AppointmentActionsPresenter> pages = new ArrayList<>(appointments.size());
                    for (Appointment appointment : appointments) {
                        pages.add(map(appointment, professional));
                    }
                    return pages;
                })
                .subscribeOn(scheduler);
    }

    @Override
    public long getUserId() {
        return appointmentData.appointmentId;
    }

    @Override
    public Observable<Boolean> cancelAppointment(AppointmentActionsPresenter appointment) {
        return appointmentApi.cancelAppointment(appointment.id);
    }

    @Override
    public Observable<Boolean> confirmAppointment(AppointmentActionsPresenter appointment) {
        return appointmentApi.confirmAppointment(appointment.id);
    }

    public AppointmentActionsPresenter map(Appointment appointment, boolean professional) {
        AppointmentActionsPresenter page = new AppointmentActionsPresenter();
        // The address must be present: its timezone formats the date, the time and the creation
        // time, and its fields fill the address section, so a null address throws here.
        SalonAddress address = appointment.getAddress();
        String timezone = address.getTimezone();
        page.id = appointment.getId();
        page.date = DateTimeUtils.formatTimeStampToDate(appointment.getStartTime(), timezone);
        page.time = DateTimeUtils.getTimeFromMinutes(appointment.getStartTime(), timezone);
        page.professional = new AddressDetails(address.getStreet(), address.getSuite(), address.getCity(),
                address.getZip());
        // Master user, salon, service and image are each optional; a missing one leaves those page
        // fields at their defaults.
        if (appointment.getMasterUser() != null) {
            page.artistName = appointment.getMasterUser().getFullname();
            page.photoUploaderName = page.artistName;
        }
        if (appointment.getSalon() != null) {
            page.salonName = appointment.getSalon().getName();
            page.createdAt = appointment.getSalon().getId();
        }
        if (appointment.getService() != null) {
            page.serviceName = appointment.getService().getServiceName();
            page.price = appointment.getService().getId();
        }
        ProfessionalClient client = appointment.getClient();
        // The client section is shown to the professional only.
        if (professional && client != null) {
            page.client = new ContactDetails(client.getFirstName(), client.getLastName(), client.getPhone(),
                    client.getEmail());
            page.customer = client;
        }
        if (appointment.getImage() != null) {
            page.photoUrl = appointment.getImage().getUrl();
        }
        page.endTime = appointment.getMasterUserId();
        page.duration = address.getId();

        int status = appointment.getStatus();
        boolean booked = status == STATUS_BOOKED;
        page.canceled = status == STATUS_CANCELED;
        page.noShow = status == STATUS_NO_SHOW;
        // A booking whose start equals the current second is not yet past.
        page.past = appointment.getStartTimestamp() < DateTimeUtils.getCurrentTimeSeconds();
        // Modify and book again open the client's booking screen on this flag, the professional's
        // booking screen without it.
        page.confirmed = !professional;
        page.confirmedByClient = appointment.isConfirmed();
        page.confirmationRequested = appointment.isConfirmationIssued();
        // Both shown times come from the appointment's creation time, formatted in the salon's
        // timezone.
        page.confirmedAt = DateTimeUtils.formatDateTime(appointment.createdAt, timezone);
        page.confirmationRequestedAt = page.confirmedAt;

        String paymentStatus = appointment.getPaymentStatus();
        // Example: a booked appointment (status 0) that started an hour ago is past, so a
        // professional gets no-show and rebook but not cancel or reschedule, and canGetPaid too
        // when the payment status is "unpaid". A canceled future one (status 1) gets rebook but
        // not cancel or reschedule.
        page.canCancel = booked && !page.past;
        page.canReschedule = booked && !page.past;
        page.canMarkNoShow = professional && booked && page.past;
        page.canRebook = page.past || !booked;
        page.canGetPaid = professional && booked && page.past && "unpaid".equals(paymentStatus);
        // The professional can invoice once payment is pending or paid; the client sees a receipt
        // when paid and can pay when pending. Any other status, or null, enables none of these.
        page.canInvoice = professional && ("pending".equals(paymentStatus) || "paid".equals(paymentStatus));
        page.canViewReceipt = !professional && "paid".equals(paymentStatus);
        page.canPayNow = !professional && "pending".equals(paymentStatus);
        // Pay now opens the approval of this order.
        page.clientId = appointment.getPaymentOrderId();
        return page;
    }
}
