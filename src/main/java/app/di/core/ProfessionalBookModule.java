/*
 * Holds the booking activity and the AppointmentParcel for one booking flow; factories read the
 * activity for permission helpers and the parcel for presenter and slot loading.
 */
package app.di.core;

import app.booking.appointment.AppointmentParcel;

import com.daltavik.Daltavik.ui.professional.book.ProfessionalBookActivity;

public class ProfessionalBookModule {

    public final ProfessionalBookActivity activity;
    public final AppointmentParcel repository;

    public ProfessionalBookModule(ProfessionalBookActivity activity, AppointmentParcel repository) {
        this.activity = activity;
        this.repository = repository;
    }

}
