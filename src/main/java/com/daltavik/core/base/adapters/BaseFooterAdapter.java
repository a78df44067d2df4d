/*
 * List adapter that can show one extra footer row after the items, and the footer is on by
 * default. The item count is the list size plus one while the footer is on, and only the last
 * position reports the footer view type. Creation and binding dispatch on that type to the item
 * hooks, which subclasses supply, or to the footer hooks. setFooter and withFooter change the flag
 * without notifying RecyclerView, so the caller must refresh the list afterwards.
 */
package com.daltavik.core.base.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseFooterAdapter<T> extends BaseSimpleListAdapter<T> {

    public static final int ITEM_VIEW_TYPE = 0;
    public static final int FOOTER_VIEW_TYPE = 1;
    public boolean hasFooter = true;

    public BaseFooterAdapter() {
    }

    public void addFooter() {
        if (!hasFooter) {
            hasFooter = true;
            // The flag is set first, so getItemCount already counts the footer and minus one gives
            // its position: with 10 items the count becomes 11 and position 10 is inserted.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }

    }

    public boolean hasFooter() {
        return this.hasFooter;
    }

    public int getFooterCount() {
        return hasFooter ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 items and a footer the count is 11, so only position 10 is the footer.
        if (position == (getItemCount() - 1) && hasFooter) {
            return FOOTER_VIEW_TYPE;
        }

        return ITEM_VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        if (viewType == ITEM_VIEW_TYPE) {
            // The footer is always last, so item positions equal list indexes.
            onBindItemViewHolder(holder, position);
        } else if (viewType == FOOTER_VIEW_TYPE) {
            onBindFooterViewHolder((FooterViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER_VIEW_TYPE) {
            return onCreateFooterViewHolder(parent, viewType);
        } else {
            return onCreateItemViewHolder(parent, viewType);
        }
    }

    public void removeFooter() {
        if (hasFooter) {
            hasFooter = false;
            // The flag is cleared first, so getItemCount now equals the old footer position: with
            // 10 items it returns 10, the index the footer held.
            notifyItemRemoved(getItemCount());
        }
    }

    public void setFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    public void withFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    /**
     * RecyclerView needs a non-null holder, so a subclass that keeps the footer must override
     * this.
     */
    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public void onBindFooterViewHolder(FooterViewHolder holder, int position) {

    }
}
