/*
 * Mirrors nine R.color ids under identical names. Each field holds a resource id, not a colour
 * value, so it must be resolved through the app's resources before it can be drawn.
 */
package app.resources;

import com.daltavik.daltavik.R;

/**
 * Colour ids the education screens use.
 */
public final class ColorRes {
    /**
     * blue and color_blue are two separate resource entries, so each has its own id.
     */
    public static final int blue = R.color.blue;
    public static final int color_blue = R.color.color_blue;
    public static final int color_dark_blue = R.color.color_dark_blue;
    public static final int frz_gray = R.color.frz_gray;
    public static final int green = R.color.green;
    public static final int red = R.color.red;
    public static final int white = R.color.white;
    public static final int white_transparent_50 = R.color.white_transparent_50;
    public static final int white_transparent_70 = R.color.white_transparent_70;
}
