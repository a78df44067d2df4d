/*
 * Diffs AppointmentItem lists, treating two items as the same entity when their id fields are
 * equal.
 */
package app.util.diff;

import app.booking.model.AppointmentItem;

import java.util.List;

public class CategoryDiffCallback extends ListDiffCallback<AppointmentItem> {
    public CategoryDiffCallback(List<AppointmentItem> oldItems, List<AppointmentItem> newItems) {
        super(oldItems, newItems);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Entity identity rests on id compared with ==, while content changes are judged by the
        // inherited equals check.
        return this.oldItems.get(oldItemPosition).id == this.newItems.get(newItemPosition).id;
    }
}
