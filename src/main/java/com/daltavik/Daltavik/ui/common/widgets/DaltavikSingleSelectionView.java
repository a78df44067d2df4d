/*
 * Radio group of adapter-driven options under a title that reports the chosen position to an
 * OnItemSelectedListener and keeps it for getSelectedItemPosition. setAdapter links the adapter to
 * the view and builds the buttons; the adapter's refresh rebuilds them later, which also clears
 * the selection. Each button's tag is its position, which SingleCheckListener reports when a
 * button becomes checked.
 */
package com.daltavik.Daltavik.ui.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.daltavik.daltavik.R;

import app.shared.base.Styleables;
import app.format.CapitalizeFormatter;

public class DaltavikSingleSelectionView extends FrameLayout {

    /**
     * Default no-item adapter, so rebuildItems builds no buttons before a real adapter is set.
     */
    public static final SingleSelectionAdapter EMPTY_ADAPTER = new SingleSelectionAdapter() {
        @Override
        public String getLabel(int position) {
            return "";
        }

        @Override
        public int getCount() {
            return 0;
        }
    };

    public static final OnItemSelectedListener EMPTY_LISTENER = position -> {
    };

    public CapitalizeFormatter labelFormatter = new CapitalizeFormatter();

    public String title;
    public CompoundButton.OnCheckedChangeListener checkListener;

    public TextView titleView;
    public RadioGroup radioGroup;

    public OnItemSelectedListener onItemSelectedListener = EMPTY_LISTENER;
    public SingleSelectionAdapter adapter = EMPTY_ADAPTER;
    public int selectedPosition;

    public DaltavikSingleSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.DaltavikSingleSelectionView);
        title = a.getString(0);
        a.recycle();

        inflate(getContext(), R.layout.view_daltavik_single_selection, this);

        if (!isInEditMode()) {

            titleView = findViewById(R.id.tv_daltavik_selection_title);
            radioGroup = findViewById(R.id.daltavik_selection_group_view);

            titleView.setText(title);

            // -1 means nothing selected; getSelectedItemPosition returns it until a button is
            // checked.
            selectedPosition = -1;

            checkListener = new SingleCheckListener();

            radioGroup.removeAllViews();
        }
    }

    public static void refreshView(DaltavikSingleSelectionView view) {
        view.rebuildItems();
    }

    /**
     * Clears old buttons and resets the selection to -1, so after any rebuild nothing is selected,
     * and no listener call is made for that reset.
     */
    public final void rebuildItems() {

        LayoutInflater inflater = LayoutInflater.from(getContext());

        radioGroup.removeAllViews();
        selectedPosition = -1;

        int count = adapter.getCount();

        // Each button has weight 1 against a sum equal to the count, so the buttons share the
        // width equally.
        radioGroup.setWeightSum(count);

        for (int i = 0; i < count; i++) {
            final String label = labelFormatter.format(adapter.getLabel(i));
            final RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.view_daltavik_radio_button, radioGroup, false);

            radioButton.setText(label);
            radioButton.setTag(i);
            radioButton.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            radioButton.setOnCheckedChangeListener(checkListener);

            //if its last item
            //set different background
            if (i == count - 1) {
                radioButton.setBackgroundResource(R.drawable.bg_daltavik_toggle);
            }

            radioGroup.addView(radioButton);
        }
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    /**
     * Needs the constructor's non-edit-mode setup, as radioGroup is bound only there.
     */
    public void setAdapter(SingleSelectionAdapter adapter) {
        this.adapter = adapter;
        this.adapter.selectionView = this;
        rebuildItems();
    }

    /**
     * The listener must not be null, since it is called without a check on each selection.
     */
    public void setOnItemCheckedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public abstract static class SingleSelectionAdapter<T> {
        public DaltavikSingleSelectionView selectionView;

        public final void refresh() {
            // An adapter not yet passed to setAdapter has no view, and refresh then does nothing.
            if (null != selectionView) {
                DaltavikSingleSelectionView.refreshView(selectionView);
            }
        }

        public abstract String getLabel(int position);

        public abstract int getCount();
    }

    public class SingleCheckListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
            // Only becoming checked is reported; the uncheck of the previously selected button is
            // ignored. The loop reports the tag only when it lies between 0 and count minus 1,
            // then stops.
            if (isChecked) {
                for (int i = 0; i < adapter.getCount(); i++) {
                    if ((int) btn.getTag() == i) {
                        onItemSelectedListener.onItemSelected(i);
                        selectedPosition = i;
                        break;
                    }
                }
            }
        }
    }

}
