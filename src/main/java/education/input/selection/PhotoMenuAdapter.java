/*
 * Shows a list of photo menu entries, each row an inflated menu item whose label is built by a
 * SingleBoldFormatter from the item's template and label, drawn in white. A row click passes the
 * holder's adapter position to the listener given at construction, which maps it back to an item.
 */
package education.input.selection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;

import app.spannable.SingleBoldFormatter;
import app.resources.ColorRes;
import app.resources.EducationLayouts;
import app.resources.ViewIds;

public class PhotoMenuAdapter extends BaseSimpleListAdapter<PhotoMenuItem> {

    public OnItemClickListener itemClickListener;

    public PhotoMenuAdapter(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(EducationLayouts.item_education_menu, parent, false);
        // The listener is handed to each holder when it is created, so clicks do not depend on
        // which item the holder is bound to later.
        return new MenuViewHolder(itemView, itemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
        PhotoMenuItem model = getItem(position);
        // A fresh formatter is made on every bind because the template belongs to the item, and a
        // recycled holder may show a different item.
        menuViewHolder.labelFormatter = new SingleBoldFormatter(model.template);
        menuViewHolder.labelView.setText(menuViewHolder.labelFormatter.convert(model.label));
        menuViewHolder.labelView.setTextColor(ContextCompat.getColor(menuViewHolder.itemView.getContext(), ColorRes.white));
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {

        public TextView labelView;

        public SingleBoldFormatter labelFormatter;

        public MenuViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);

            labelView = itemView.findViewById(ViewIds.tv_text);

            // The position is read when the click happens rather than captured at bind time, so it
            // follows the holder's current place in the list.
            itemView.setOnClickListener(v -> itemClickListener.onClick(getAdapterPosition()));
        }
    }
}
