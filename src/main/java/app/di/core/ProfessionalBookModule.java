package app.di.core;

import app.salon.main.ui.professional.book.AppointmentData;

import com.daltavik.Daltavik.ui.professional.book.ProfessionalBookActivity;

/**
 * Holds the activity and AppointmentData that the ProfessionalBook factories read when get() runs.
 */
public class ProfessionalBookModule {

    public final ProfessionalBookActivity activity;
    public final AppointmentData repository;

    public ProfessionalBookModule(ProfessionalBookActivity activity, AppointmentData repository) {
        this.activity = activity;
        this.repository = repository;
    }

}
