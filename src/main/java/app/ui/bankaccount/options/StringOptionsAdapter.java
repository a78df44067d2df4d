/*
 * Feeds string options to a single-selection widget: the label at an index is the list entry
 * there, and the count is the list size.
 */
package app.ui.bankaccount.options;

import com.daltavik.Daltavik.ui.common.widgets.DaltavikSingleSelectionView;

import java.util.ArrayList;
import java.util.List;

public class StringOptionsAdapter extends DaltavikSingleSelectionView.SingleSelectionAdapter<String> {
    public List<String> options = new ArrayList<>();

    @Override
    public String getLabel(int index) {
        return options.get(index);
    }

    @Override
    public int getCount() {
        return options.size();
    }
}
