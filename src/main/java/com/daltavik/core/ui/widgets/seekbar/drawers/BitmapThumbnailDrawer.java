/*
 * Draws a thumb from a configured bitmap scaled to the thumb size. applySizeChanges builds the
 * scaled copy, and draw paints it. Because the bitmap field stays null until then,
 * applySizeChanges must run before the first draw.
 */
package com.daltavik.core.ui.widgets.seekbar.drawers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.daltavik.core.ui.widgets.seekbar.RangeSeekBar;

public class BitmapThumbnailDrawer implements ComponentDrawer {

    public RangeSeekBar.ViewConfig mViewConfig;
    public RangeSeekBar.ThumbConfig mThumbConfig;
    public RangeSeekBar.SeekBar mInternalSeekBar;
    public Bitmap mThumbnailBitmap;

    public BitmapThumbnailDrawer(RangeSeekBar.SeekBar seekBar, RangeSeekBar.ViewConfig viewConfig, RangeSeekBar.ThumbConfig thumbConfig) {
        mInternalSeekBar = seekBar;
        mViewConfig = viewConfig;
        mThumbConfig = thumbConfig;
    }

    @Override
    public void applySizeChanges() {
        Matrix matrix = new Matrix();
        // One factor scales both axes, so the aspect ratio is kept. A 96x64 source with thumb size
        // 48 gives 0.5, producing 48x32.
        float scale = 1f * mThumbConfig.getThumbSize() / mThumbConfig.getThumbBackground().getHeight();
        matrix.postScale(scale, scale);
        mThumbnailBitmap = Bitmap.createBitmap(mThumbConfig.getThumbBackground(), 0, 0,
                mThumbConfig.getThumbBackground().getWidth(),
                mThumbConfig.getThumbBackground().getHeight(),
                matrix, true);
    }

    @Override
    public void draw(Canvas canvas) {
        // The bitmap's left edge sits at the thumb's left, and it is centred vertically on the
        // line top.
        canvas.drawBitmap(mThumbnailBitmap, mInternalSeekBar.getLeft(), mViewConfig.getLineTop() - mThumbnailBitmap.getHeight() / 2f, null);
    }
}
