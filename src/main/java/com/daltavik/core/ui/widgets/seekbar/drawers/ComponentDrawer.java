/*
 * Contract for thumb painters: recompute size-dependent state in applySizeChanges, then paint it
 * in draw.
 */
package com.daltavik.core.ui.widgets.seekbar.drawers;

import android.graphics.Canvas;

public interface ComponentDrawer {

    void applySizeChanges();

    void draw(Canvas canvas);
}
