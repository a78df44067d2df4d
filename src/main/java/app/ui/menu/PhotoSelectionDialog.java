/*
 * Shows a list dialog of photo actions and reports the chosen action code. show() stores the mode
 * in the arguments and the listener in a field. onCreateView inflates the layout and finds the
 * RecyclerView, then onActivityCreated reads the mode and builds the menu into it, so setupMenu
 * depends on that view already existing. A click maps the row position to its MenuItem, passes the
 * action code to the listener and closes the dialog.
 */
package app.ui.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.daltavik.R;

import java.util.ArrayList;

public class PhotoSelectionDialog extends DialogFragment {

    /**
     * Fragment tag used when adding the dialog to the FragmentManager.
     */
    public static final String TAG = PhotoSelectionDialog.class.getSimpleName();

    public MenuAdapter adapter;
    public RecyclerView recyclerView;
    public OnPhotoSelectedListener listener;
    /**
     * Mode 0 offers take and choose, mode 1 adds view and remove, and mode 2 adds view only; any
     * other value dismisses the dialog without a menu.
     */
    public int mode;

    public static void show(FragmentManager fm, int drawerMode, OnPhotoSelectedListener listener) {
        Bundle bundle = new Bundle();
        bundle.putInt("mode", drawerMode);

        PhotoSelectionDialog dialog = new PhotoSelectionDialog();
        dialog.setStyle(STYLE_NO_TITLE, 0);
        dialog.setArguments(bundle);
        // The listener lives only in this field, not in the arguments, so a dialog recreated by
        // the system has a null listener, and clicks then only dismiss it.
        dialog.listener = listener;
        dialog.show(fm, TAG);
    }

    public void setupMenu() {
        adapter = new MenuAdapter((position) -> onMenuItemClicked(position));
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.item_divider_gray));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);

        // action codes: 0 view photo, 1 take a photo, 2 choose existing, 5 remove photo
        if(mode == 0) {
            ArrayList<MenuItem> items = new ArrayList<>();
            items.add(new MenuItem(getString(R.string.photo_selection_label_take_a_photo), 1));
            items.add(new MenuItem(getString(R.string.photo_selection_label_choose_existing), 2));
            adapter.setItems(items);
        } else if(mode == 1) {
            ArrayList<MenuItem> items = new ArrayList<>();
            items.add(new MenuItem(getString(R.string.photo_selection_label_view_photo), 0));
            items.add(new MenuItem(getString(R.string.photo_selection_label_take_a_photo), 1));
            items.add(new MenuItem(getString(R.string.photo_selection_label_choose_existing), 2));
            items.add(new MenuItem(getString(R.string.photo_selection_label_remove_photo), 5));
            adapter.setItems(items);
        } else if(mode == 2) {
            ArrayList<MenuItem> items = new ArrayList<>();
            items.add(new MenuItem(getString(R.string.photo_selection_label_view_photo), 0));
            items.add(new MenuItem(getString(R.string.photo_selection_label_take_a_photo), 1));
            items.add(new MenuItem(getString(R.string.photo_selection_label_choose_existing), 2));
            adapter.setItems(items);
        } else {
            this.dismiss();
        }
    }

    public void onMenuItemClicked(int position) {
        // Positions follow the list order set in setupMenu; for example, in mode 0 position 1 is
        // choose existing and yields action code 2.
        MenuItem item = adapter.getItem(position);
        if(listener != null) {
            listener.onClick(item.actionCode);
        }
        this.dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so recyclerView is already set when setupMenu uses it.
        mode = getArguments().getInt("mode");
        setupMenu();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_photo_selection_menu, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_menu);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if(getDialog() != null) {
            // Applied in onStart, once the dialog window exists, to stretch the dialog to full
            // width while its height fits the content.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface OnPhotoSelectedListener {
        public void onClick(int actionCode);
    }
}
