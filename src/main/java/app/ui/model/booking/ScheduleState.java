/*
 * Holds loading, error and has-slots flags with a TimeSlot list. hasSlots is set separately from
 * the list, and getSlots never returns null.
 */
package app.ui.model.booking;

import app.ui.expandable.time.TimeSlot;

import java.util.ArrayList;
import java.util.List;

public class ScheduleState {
    public boolean loading;
    public boolean hasError;
    public boolean hasSlots;
    public List<TimeSlot> slots;

    public List<TimeSlot> getSlots() {
        return slots == null ? new ArrayList<>() : slots;
    }

}
