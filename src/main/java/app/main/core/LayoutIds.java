package app.main.core;

import com.daltavik.daltavik.R;

/**
 * Layout ids of the permission explanation screen.
 */
public final class LayoutIds {
    public static final int activity_permissions_rationale = R.layout.activity_permissions_rationale;
}
