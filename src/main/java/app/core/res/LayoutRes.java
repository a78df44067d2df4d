package app.core.res;

import com.daltavik.daltavik.R;

/**
 * Layout ids the UI helpers use.
 */
public final class LayoutRes {
    public static final int view_bordered_tab = R.layout.view_bordered_tab;
}
