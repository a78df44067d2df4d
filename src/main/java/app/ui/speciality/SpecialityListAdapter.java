/*
 * Shows service categories as a single-selection list, one category name per row, and reports taps
 * to an OnItemClickListener by adapter position. Items live in the base class's mItems list;
 * getItem and getItemString expose an entry and its category name by index.
 */
package app.ui.speciality;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.SingleSelectionListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.core.entities.service.ServiceCategory;
import com.daltavik.daltavik.R;

import common.util.ViewUtils;

public class SpecialityListAdapter extends SingleSelectionListAdapter<ServiceCategory, RecyclerView.ViewHolder> {

    public OnItemClickListener listener;

    public SpecialityListAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflate(parent, R.layout.item_speciality, parent, false);  // Generic way to get the view
        return new SpecialityViewHolder(itemView, listener);
    }

    /**
     * Binds only the category name text.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SpecialityViewHolder) holder).nameText.setText(mItems.get(position).getCategoryName());
    }

    /**
     * Returns the ServiceCategory at the index typed as Object; an out-of-range index throws.
     */
    @Override
    public Object getItem(int index) {
        return mItems.get(index);
    }

    @Override
    public String getItemString(int index) {
        return mItems.get(index).getCategoryName();
    }

    /**
     * Only delegates to the base class; nothing else is reset here.
     */
    @Override
    public void clearSelection() {
        super.clearSelection();
    }

    public class SpecialityViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;

        /**
         * The listener is passed in from the adapter at creation and receives getAdapterPosition
         * at tap time, which is NO_POSITION (-1) for a row being removed.
         */
        public SpecialityViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_category);
            itemView.setOnClickListener(view -> listener.onClick(getAdapterPosition()));  // Pass the adapter position to the listener
        }

    }

}
