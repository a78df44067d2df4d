/*
 * Shows a scrollable grid of toggle buttons, one per EnumObject, and keeps the chosen ones in
 * selectedItems. A click on an item view goes through OnFilterClickListener to toggleSelection,
 * which adds or removes that item. Binding sets each button's checked state from the same list, so
 * the buttons follow the list. The adapter stays empty until setData supplies items, and
 * clearSelections resets both the on-screen buttons and the list.
 */
package com.daltavik.education.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.resources.DimenRes;
import app.resources.EducationLayouts;
import app.resources.StyleableRes;
import app.resources.ViewIds;

import com.daltavik.core.entities.education.EnumObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EducationFilterView extends LinearLayout {

    public String title;
    public int spanCount;

    public TextView titleView;
    public RecyclerView filterList;
    public FilterAdapter adapter;
    public List<EnumObject> selectedItems;

    public EducationFilterView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.EducationFilterView);
        title = a.getString(StyleableRes.EducationFilterView_filterTitle);
        spanCount = a.getInt(StyleableRes.EducationFilterView_filterSpanCount, 3);
        a.recycle();

        LayoutInflater.from(getContext()).inflate(EducationLayouts.view_education_filter, this);

        if (!isInEditMode()) {
            titleView = (TextView) findViewById(ViewIds.tv_title);
            filterList = (RecyclerView) findViewById(ViewIds.rv_filter);

            titleView.setText(title);

            selectedItems = new ArrayList<>();
            adapter = new FilterAdapter(this::toggleSelection);
            // LinearLayout.HORIZONTAL and StaggeredGridLayoutManager.HORIZONTAL are both 0, so
            // this lays out spanCount rows that scroll sideways; with the default of 3, items fill
            // three rows.
            final RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, LinearLayout.HORIZONTAL);
            filterList.setLayoutManager(layoutManager);
            final ItemOffsetDecoration itemDecoration  = new ItemOffsetDecoration(getContext(), DimenRes.education_filter_item_offset);
            filterList.addItemDecoration(itemDecoration);
            filterList.setAdapter(adapter);
        }
    }

    public void setData(final List<EnumObject> items) {
        // The given list is used as is, not copied, and selectedItems is kept, so equal items in
        // the new data come back checked.
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    public void clearSelections() {
        for(int i = 0; i < adapter.getItemCount(); i++) {
            // Buttons are found by the Integer position tag set in onBindViewHolder, and only
            // currently bound views are found. Views bound later read the cleared selectedItems,
            // so they come back unchecked.
            final ToggleButton button = (ToggleButton) findViewWithTag(i);
            if(button != null && button.isChecked()) {
                // setChecked does not fire the item's click listener, so toggleSelection is not
                // called here; the list is emptied below instead.
                button.setChecked(false);
            }
        }

        selectedItems.clear();
    }

    public final void toggleSelection(final EnumObject item) {
        // Membership uses EnumObject.equals, so a second click on an equal item removes it.
        if(!selectedItems.contains(item)){
            selectedItems.add(item);
        } else {
            selectedItems.remove(item);
        }
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // Asked on every event because a parent clears this flag when a new gesture begins. It
        // keeps a scrolling parent from taking over swipes inside the filter.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    public List<EnumObject> getSelectedItems() {
        // Returns the live list, so a caller's changes alter the selection state directly.
        return selectedItems;
    }

    public interface OnFilterClickListener {

        void onFilterClick(EnumObject item);
    }

    public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

        public OnFilterClickListener listener;
        public List<EnumObject> items = Collections.emptyList();

        public FilterAdapter(final OnFilterClickListener listener) {
            this.listener = listener;
        }

        @Override
        public FilterViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(EducationLayouts.item_filter_button, parent, false);
            return new FilterViewHolder(view, listener);
        }

        @Override
        public void onBindViewHolder(final FilterViewHolder holder, final int position) {

            final EnumObject item = items.get(position);
            holder.toggleButton.setTextOn(item.getValue());
            holder.toggleButton.setTextOff(item.getValue());
            holder.toggleButton.setText(item.getValue());
            holder.toggleButton.setTag(position);
            // Recycled buttons take their state from selectedItems, not from what they showed
            // before.
            holder.toggleButton.setChecked(selectedItems.contains(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class FilterViewHolder extends RecyclerView.ViewHolder {

            public ToggleButton toggleButton;

            public FilterViewHolder(final View view, final OnFilterClickListener listener) {
                super(view);
                toggleButton = (ToggleButton) view.findViewById(ViewIds.tb_filter_button);
                view.setOnClickListener((v) -> listener.onFilterClick(items.get(getAdapterPosition())));
            }
        }
    }

    public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        public ItemOffsetDecoration(final Context context, int itemOffsetId) {
            spacing = context.getResources().getDimensionPixelSize(itemOffsetId);
        }

        @Override
        public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Every side gets the same spacing, so neighbouring items end up twice as far apart:
            // an 8 px offset gives 16 px between items and 8 px at the edges.
            outRect.set(spacing, spacing, spacing, spacing);
        }
    }
}
