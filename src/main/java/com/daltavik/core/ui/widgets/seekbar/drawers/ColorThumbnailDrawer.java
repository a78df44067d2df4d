/*
 * Paints a round thumb: a blurred black shadow, a filled disc in the primary or secondary colour,
 * then a gray outline. applySizeChanges builds the shadow gradient from the thumb size, and draw
 * reuses it. draw translates the canvas to the thumb's left and leaves it there. Subclasses rely
 * on that to draw text in thumb-local coordinates.
 */
package com.daltavik.core.ui.widgets.seekbar.drawers;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import com.daltavik.core.ui.widgets.seekbar.RangeSeekBar;

public class ColorThumbnailDrawer implements ComponentDrawer {

    /**
     * Radius as a fraction of the thumb width; 0.5 makes the circle span the full width.
     */
    public static final float DEFAULT_RADIUS = 0.5f;

    public RangeSeekBar.SeekBar mInternalSeekBar;

    public RangeSeekBar.ViewConfig mViewConfig;
    public RangeSeekBar.ThumbConfig mThumbConfig;

    public Paint mThumbnailPaint;
    public RadialGradient mShadowGradient;

    public ColorThumbnailDrawer(RangeSeekBar.SeekBar seekBar, RangeSeekBar.ViewConfig viewConfig, RangeSeekBar.ThumbConfig thumbConfig) {
        mInternalSeekBar = seekBar;
        mViewConfig = viewConfig;
        mThumbConfig = thumbConfig;

        mThumbnailPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void applySizeChanges() {
        final float confThumbSize = DEFAULT_RADIUS;
        // The shadow fades out at 95% of the disc radius. Width 40 gives disc radius 20 and
        // gradient radius 19.
        int radius = (int) ((int) (mInternalSeekBar.getWidth() * confThumbSize) * 0.95f);

        int xDistFromCenter = mInternalSeekBar.getWidth() / 2;
        int yDistFromCenter = mInternalSeekBar.getHeight() / 2;

        mShadowGradient = new RadialGradient(xDistFromCenter, yDistFromCenter, radius, Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP);
    }

    @Override
    public void draw(Canvas canvas) {
        final float confThumbSize = DEFAULT_RADIUS;
        int xOffset = mInternalSeekBar.getWidth() / 2;
        // Centres the disc vertically in the bar drawn above the line bottom.
        int yOffset = mViewConfig.getLineBottom() - mViewConfig.getSeekBarHeight() / 2;
        int radius = (int)(mInternalSeekBar.getWidth() * confThumbSize);

        mThumbnailPaint.setStyle(Paint.Style.FILL);

        // Applied before save(), so restore() does not undo it, and the shift persists after draw
        // returns.
        canvas.translate(mInternalSeekBar.getLeft(), 0);

        canvas.save();

        // Shifts the shadow down by a quarter radius and enlarges it by 10% around the centre, so
        // it shows below the disc.
        canvas.translate(0, 0.25f * radius);
        canvas.scale(1.1f, 1.1f, xOffset, yOffset);
        mThumbnailPaint.setShader(mShadowGradient);
        canvas.drawCircle(xOffset, yOffset, radius, mThumbnailPaint);
        // Cleared so the disc and outline below use plain colours.
        mThumbnailPaint.setShader(null);

        canvas.restore();

        mThumbnailPaint.setStyle(Paint.Style.FILL);
        if (mInternalSeekBar.isStartPoint()) {
            mThumbnailPaint.setColor(mThumbConfig.getThumbColorPrimary());
        } else {
            mThumbnailPaint.setColor(mThumbConfig.getThumbColorSecondary());
        }
        canvas.drawCircle(xOffset, yOffset, radius, mThumbnailPaint);

        // The default stroke width of zero draws a one-pixel hairline ring.
        mThumbnailPaint.setStyle(Paint.Style.STROKE);
        mThumbnailPaint.setColor(0xFFD7D7D7);
        canvas.drawCircle(xOffset, yOffset, radius, mThumbnailPaint);
    }
}
