/*
 * Builds a TimeThumbnailDrawer on every call whatever the thumb background, passing the three
 * arguments through; install it with ThumbnailDrawerFactoryProvider.setFactoryImpl.
 */
package com.daltavik.core.ui.widgets.seekbar.drawers.factory;

import com.daltavik.core.ui.widgets.seekbar.RangeSeekBar;
import com.daltavik.core.ui.widgets.seekbar.drawers.ComponentDrawer;
import com.daltavik.core.ui.widgets.seekbar.drawers.TimeThumbnailDrawer;

public class TimeIntervalThumbnailDrawerFactory implements ThumbnailDrawerFactory {

	@Override
	public ComponentDrawer createThumbnailDrawer(RangeSeekBar.SeekBar rangeSeekBarView, RangeSeekBar.ViewConfig viewConfig,
			RangeSeekBar.ThumbConfig thumbConfig) {
		return new TimeThumbnailDrawer(rangeSeekBarView, viewConfig, thumbConfig);
	}
}
