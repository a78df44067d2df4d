/*
 * Shows each service category as a RecyclerView row with its label and, when its index field is
 * above zero, a formatted assigned-count line. A row tap reports its adapter position to the
 * OnItemClickListener given at construction. The items live in BaseSimpleListAdapter, filled
 * through setItems and read back through getItem.
 */
package app.professional.salon.services;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.daltavik.R;

import app.booking.model.TimedLabel;

public class CategoryListAdapter extends BaseSimpleListAdapter<TimedLabel> {

    public OnItemClickListener clickListener;

    public CategoryListAdapter(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_salon_category, parent, false);
        return new CategoryViewHolder(itemView, clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CategoryViewHolder) holder).bindTo(getItem(position));
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public TextView infoView;

        public CategoryViewHolder(View itemView, final OnItemClickListener listener) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            infoView = (TextView) itemView.findViewById(R.id.tv_info);
            // getAdapterPosition is read at click time rather than captured at bind, so the
            // position stays current after items move; it can be RecyclerView.NO_POSITION while a
            // layout change is pending.
            itemView.setOnClickListener(v -> {
                listener.onClick(getAdapterPosition());
            });
        }

        public void bindTo(TimedLabel category) {
            titleView.setText(category.label);

            // An index of 0 or below hides the info line with GONE, so it takes no space. For
            // example, index 3 formats profile_label_assigned with 3 and shows it.
            if (category.index > 0) {
                Resources resources = titleView.getResources();
                infoView.setText(resources.getString(R.string.profile_label_assigned, category.index));
                infoView.setVisibility(View.VISIBLE);
            } else {
                infoView.setVisibility(View.GONE);
            }
        }
    }
}
