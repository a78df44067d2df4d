/*
 * Holds the DayAvailability for the time selection screen; the activity parameter is not stored,
 * so factories can read only repository.
 */
package app.di.core;

import app.calendar.ui.DayAvailability;

import com.daltavik.Daltavik.ui.professional.timeselection.ProfessionalTimeSelectionActivity;

public class TimeSelectionActivityModule {

    public final DayAvailability repository;

    public TimeSelectionActivityModule(ProfessionalTimeSelectionActivity activity, DayAvailability repository) {
        this.repository = repository;
    }

}
