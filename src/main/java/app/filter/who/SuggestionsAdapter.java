/*
 * Shows text suggestions as a vertical list of rows and reports taps by row position.
 * onCreateViewHolder inflates a row and hands the adapter's listener to the holder, which reports
 * its adapter position on each row click. onBindViewHolder puts the item at that position into the
 * row's text view.
 */
package app.filter.who;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.daltavik.R;

public class SuggestionsAdapter extends BaseSimpleListAdapter<CharSequence> {

    public OnItemClickListener listener;

    public SuggestionsAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates SuggestionViewHolder.
        SuggestionViewHolder viewHolder = (SuggestionViewHolder) holder;
        viewHolder.suggestionText.setText(getItem(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View          view          = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_suggestion, parent, false);
        return new SuggestionViewHolder(view, listener);
    }

    public class SuggestionViewHolder extends RecyclerView.ViewHolder {

        public TextView suggestionText;

        public SuggestionViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            suggestionText = itemView.findViewById(R.id.tv_suggestion);

            // The position is read when the tap happens, not at bind time, so the caller looks the
            // item up with getItem at that moment.
            itemView.setOnClickListener(view -> listener.onClick(getAdapterPosition()));
        }
    }
}
