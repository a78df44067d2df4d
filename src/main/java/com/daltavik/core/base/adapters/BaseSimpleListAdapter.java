/*
 * Base for swipe-capable RecyclerView adapters that hold their rows in a list and notify
 * RecyclerView of the exact range each change touches.
 */
package com.daltavik.core.base.adapters;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSimpleListAdapter<T> extends RecyclerSwipeAdapter  {

    public List<T> mItems = new ArrayList<>();

    public BaseSimpleListAdapter() {
    }

    public void addItem(T item) {
        mItems.add(item);
        // After the add, the new item sits at index size minus one.
        notifyItemRangeInserted(mItems.size() - 1, 1);
    }

    public void addItems(List<T> items) {
        int originalSize = mItems.size();
        mItems.addAll(items);
        // The inserted range starts at the old size: 5 items plus 3 new notifies positions 5 to 7.
        notifyItemRangeInserted(originalSize, items.size());
    }

    public void clear() {
        // The count is taken before clearing, so the removal range covers every former item.
        int size = mItems.size();
        mItems.clear();
        notifyItemRangeRemoved(0, size);
    }

    public T getItem(int position) {
        // Returns null for -1 or for positions at or past the end.
        return (position < mItems.size() && position != -1) ? mItems.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public List<T> getItems() {
        return mItems;
    }

    public boolean isEmpty() {
        return mItems.isEmpty();
    }

    public void removeItem(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void setItems(List<T> items) {
        // The caller's list is kept by reference, so later changes to it change the adapter's
        // data.
        mItems = items;
        notifyDataSetChanged();
    }

    public void updateItem(T item, int position) {
        mItems.set(position, item);
        notifyItemChanged(position);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Returns -1 for every position.
        return -1;
    }
}
