package com.daltavik.core.ui.widgets.seekbar.drawers.factory;

import com.daltavik.core.ui.widgets.seekbar.RangeSeekBar;
import com.daltavik.core.ui.widgets.seekbar.drawers.BitmapThumbnailDrawer;
import com.daltavik.core.ui.widgets.seekbar.drawers.ColorThumbnailDrawer;
import com.daltavik.core.ui.widgets.seekbar.drawers.ComponentDrawer;

/**
 * Default thumb drawer factory that picks the drawer class from the thumb configuration's
 * background.
 */
public class ThumbnailDrawerFactoryImpl implements ThumbnailDrawerFactory {

    @Override
    public ComponentDrawer createThumbnailDrawer(RangeSeekBar.SeekBar rangeSeekBarView, RangeSeekBar.ViewConfig viewConfig,
                                                 RangeSeekBar.ThumbConfig thumbConfig) {
        // A null getThumbBackground selects ColorThumbnailDrawer, and any non-null background
        // selects BitmapThumbnailDrawer. thumbConfig itself must not be null, or this line throws
        // NullPointerException.
        return (thumbConfig.getThumbBackground() == null) ? new ColorThumbnailDrawer(rangeSeekBarView, viewConfig, thumbConfig) :
                new BitmapThumbnailDrawer(rangeSeekBarView, viewConfig, thumbConfig);
    }
}
