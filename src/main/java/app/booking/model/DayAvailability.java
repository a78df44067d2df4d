/*
 * Marks one day, given as a time in milliseconds, as available or not, and exposes both values
 * through the calendar decorator's AvailableDay getters.
 */
package app.booking.model;

import com.daltavik.core.ui.widgets.decoration.calendar.AvailableDayDecorator;

/**
 * Model representing a day's availability.
 */
public class DayAvailability implements AvailableDayDecorator.AvailableDay {
    public long dateMillis;
    public boolean available;

    public DayAvailability(long dateMillis, boolean available) {
        this.dateMillis = dateMillis;
        this.available = available;
    }

    @Override
    public long getDateMillis() {
        return dateMillis;
    }

    @Override
    public boolean isAvailable() {
        return available;
    }
}
