/*
 * Mirrors thirty-two R.layout ids under identical names, listed alphabetically and grouped by the
 * resource files' prefixes: activity_, fragment_, item_ and view_. Each field is only the layout's
 * id, so code must pass it to an inflater or setContentView to get views, and the view ids a
 * screen looks up must exist in the layout it inflates. Renaming or deleting a layout file removes
 * its R.layout entry, and the matching field here then stops compiling.
 */
package app.resources;

import com.daltavik.daltavik.R;

/**
 * Layouts of the education screens and widgets.
 */
public final class EducationLayouts {
    public static final int activity_education = R.layout.activity_education;
    public static final int activity_education_details = R.layout.activity_education_details;
    public static final int activity_education_fullscreen_photoviewer = R.layout.activity_education_fullscreen_photoviewer;
    public static final int activity_education_my_classes = R.layout.activity_education_my_classes;
    public static final int activity_education_payment_bank = R.layout.activity_education_payment_bank;
    /**
     * activity_education_payment_card, activity_education_payment_edit_card and
     * item_education_payment_card are three separate files, so a view id added to one is not
     * present in the others.
     */
    public static final int activity_education_payment_card = R.layout.activity_education_payment_card;
    public static final int activity_education_payment_edit_card = R.layout.activity_education_payment_edit_card;
    public static final int activity_education_payment_source_profile = R.layout.activity_education_payment_source_profile;
    /**
     * This is a separate layout from activity_permissions_rationale in LayoutIds, with its own id;
     * editing one file leaves the other screen unchanged.
     */
    public static final int activity_education_permissions_rationale = R.layout.activity_education_permissions_rationale;
    public static final int activity_education_schedule_selection = R.layout.activity_education_schedule_selection;
    public static final int fragment_education_address_form = R.layout.fragment_education_address_form;
    /**
     * fragment_education_filter and view_education_filter are distinct layouts with distinct ids.
     */
    public static final int fragment_education_filter = R.layout.fragment_education_filter;
    public static final int fragment_education_share_class = R.layout.fragment_education_share_class;
    public static final int fragment_my_classes = R.layout.fragment_my_classes;
    public static final int item_education_card = R.layout.item_education_card;
    public static final int item_education_fullscreen_photo = R.layout.item_education_fullscreen_photo;
    public static final int item_education_menu = R.layout.item_education_menu;
    public static final int item_education_payment_card = R.layout.item_education_payment_card;
    public static final int item_education_photo_grid = R.layout.item_education_photo_grid;
    public static final int item_education_simple = R.layout.item_education_simple;
    /**
     * The footer on the next line is its own layout file, not part of this one, so each must be
     * inflated separately.
     */
    public static final int item_education_suggested_address = R.layout.item_education_suggested_address;
    public static final int item_education_suggested_address_footer = R.layout.item_education_suggested_address_footer;
    /**
     * These two names lack the education_ prefix, which is why they sort after every
     * item_education_ entry.
     */
    public static final int item_filter_button = R.layout.item_filter_button;
    public static final int item_fullscreen_progress = R.layout.item_fullscreen_progress;
    public static final int view_education_alert_dialog = R.layout.view_education_alert_dialog;
    public static final int view_education_drop_down = R.layout.view_education_drop_down;
    public static final int view_education_filter = R.layout.view_education_filter;
    public static final int view_education_multiline_input_view = R.layout.view_education_multiline_input_view;
    public static final int view_education_photo_selection = R.layout.view_education_photo_selection;
    public static final int view_education_ticket_selection = R.layout.view_education_ticket_selection;
    /**
     * The two titled widget layouts carry no education_ prefix either and so close the
     * alphabetical list.
     */
    public static final int view_titled_edit_text_view = R.layout.view_titled_edit_text_view;
    public static final int view_titled_text_view = R.layout.view_titled_text_view;
}
