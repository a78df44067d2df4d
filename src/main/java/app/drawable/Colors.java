package app.drawable;

import com.daltavik.daltavik.R;

/**
 * Colour ids the seek bar hint uses.
 */
public final class Colors {
    public static final int frz_gray = R.color.frz_gray;
}
