/*
 * Resizes the fragment's suggestions list after each full data change: fewer than four items wrap
 * their content, and four or more get a fixed height of four items.
 */
package app.filter.where;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.daltavik.R;

/** Lets the suggestions list wrap its content, but never grow beyond four items. */
public class SuggestionsObserver extends RecyclerView.AdapterDataObserver {

    public final WhereFilterFragment fragment;

    public SuggestionsObserver(WhereFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        super.onChanged();

        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fragment.suggestionsList.getLayoutParams();

        final int suggestionsCount = fragment.suggestionsAdapter.getItemCount();
        // Only onChanged is handled, so item-range notifications keep the old height. Example:
        // with a 56px item dimension and ten suggestions, the list is fixed at 224px.
        if (suggestionsCount < 4) {
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        } else {
            params.height = (int) (4 * fragment.getResources().getDimension(R.dimen.filter_suggestion_item_height));
        }

        fragment.suggestionsList.setLayoutParams(params);
    }
}
