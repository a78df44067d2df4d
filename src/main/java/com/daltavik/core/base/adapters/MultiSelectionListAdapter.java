/*
 * Adapter that keeps rows in mItems and a separate list of selected items, and marks each bound
 * row's view as selected when its item is in that list. Selection is held by item value, not by
 * position, so it is matched with equals.
 */
package com.daltavik.core.base.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiSelectionListAdapter<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<VH> {

    public List<T> mItems = new ArrayList<>();
	public List<T> mSelectedItems = new ArrayList<>();

	public void clearSelection() {
		mSelectedItems.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return mItems.size();
	}

	public int getSelectedItemCount() {
		return mSelectedItems.size();
	}

	public List<T> getSelectedItems() {
		return mSelectedItems;
	}

	@Override
	public void onBindViewHolder(VH holder, int position) {
		// Lookup uses equals, so equal items at different positions all appear selected.
		holder.itemView.setSelected(mSelectedItems.contains(mItems.get(position)));
		onBindItemViewHolder(holder, position);
	}

	public abstract void onBindItemViewHolder(VH holder, int position);

	public void selectItem(int position) {
		// There is no duplicate check, so selecting twice adds the item twice, and unselectItem
		// then removes only one copy.
		mSelectedItems.add(mItems.get(position));
		notifyItemChanged(position);
	}

	public void setItems(List<T> items) {
		if (mItems != items) {
			// The old list is cleared only when it is a different object, because clearing the
			// incoming list itself would empty the new data.
			mItems.clear();
		}
		mItems = items;
		// Any new data drops the selection.
		mSelectedItems.clear();
		notifyDataSetChanged();
	}

    public void setSelectedItems(List<T> selectedItems) {
        if (mSelectedItems != selectedItems) {
            // The previous selection list is emptied unless it is the same object as the incoming
            // one.
            mSelectedItems.clear();
        }
        mSelectedItems = selectedItems;
        notifyDataSetChanged();
    }

    public void unselectItem(int position) {
		mSelectedItems.remove(mItems.get(position));
		notifyItemChanged(position);
	}
}
