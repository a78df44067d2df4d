/*
 * Shows a photo-source menu as a dialog fragment and reports the chosen entry's value to a
 * listener. show() stores the mode in the arguments and sets the listener on the field. setupMenu
 * reads the mode back, builds the adapter and list styling, and fills two entries for mode 0 or
 * dismisses for any other mode. setupMenu relies on menuList, which onCreateView looks up from the
 * inflated layout.
 */
package education.input.selection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.ui.widgets.decoration.CommonDividerItemDecoration;

import app.resources.ColorRes;
import app.resources.DrawableIds;
import app.resources.StringResources;
import app.resources2.LayoutRes;
import app.resources2.ViewIds;

import java.util.ArrayList;

public class PhotoSelectionDialog extends app.ui.menu.PhotoSelectionDialog {

    public static final String TAG2 = PhotoSelectionDialog.class.getSimpleName();

    public PhotoMenuAdapter adapter3;

    public static void show(final FragmentManager fm, final int mode, final OnPhotoSelectedListener listener) {
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        PhotoSelectionDialog dialog = new PhotoSelectionDialog();
        // No title, default theme
        dialog.setStyle(STYLE_NO_TITLE, 0);
        dialog.setArguments(args);
        // The listener is set on the field, not in the Bundle, so it is not part of the dialog's
        // saved arguments.
        dialog.listener = listener;
        dialog.show(fm, TAG2);
    }

    /**
     * Maps a clicked row back to its menu item and passes that item's value (1 or 2 for the two
     * mode-0 entries) to the listener when one is set, then dismisses the dialog either way.
     */
    public void onItemSelected(int position) {
        if (listener != null) {
            listener.onClick(adapter3.getItem(position).value);
        }
        dismiss();
    }

    @Override
    public void setupMenu() {
        mode = getArguments().getInt("mode");
        // The adapter's click positions come back through onItemSelected, which needs adapter3
        // already assigned.
        adapter3 = new PhotoMenuAdapter(this::onItemSelected);
        menuList.setLayoutManager(new LinearLayoutManager(getContext()));
        menuList.setHasFixedSize(true);
        menuList.addItemDecoration(new CommonDividerItemDecoration(ContextCompat.getDrawable(getContext(),
                DrawableIds.item_education_divider)));
        menuList.setAdapter(adapter3);
        menuList.setBackgroundColor(ContextCompat.getColor(getContext(), ColorRes.color_dark_blue));
        // Only mode 0 has entries; any other mode leaves the list empty and closes the dialog at
        // once.
        if (mode == 0) {
            // Configuration items
            adapter3.setItems(
                    new ArrayList<PhotoMenuItem>() {
                        {
                            // Each entry takes a template, a label and a value; the value is what
                            // the listener receives.
                            add(new PhotoMenuItem(getString(StringResources.photo_selection_label_take_template),
                                    getString(StringResources.photo_selection_label_photo),
                                    1));
                            add(new PhotoMenuItem(getString(StringResources.photo_selection_label_choose_template),
                                    getString(StringResources.photo_selection_label_existing),
                                    2));
                        }
                    }
            );
        } else {
            dismiss();
        }
    }

    public RecyclerView menuList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.dialog_photo_selection_menu, container, false);

        menuList = view.findViewById(ViewIds.rv_menu);

        return view;
    }
}
