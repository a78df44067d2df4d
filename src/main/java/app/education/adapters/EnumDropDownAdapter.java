/*
 * Recycler adapter for a single-selection list of EnumObject options. It shows each option's value
 * text and reports taps by adapter position.
 */
package app.education.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.SingleSelectionListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.core.entities.education.EnumObject;

import app.resources.EducationLayouts;

/**
 * Rows of a class category or activity drop-down: each shows the option's value; a tap hands its
 * position to the listener.
 */
public class EnumDropDownAdapter extends SingleSelectionListAdapter<EnumObject, RecyclerView.ViewHolder> {

    public OnItemClickListener listener;

    public EnumDropDownAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(EducationLayouts.item_education_simple, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(itemView) { };
        // The position is read when the tap happens, not at bind time, so it stays correct after
        // items move. While a removal is still being laid out it can be RecyclerView.NO_POSITION
        // (-1), which reaches the listener unchanged.
        itemView.setOnClickListener(v -> listener.onClick(holder.getAdapterPosition()));
        return holder;
    }

    /**
     * Casts the row's root view to TextView, so the item layout's root must be a TextView or
     * binding throws ClassCastException.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mItems.get(position).getValue());
    }

    @Override
    public Object getItem(int index) {
        return mItems.get(index);
    }

    @Override
    public String getItemString(int index) {
        return mItems.get(index).getValue();
    }
}
