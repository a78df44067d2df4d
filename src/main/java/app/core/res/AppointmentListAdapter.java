package app.core.res;

import com.daltavik.daltavik.R;

/**
 * View ids of the bordered tab and list rows the UI helpers fill.
 */
public final class AppointmentListAdapter {
    public static final int divider = R.id.divider;
    public static final int tv_title = R.id.tv_title;
}
