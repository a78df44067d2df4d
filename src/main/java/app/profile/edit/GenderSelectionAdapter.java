/*
 * Single-selection adapter over a public gender list: the count is the list size and each label is
 * that gender's name. The list starts empty, which yields no items.
 */
package app.profile.edit;

import com.daltavik.Daltavik.ui.common.widgets.DaltavikSingleSelectionView;
import com.daltavik.core.entities.profile.ProfileGender;

import java.util.ArrayList;
import java.util.List;

public class GenderSelectionAdapter extends DaltavikSingleSelectionView.SingleSelectionAdapter<ProfileGender> {

    public List<ProfileGender> genders = new ArrayList<>();
    public int selectedIndex;

    public GenderSelectionAdapter() {

    }

    @Override
    public String getLabel(int position) {
        return genders.get(position).getGenderName();
    }

    @Override
    public int getCount() {
        return genders.size();
    }
}
