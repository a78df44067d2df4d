package app.di.client;

import app.client.calendar.AvailabilityRequest;
import com.daltavik.Daltavik.ui.client.timeselection.ClientBookTimeSelectionActivity;

public class TimeSelectionModule {
    public final AvailabilityRequest presenterHost;

    /**
     * Only presenterHost is kept. The activity argument is accepted but not stored.
     */
    public TimeSelectionModule(ClientBookTimeSelectionActivity activity, AvailabilityRequest presenterHost) {
        this.presenterHost = presenterHost;
    }
}
