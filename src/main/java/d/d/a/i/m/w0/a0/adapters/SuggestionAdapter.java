/*
 * Shows TimedText suggestions from the base list adapter, one text row each. The whole row is
 * clickable and reports its adapter position to the OnItemClickListener given at construction, so
 * the listener can look the suggestion up by index.
 */
package d.d.a.i.m.w0.a0.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.daltavik.R;

import app.booking.model.TimedText;
import common.util.ViewUtils;

/**
 * Suggestion adapter
 */
public class SuggestionAdapter extends BaseSimpleListAdapter<TimedText> {

    public OnItemClickListener listener;

    public SuggestionAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.item_filter_suggestion, parent, false);
        return new SuggestionViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SuggestionViewHolder viewHolder = (SuggestionViewHolder) holder;
        // Only the suggestion's text is shown; any other fields of the TimedText are not
        // displayed.
        TimedText suggestion = getItem(position);
        viewHolder.textView.setText(suggestion.text);
    }

    public class SuggestionViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public SuggestionViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);

            textView = itemView.findViewById(R.id.tv_suggestion);
            // The position is read at click time and can be RecyclerView.NO_POSITION (-1) while
            // the holder has no settled position.
            itemView.setOnClickListener(v -> listener.onClick(getAdapterPosition()));
        }
    }
}
