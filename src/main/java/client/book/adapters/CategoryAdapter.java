/*
 * Lists service groups by name in a RecyclerView on top of SingleSelectionListAdapter, which
 * supplies mItems. Rows come from item_service_category; the displayed text and getItemString both
 * use the group name, and a tap sends the row's adapter position to clickListener for lookup with
 * getCategoryAt.
 */
package client.book.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.SingleSelectionListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.daltavik.R;

import app.ui.model.booking.ServiceGroup;

public class CategoryAdapter extends SingleSelectionListAdapter<ServiceGroup, RecyclerView.ViewHolder> {

    /**
     * Captured by each view holder when it is created, so changing it later affects only new rows.
     */
    public OnItemClickListener clickListener;

    public CategoryAdapter(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_category, parent, false);
        return new CategoryViewHolder(itemView, clickListener);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder vh = (CategoryViewHolder) holder;
        vh.categoryView.setText(mItems.get(position).name);
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    /**
     * Typed form of getItem, returning ServiceGroup without a cast.
     */
    public ServiceGroup getCategoryAt(int position) {
        return mItems.get(position);
    }

    @Override
    public String getItemString(int position) {
        return mItems.get(position).name;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView categoryView;

        public CategoryViewHolder(View itemView, final OnItemClickListener clickListener) {
            super(itemView);
            categoryView = itemView.findViewById(R.id.tv_category);

            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) for a row with no current
            // position, which a listener indexing the list must allow for.
            itemView.setOnClickListener(v -> clickListener.onClick(getAdapterPosition()));
        }
    }
}
