/*
 * Republishes five R.id view ids under their own names in this package, so callers can import this
 * class instead of the generated R.
 */
package app.main.core;

import com.daltavik.daltavik.R;

/**
 * View ids of the permission explanation screen.
 */
public final class ViewIds {
    public static final int btn_go_ahead = R.id.btn_go_ahead;
    public static final int iv_icon = R.id.iv_icon;
    public static final int tv_no_thanks = R.id.tv_no_thanks;
    public static final int tv_subtitle = R.id.tv_subtitle;
    public static final int tv_title = R.id.tv_title;
}
