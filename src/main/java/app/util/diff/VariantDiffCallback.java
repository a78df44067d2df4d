package app.util.diff;

import app.ui.model.booking.PendingAppointment;

import java.util.List;

public class VariantDiffCallback extends ListDiffCallback<PendingAppointment> {
    public VariantDiffCallback(List<PendingAppointment> oldItems, List<PendingAppointment> newItems) {
        super(oldItems, newItems);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Entries match on salonId alone, so two appointments at one salon match.
        return this.oldItems.get(oldItemPosition).salonId == this.newItems.get(newItemPosition).salonId;
    }
}
