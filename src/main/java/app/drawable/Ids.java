package app.drawable;

import com.daltavik.daltavik.R;

/**
 * View ids the seek bar hint uses.
 */
public final class Ids {
    public static final int tv_hint = R.id.tv_hint;
}
