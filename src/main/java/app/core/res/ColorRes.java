/*
 * Re-exports eight colour resource ids from the generated R class under the same names, so UI
 * helpers can use them from app.core.res.
 */
package app.core.res;

import com.daltavik.daltavik.R;

/**
 * Colour ids the UI helpers use.
 */
public final class ColorRes {
    /**
     * Each value is an int resource handle, not a colour, and must be resolved through Resources
     * or a Context before use.
     */
    public static final int almost_white = R.color.almost_white;
    public static final int color_blue = R.color.color_blue;
    public static final int green = R.color.green;
    public static final int light_black = R.color.light_black;
    public static final int lightest_grey = R.color.lightest_grey;
    public static final int orange = R.color.orange;
    public static final int red = R.color.red;
    public static final int white = R.color.white;
}
