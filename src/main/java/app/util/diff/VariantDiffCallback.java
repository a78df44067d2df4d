package app.util.diff;

import app.ui.model.booking.PendingAppointment;

import java.util.List;

public class VariantDiffCallback extends ListDiffCallback<PendingAppointment> {
    public VariantDiffCallback(List<PendingAppointment> oldItems, List<PendingAppointment> newItems) {
        super(oldItems, newItems);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Entries match on appointmentId alone: the appointment of the order's first service.
        return this.oldItems.get(oldItemPosition).appointmentId == this.newItems.get(newItemPosition).appointmentId;
    }
}
