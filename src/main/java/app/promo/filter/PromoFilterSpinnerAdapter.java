/*
 * Feeds ServiceGroup names to a single-selection view: getCount and getLabel both read the public
 * items list, so callers fill or replace that list to change the options.
 */
package app.promo.filter;

import com.daltavik.Daltavik.ui.common.widgets.DaltavikSingleSelectionView;

import app.ui.model.booking.ServiceGroup;

import java.util.ArrayList;
import java.util.List;

public class PromoFilterSpinnerAdapter extends DaltavikSingleSelectionView.SingleSelectionAdapter<ServiceGroup> {

    public List<ServiceGroup> items = new ArrayList<>();

    @Override
    public String getLabel(int position) {
        return items.get(position).name;
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
