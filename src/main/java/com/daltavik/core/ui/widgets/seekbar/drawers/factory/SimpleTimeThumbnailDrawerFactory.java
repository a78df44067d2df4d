/*
 * Builds a SimpleTimeThumbnailDrawer on every call, handing over the seek bar, view configuration
 * and thumb configuration unchanged, with no branch on the thumb background as
 * ThumbnailDrawerFactoryImpl has.
 */
package com.daltavik.core.ui.widgets.seekbar.drawers.factory;

import com.daltavik.core.ui.widgets.seekbar.RangeSeekBar;
import com.daltavik.core.ui.widgets.seekbar.drawers.ComponentDrawer;
import com.daltavik.core.ui.widgets.seekbar.drawers.SimpleTimeThumbnailDrawer;

public class SimpleTimeThumbnailDrawerFactory implements ThumbnailDrawerFactory {

	@Override
	public ComponentDrawer createThumbnailDrawer(RangeSeekBar.SeekBar rangeSeekBarView, RangeSeekBar.ViewConfig viewConfig,
			RangeSeekBar.ThumbConfig thumbConfig) {
		// A new drawer is created per call; nothing is cached or shared between thumbs.
		return new SimpleTimeThumbnailDrawer(rangeSeekBarView, viewConfig, thumbConfig);
	}
}
