/*
 * Carries the activity and the AppointmentParcel held in router, which the appointment-details
 * factories read: the activity goes to permission helpers, and router goes to
 * AppointmentRepositoryImpl.
 */
package app.di.providers.appointmentdetails;

import com.daltavik.Daltavik.ui.appointmentDetails.AppointmentDetailsActivity;

import app.ui.appointmentdetails.AppointmentParcel;

public class AppointmentDetailsContext {

    public final AppointmentDetailsActivity activity;

    public final AppointmentParcel router;

    public AppointmentDetailsContext(AppointmentDetailsActivity activity, AppointmentParcel router) {
        this.activity = activity;
        this.router = router;
    }

}
