package d.d.a.i.m.w0.a0.observers;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.professional.gallery.galleryitem.widgets.BrandSuggestionsView;
import com.daltavik.daltavik.R;

/**
 * Brand suggestions observer
 */
public class BrandSuggestionsObserver extends RecyclerView.AdapterDataObserver {

    public final BrandSuggestionsView suggestionsView;

    public BrandSuggestionsObserver(BrandSuggestionsView suggestionsView) {
        this.suggestionsView = suggestionsView;
    }

    /**
     * Only full data-set changes resize the list. Item-level notifications leave the height as it
     * was.
     */
    @Override
    public void onChanged() {
        super.onChanged();
        // The list must sit in a ConstraintLayout, or this cast throws.
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) suggestionsView.suggestionsList.getLayoutParams();
        // Wrap content for fewer than five items, otherwise cap the height at five rows
        if (suggestionsView.suggestionsAdapter.getItemCount() < 5)
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        else
            params.height = (int) (suggestionsView.getResources().getDimension(R.dimen.filter_suggestion_item_height) * 5);
        // With a 40px item height, five or more items
        // give a fixed 200px list.
        suggestionsView.suggestionsList.setLayoutParams(params);
    }
}
