/*
 * Pairs a date in milliseconds with an availability flag and exposes both through the AvailableDay
 * interface it implements.
 */
package app.ui.model.booking;

import com.daltavik.core.ui.widgets.decoration.calendar.AvailableDayDecorator;

public class AvailableDate2 implements AvailableDayDecorator.AvailableDay {
    public long dateMillis;
    public boolean available;

    public AvailableDate2(long dateMillis, boolean available) {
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
