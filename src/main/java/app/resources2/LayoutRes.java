package app.resources2;

import com.daltavik.daltavik.R;

/**
 * Layout ids of the photo source menu.
 */
public final class LayoutRes {
    public static final int dialog_photo_selection_menu = R.layout.dialog_photo_selection_menu;
}
