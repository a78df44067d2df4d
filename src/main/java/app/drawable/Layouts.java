package app.drawable;

import com.daltavik.daltavik.R;

/**
 * Layout ids the seek bar widgets use.
 */
public final class Layouts {
    public static final int view_seekbar_hint = R.layout.view_seekbar_hint;
}
