/*
 * Shows service categories in a RecyclerView with single selection, each row being one text label
 * with the category name. Items are read from the inherited mItems list. onCreateViewHolder builds
 * each row holder with the listener passed to the constructor, and a tapped row reports its
 * adapter position to that listener.
 */
package recommendation.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.SingleSelectionListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.core.entities.service.ServiceCategory;
import com.daltavik.daltavik.R;

/**
 * Every holder this adapter creates is a CategoryViewHolder, which onBindItemViewHolder relies on
 * when it casts.
 */
public class CategoryAdapter extends SingleSelectionListAdapter<ServiceCategory, RecyclerView.ViewHolder> {

    public OnItemClickListener listener;

    public CategoryAdapter( OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public String getItemString(int index) {
        return mItems.get(index).getCategoryName();
    }

    @Override public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder vh = (CategoryViewHolder)holder;
        vh.nameView.setText(mItems.get(position).getCategoryName());
    }

    @Override public void clearSelection() {
        super.clearSelection();
    }

    @Override public Object getItem(int i) {
        return mItems.get(i);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommenration_category,
                parent, false);
        return new CategoryViewHolder(view, listener );
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public CategoryViewHolder(View view, OnItemClickListener listener) {
            super(view);
            nameView = view.findViewById(R.id.tv_category);
            view.setOnClickListener(v -> {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) for a row tapped during
                // an adapter update, and that value is passed on unchanged.
                listener.onClick(getAdapterPosition());
            });
        }
    }
}
