/*
 * Feeds DaltavikSelectionView with ServiceCategory entries from the public items list. Each
 * entry's name is its label, and count and labels read the list on every call.
 */
package d.d.a.i.m.w0.a0.adapters;

import com.daltavik.Daltavik.ui.common.widgets.DaltavikSelectionView;

import app.booking.model.ServiceCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Selection adapter
 */
public class SelectionAdapter extends DaltavikSelectionView.SelectionAdapter<ServiceCategory> {

    public List<ServiceCategory> items = new ArrayList<>();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getLabel(int position) {
        return items.get(position).name;
    }

}
