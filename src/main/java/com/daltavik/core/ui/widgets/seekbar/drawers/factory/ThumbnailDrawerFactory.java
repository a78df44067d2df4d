/*
 * Declares the one method that turns a seek bar, its view configuration and a thumb configuration
 * into a ComponentDrawer.
 */
package com.daltavik.core.ui.widgets.seekbar.drawers.factory;

import com.daltavik.core.ui.widgets.seekbar.RangeSeekBar;
import com.daltavik.core.ui.widgets.seekbar.drawers.ComponentDrawer;

public interface ThumbnailDrawerFactory {

    ComponentDrawer createThumbnailDrawer(RangeSeekBar.SeekBar rangeSeekBarView, RangeSeekBar.ViewConfig viewConfig, RangeSeekBar.ThumbConfig thumbConfig);
}
