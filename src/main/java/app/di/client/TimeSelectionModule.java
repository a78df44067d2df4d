/*
 * Carries the DayAvailability passed at construction, which TimeSelectionPresenterFactory hands to
 * each new AvailabilityRepositoryImpl.
 */
package app.di.client;

import app.calendar.ui.DayAvailability;
import com.daltavik.Daltavik.ui.client.timeselection.ClientBookTimeSelectionActivity;

public class TimeSelectionModule {
    public final DayAvailability presenterHost;

    public TimeSelectionModule(ClientBookTimeSelectionActivity activity, DayAvailability presenterHost) {
        this.presenterHost = presenterHost;
    }
}
