/*
 * Re-exports four colour resource ids from the app's R class under the same names, for the core
 * widgets.
 */
package app.drawable;

import com.daltavik.daltavik.R;

/**
 * Colour ids the core widgets use.
 */
public final class ColorIds {
    public static final int frz_gray = R.color.frz_gray;
    public static final int light_black = R.color.light_black;
    public static final int red = R.color.red;
    public static final int white = R.color.white;
}
