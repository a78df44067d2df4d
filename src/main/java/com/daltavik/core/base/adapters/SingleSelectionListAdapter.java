/*
 * Adapter with at most one selected row, stored as a position where -1 means none; binding marks
 * the view at that position as selected.
 */
package com.daltavik.core.base.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SingleSelectionListAdapter<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<VH> {

    public List<T> mItems = new ArrayList<>();
	public int mSelectedItemPosition = -1;

	public void clearSelection() {
		mSelectedItemPosition = -1;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return mItems.size();
	}

	public T getSelectedItem() {
		// Returns null when nothing is selected or the list is empty.
		return (mSelectedItemPosition != -1 && !mItems.isEmpty()) ? mItems.get(mSelectedItemPosition) : null;
	}

	public T getItemAt(int position) {
		return mItems.get(position);
	}

	public int getSelectedItemPosition() {
		return mSelectedItemPosition;
	}

	@Override
	public void onBindViewHolder(VH holder, int position) {
		holder.itemView.setSelected(position == mSelectedItemPosition);
		onBindItemViewHolder(holder, position);
	}

	public abstract void onBindItemViewHolder(VH holder, int position);

	public void selectItem(int position) {
		int previousPosition = mSelectedItemPosition;
		mSelectedItemPosition = position;

		// Both rows are rebound, so the old one loses its selected state and the new one gains it.
		notifyItemChanged(previousPosition);
		notifyItemChanged(position);
	}

	public void setItems(List<T> items) {
		// The selected position is kept, so it may point at a different item or past the end of
		// the new list.
		mItems = items;
		notifyDataSetChanged();
	}
}
