package app.drawable;

import com.daltavik.daltavik.R;

/**
 * Dimension ids the seek bar hint uses.
 */
public final class Dimens {
    public static final int text_normal = R.dimen.text_normal;
}
