/*
 * Base DiffUtil callback over two lists held by reference, supplying list sizes and an
 * equals-based content check; subclasses decide entity identity in areItemsTheSame.
 */
package app.util.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public abstract class ListDiffCallback<T> extends DiffUtil.Callback {
    public List<T> newItems;
    public List<T> oldItems;

    /**
     * Both lists must be non-null, since the size methods dereference them directly.
     */
    public ListDiffCallback(List<T> oldItems, List<T> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Calls equals on the old item, so old items must be non-null; new items may be null,
        // which yields false under the usual equals contract.
        return this.oldItems.get(oldItemPosition).equals(this.newItems.get(newItemPosition));
    }
}
