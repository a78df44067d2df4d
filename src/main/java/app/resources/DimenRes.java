/*
 * Mirrors eight R.dimen ids under identical names. Each value is only a resource id; the actual
 * size comes from a resources lookup such as getDimensionPixelSize, which resolves it for the
 * current screen.
 */
package app.resources;

import com.daltavik.daltavik.R;

/**
 * Dimension ids the education screens use.
 */
public final class DimenRes {
    public static final int dimen_bigger = R.dimen.dimen_bigger;
    public static final int dimen_small = R.dimen.dimen_small;
    public static final int education_card_radius = R.dimen.education_card_radius;
    /**
     * The content height and item height are separate dimensions, so changing one leaves the other
     * untouched.
     */
    public static final int education_drop_down_content_height_default = R.dimen.education_drop_down_content_height_default;
    public static final int education_drop_down_item_height_default = R.dimen.education_drop_down_item_height_default;
    public static final int education_filter_item_offset = R.dimen.education_filter_item_offset;
    public static final int normal_click_area_size = R.dimen.normal_click_area_size;
    public static final int photo_viewer_item_padding = R.dimen.photo_viewer_item_padding;
}
