/*
 * Diffs AppointmentListItem lists, treating two items as the same entity when their id fields are
 * equal.
 */
package app.util.diff;

import app.ui.model.booking.AppointmentListItem;

import java.util.List;

public class EntityDiffCallback extends ListDiffCallback<AppointmentListItem> {
    public EntityDiffCallback(List<AppointmentListItem> oldItems, List<AppointmentListItem> newItems) {
        super(oldItems, newItems);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Entity identity rests on id compared with ==, while content changes use the inherited
        // equals check.
        return this.oldItems.get(oldItemPosition).id == this.newItems.get(newItemPosition).id;
    }
}
