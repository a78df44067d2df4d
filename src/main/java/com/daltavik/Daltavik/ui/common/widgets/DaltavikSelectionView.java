/*
 * Row of toggle buttons, one per adapter item, under a title, with check changes reported as item
 * positions to an OnItemCheckedListener. setAdapter links the adapter back to the view and calls
 * rebuildItems, which creates the buttons, tags each with its position and attaches the listener
 * chosen in the constructor. That listener either reports every change or keeps at most one button
 * checked, tracking it in selectedPosition. Until an adapter and listener are set, the empty
 * defaults give no items and ignore events.
 */
package com.daltavik.Daltavik.ui.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.daltavik.daltavik.R;

import app.shared.base.Styleables;
import app.format.CapitalizeFormatter;

public class DaltavikSelectionView extends FrameLayout {

    /**
     * Shared no-item adapter used as the default, so rebuildItems builds no buttons before a real
     * adapter is set.
     */
    public static final SelectionAdapter EMPTY_ADAPTER = new SelectionAdapter() {
        @Override
        public String getLabel(int position) {
            return "";
        }

        @Override
        public int getCount() {
            return 0;
        }
    };

    public static final OnItemCheckedListener EMPTY_LISTENER = (position, isChecked) -> {
    };

    public CapitalizeFormatter labelFormatter = new CapitalizeFormatter();

    public String title;
    public Boolean multiSelect;
    public CompoundButton.OnCheckedChangeListener checkListener;

    public TextView titleView;
    public LinearLayout itemContainer;

    public OnItemCheckedListener onItemCheckedListener = EMPTY_LISTENER;
    public SelectionAdapter adapter = EMPTY_ADAPTER;
    /**
     * Position of the checked button for the exclusive listener, -1 when none.
     */
    public int selectedPosition;

    public DaltavikSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.DaltavikSelectionView);
        title = a.getString(0);
        multiSelect = a.getBoolean(1, false);
        a.recycle();

        inflate(getContext(), R.layout.view_daltavik_selection, this);

        if (!isInEditMode()) {

            titleView = findViewById(R.id.tv_daltavik_selection_title);
            itemContainer = findViewById(R.id.daltavik_selection_view);

            titleView.setText(title);

            selectedPosition = -1;

            // A true multiSelect attribute selects ExclusiveCheckListener; false selects
            // MultiCheckListener.
            checkListener = multiSelect ?
                    new ExclusiveCheckListener() :
                    new MultiCheckListener();

            itemContainer.removeAllViews();
        }
    }

    public static void refreshView(DaltavikSelectionView view) {
        view.rebuildItems();
    }

    /**
     * Needs the constructor's non-edit-mode setup, since itemContainer is bound only there. Old
     * buttons are removed and fresh ones created, so checked states are lost on each rebuild.
     */
    public final void rebuildItems() {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        itemContainer.removeAllViews();

        int count = adapter.getCount();

        // A weight sum equal to the count, with weight 1 per button, gives each button an equal
        // share of the row; three items get a third each.
        itemContainer.setWeightSum(count);
        for (int i = 0; i < count; i++) {
            final String label = labelFormatter.format(adapter.getLabel(i));
            final ToggleButton toggleButton = (ToggleButton) inflater.inflate(R.layout.view_daltavik_toggle_button, itemContainer, false);

            toggleButton.setText(label);
            toggleButton.setTextOff(label);
            toggleButton.setTextOn(label);
            // The tag is the adapter position that the listeners report and that findViewWithTag
            // looks up.
            toggleButton.setTag(i);
            toggleButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            toggleButton.setOnCheckedChangeListener(checkListener);

            //if there is only 1 item, set to checked
            if (count == 1) {
                // The listener is already attached at this point, so this auto-check is reported
                // as position 0 checked.
                toggleButton.setChecked(true);
            }

            //if its last item
            //set different background
            if (i == count - 1) {
                toggleButton.setBackgroundResource(R.drawable.bg_daltavik_toggle);
            }

            itemContainer.addView(toggleButton);
        }
    }

    public void setAdapter(SelectionAdapter adapter) {
        this.adapter = adapter;
        this.adapter.selectionView = this;
        rebuildItems();
    }

    public void setOnItemCheckedListener(OnItemCheckedListener listener) {
        onItemCheckedListener = listener;
    }

    public abstract static class SelectionAdapter<T> {
        public DaltavikSelectionView selectionView;

        public abstract String getLabel(int position);

        public abstract int getCount();
    }

    public interface OnItemCheckedListener {
        void onItemChecked(int position, boolean isChecked);
    }

    public class MultiCheckListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
            onItemCheckedListener.onItemChecked((int) btn.getTag(), isChecked);
        }
    }

    public class ExclusiveCheckListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
            // Unchecking another button re-enters this method with isChecked false while
            // selectedPosition still holds the old position, so the old item is reported unchecked
            // before the new one is stored. Example: with 0 checked, checking 2 unchecks 0
            // (reports 0,false and sets -1), reports 2,true, then stores 2.
            if (isChecked) {
                for (int i = 0; i < adapter.getCount(); i++) {
                    if ((int) btn.getTag() == i) {
                        onItemCheckedListener.onItemChecked(i, true);
                    }
                    else {
                        ToggleButton tgBtn = findViewWithTag(i);
                        if (tgBtn.isChecked()) {
                            tgBtn.setChecked(false);
                        }
                    }
                }
                selectedPosition = (int) btn.getTag();
            }
            else {
                // Only unchecking the tracked position is reported; other uncheck events are
                // ignored.
                if (selectedPosition == (int) btn.getTag()) {
                    onItemCheckedListener.onItemChecked((int) btn.getTag(), false);
                    selectedPosition = -1;
                }
            }
        }
    }
}
