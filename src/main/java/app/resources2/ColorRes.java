package app.resources2;

import com.daltavik.daltavik.R;

/**
 * Colour ids of the photo screens.
 */
public final class ColorRes {
    public static final int black_background = R.color.black_background;
}
