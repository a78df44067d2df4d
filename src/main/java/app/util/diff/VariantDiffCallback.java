package app.util.diff;

import app.ui.model.booking.Appointment2;

import java.util.List;

public class VariantDiffCallback extends ListDiffCallback<Appointment2> {
    public VariantDiffCallback(List<Appointment2> oldItems, List<Appointment2> newItems) {
        super(oldItems, newItems);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Entries match on salonId alone, so two appointments at one salon match.
        return this.oldItems.get(oldItemPosition).salonId == this.newItems.get(newItemPosition).salonId;
    }
}
