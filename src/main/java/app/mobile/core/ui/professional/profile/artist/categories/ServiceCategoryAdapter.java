/*
 * RecyclerView adapter that lists service categories by name, built on SingleSelectionListAdapter,
 * whose mItems list holds the data. Each row is inflated from item_category and shows
 * getCategoryName. Clicks go to the injected OnItemClickListener as an adapter position. getItem
 * and getItemString expose the same entry to the base class.
 */
package app.mobile.core.ui.professional.profile.artist.categories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.SingleSelectionListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.core.entities.service.ServiceCategory;
import com.daltavik.daltavik.R;

public class ServiceCategoryAdapter extends SingleSelectionListAdapter<ServiceCategory, RecyclerView.ViewHolder> {
    public OnItemClickListener listener;

    public ServiceCategoryAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(view, listener);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CategoryViewHolder.
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        categoryViewHolder.categoryNameView.setText(mItems.get(position).getCategoryName());
    }

    @Override
    public Object getItem(int position) {
        // Returns the ServiceCategory itself, typed as Object; the position must be within mItems.
        return mItems.get(position);
    }

    @Override
    public String getItemString(int position) {
        return mItems.get(position).getCategoryName();
    }

    /**
     * Inner class; it takes the listener as a parameter and keeps the category TextView found in
     * item_category.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView categoryNameView;

        public CategoryViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            categoryNameView = itemView.findViewById(R.id.tv_category);
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while an update is
            // pending, and that value reaches the listener unchanged.
            itemView.setOnClickListener(v -> listener.onClick(getAdapterPosition()));
        }
    }
}
