/*
 * Turns a submitted search into a NameHolder event posted on the activity's event bus, and
 * presenters registered there with a NameHolder subscriber fetch again with it. Text changes
 * return false and post nothing, so only a submit filters.
 */
package app.professional.appointments.search;

import androidx.appcompat.widget.SearchView;

import app.booking.NameHolder;

import com.daltavik.Daltavik.ui.professional.appointments.ProfAppointmentsActivity;

public class ProfessionalAppointmentsSearchListener implements SearchView.OnQueryTextListener {

    public final ProfAppointmentsActivity activity;

    public ProfessionalAppointmentsSearchListener(ProfAppointmentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        NameHolder searchHolder = new NameHolder(query);

        activity.eventBus.post(searchHolder);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
