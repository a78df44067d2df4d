/*
 * Shows address suggestions in a RecyclerView, with each row's text taken from the item's
 * description and a tap reported to the listener as the row's adapter position.
 */
package app.filter.where;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.daltavik.R;

import app.booking.summary.Summary;

public class SuggestionsAdapter extends BaseSimpleListAdapter<Summary> {

    public OnItemClickListener itemClickListener;

    public SuggestionsAdapter(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_suggestion, parent, false);
        return new SuggestionViewHolder(view, itemClickListener);
    }

    /**
     * The cast holds because onCreateViewHolder only creates SuggestionViewHolder instances.
     */
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SuggestionViewHolder) holder).textView.setText(getItem(position).description);
    }

    public class SuggestionViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public SuggestionViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);

            textView = itemView.findViewById(R.id.tv_suggestion);
            // getAdapterPosition returns RecyclerView.NO_POSITION when the row is not bound to an
            // adapter position, so listeners must check for it before reading an item.
            itemView.setOnClickListener(v -> listener.onClick(getAdapterPosition()));
        }
    }

}
