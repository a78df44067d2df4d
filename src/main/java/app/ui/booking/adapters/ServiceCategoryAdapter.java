/*
 * A RecyclerView adapter that lists service categories by name, built on
 * SingleSelectionListAdapter, whose mItems list holds the data. Row taps reach the listener as a
 * position, which getCategoryAt turns back into the category.
 */
package app.ui.booking.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.SingleSelectionListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.daltavik.R;

import app.booking.model.ServiceCategory;

public class ServiceCategoryAdapter extends SingleSelectionListAdapter<ServiceCategory, RecyclerView.ViewHolder> {
    public OnItemClickListener itemClickListener;

    public ServiceCategoryAdapter(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_category, parent, false);
        return new CategoryViewHolder(view, itemClickListener);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        // Bound from mItems by position, so the position must be inside the current list.
        ServiceCategory category = mItems.get(position);

        viewHolder.nameText.setText(category.name);
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public String getItemString(int position) {
        // The item string is the category name, matching the row's text.
        return mItems.get(position).name;
    }

    public ServiceCategory getCategoryAt(int position) {
        return mItems.get(position);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;

        public CategoryViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_category);
            // Attached once per holder and reports getLayoutPosition, the row's position as laid
            // out, which can lag behind the adapter's data while updates are pending.
            itemView.setOnClickListener(view -> itemClickListener.onClick(getLayoutPosition()));
        }
    }
}
