/*
 * Inflates item_menu rows for the MenuItem list held by the base adapter and shows each item's
 * text. The single listener given to the constructor is passed to every view holder. Each holder
 * calls it with its current adapter position, and the owner maps that position back to an item.
 */
package app.ui.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.daltavik.R;

import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;

/**
 * Binds MenuItem rows to item_menu views. A click reports the row's adapter position, not its
 * action code.
 */
public class MenuAdapter extends BaseSimpleListAdapter<MenuItem> {

    public OnItemClickListener listener;

    public MenuAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder vh = (MenuViewHolder) holder;
        MenuItem item = getItem(position);
        vh.titleView.setText(item.text);

        // Holders are recycled, so the label is reset on every bind: hidden, shader removed and
        // colour restored to light_black. This leaves no styling from an earlier row.
        vh.labelView.setVisibility(View.GONE);
        vh.labelView.getPaint().setShader(null);
        vh.labelView.setTextColor(ContextCompat.getColor(vh.itemView.getContext(), R.color.light_black));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_menu, parent, false);
        return new MenuViewHolder(view, listener);
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView labelView;

        public MenuViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_text);
            labelView = (TextView) itemView.findViewById(R.id.tv_label);
            // The position is read at click time, so it reflects moves since binding; it can be
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            itemView.setOnClickListener(view -> listener.onClick(getAdapterPosition()));
        }
    }
}
