/*
 * Custom view holding two SeekBar thumb records over one value range; in one-thumb mode only the
 * left record is used for drawing, touch and reporting. Setters and drags pass values through
 * snap, then clamp, store them in the records and call notifyChanged, which reports
 * getCurrentRange. Geometry is shared with the thumb drawers through ViewConfig and ThumbConfig:
 * onSizeChanged fills the vertical band, and SeekBar.getLeft and getTop give each thumb's box.
 * Track x positions map linearly to values through xOf and valueAt, inset by padding and half a
 * thumb.
 */
package com.daltavik.core.ui.widgets.seekbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.daltavik.core.ui.widgets.seekbar.drawers.ComponentDrawer;
import com.daltavik.core.ui.widgets.seekbar.drawers.factory.ThumbnailDrawerFactoryProvider;

/**
 * A horizontal bar with one or two thumbs. Values run from min to max; with cellsCount > 0 they
 * snap to that many equal steps, and in range mode the thumbs keep at least reserve apart.
 * setCurrentValue switches to one thumb, setValues to two. The thumbs are drawn by the drawer that
 * ThumbnailDrawerFactoryProvider supplies at construction.
 */
public class RangeSeekBar extends View {

    public static final int PLACEMENT_LEFT = 1;
    public static final int PLACEMENT_RIGHT = 2;

    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser);
    }

    /**
     * Bounds default to 0..100 with no steps and no reserve until setRules changes them.
     */
    private float min = 0f;
    private float max = 100f;
    private float reserve = 0f;
    private int cellsCount = 0;
    /**
     * True after setCurrentValue, false after setValues; decides whether the right thumb is drawn,
     * touched and reported.
     */
    private boolean singleMode;

    private final ViewConfig viewConfig = new ViewConfig();
    private final ThumbConfig thumbConfig = new ThumbConfig();
    private final HintConfig hintConfig = new HintConfig();
    private final SeekBar leftBar = new SeekBar(PLACEMENT_LEFT);
    private final SeekBar rightBar = new SeekBar(PLACEMENT_RIGHT);
    private final ComponentDrawer leftDrawer;
    private final ComponentDrawer rightDrawer;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int lineWidth;
    /**
     * Thumb being dragged, chosen on ACTION_DOWN and cleared on up or cancel; moves are ignored
     * while it is null.
     */
    private SeekBar touched;
    /**
     * Created lazily for one thumb and replaced when the other thumb is touched.
     */
    private HintPopup hintPopup;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbConfig.thumbSize = dp(44);
        thumbConfig.thumbTextSize = dp(10);
        thumbConfig.thumbTextMargin = dp(2);
        hintConfig.hintHeight = dp(28);
        GradientDrawable hintBackground = new GradientDrawable();
        hintBackground.setColor(0xDD333333);
        hintBackground.setCornerRadius(dp(4));
        hintConfig.hintBackground = hintBackground;
        lineWidth = dp(3);
        linePaint.setStrokeWidth(lineWidth);
        // Each drawer gets its own thumb record plus the shared config objects.
        leftDrawer = ThumbnailDrawerFactoryProvider.provideFactory().createThumbnailDrawer(leftBar, viewConfig, thumbConfig);
        rightDrawer = ThumbnailDrawerFactoryProvider.provideFactory().createThumbnailDrawer(rightBar, viewConfig, thumbConfig);
        // The thumbs start at the ends of the default range, 0 and 100.
        leftBar.value = min;
        rightBar.value = max;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    /**
     * Half a thumb on each side, so a thumb at either end stays inside the view.
     */
    public int getDefaultPaddingLeftAndRight() {
        return thumbConfig.thumbSize / 2;
    }

    public void setHintTextFormatter(HintTextFormatter formatter) {
        hintConfig.hintTextFormatter = formatter;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the bounds, the least distance between the two thumbs and the number of steps
     * (0 for none); current values are pulled inside the new bounds.
     */
    public void setRules(float min, float max, float reserve, int cellsCount) {
        this.min = min;
        this.max = max;
        this.reserve = reserve;
        this.cellsCount = cellsCount;
        // Snap with the new step, then clamp, so values end inside [min, max]; reserve is applied
        // only while dragging, in moveTo.
        leftBar.value = clamp(snap(leftBar.value));
        rightBar.value = clamp(snap(rightBar.value));
        invalidate();
    }

    public void setValues(float left, float right) {
        singleMode = false;
        leftBar.value = clamp(snap(left));
        // The right value is raised to the left if it came in smaller, so right >= left holds
        // after this call; notifyChanged(false) marks the change as not from the user.
        rightBar.value = Math.max(leftBar.value, clamp(snap(right)));
        notifyChanged(false);
        invalidate();
    }

    public void setCurrentValue(float value) {
        singleMode = true;
        // Only the left record changes; the right keeps its old value but is ignored while
        // singleMode is set.
        leftBar.value = clamp(snap(value));
        notifyChanged(false);
        invalidate();
    }

    /**
     * [left, right]; in one-thumb mode both are the thumb's value.
     */
    public float[] getCurrentRange() {
        return new float[]{leftBar.value, singleMode ? leftBar.value : rightBar.value};
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private float snap(float value) {
        // Without steps, or with an empty or inverted range, values pass through unchanged; this
        // also avoids a zero step.
        if (cellsCount <= 0 || max <= min) {
            return value;
        }
        float step = (max - min) / cellsCount;
        // Example: min 0, max 100, cellsCount 4 give step 25; 37 rounds 1.48 to 1, giving 25, and
        // 40 rounds 1.6 to 2, giving 50.
        return min + Math.round((value - min) / step) * step;
    }

    private void notifyChanged(boolean fromUser) {
        if (listener != null) {
            float[] range = getCurrentRange();
            listener.onRangeChanged(this, range[0], range[1], fromUser);
        }
    }

    private int trackLength() {
        // Example: width 400, no padding and thumb 44 leave a track of 400 - 44 = 356 px.
        return getWidth() - getPaddingLeft() - getPaddingRight() - 2 * getDefaultPaddingLeftAndRight();
    }

    private float xOf(float value) {
        // Example: with the track from x 22 to 378 and range 0..100, value 50 maps to 22 + 0.5 *
        // 356 = 200. With max <= min every value maps to the track start.
        float fraction = max > min ? (value - min) / (max - min) : 0f;
        return getPaddingLeft() + getDefaultPaddingLeftAndRight() + fraction * trackLength();
    }

    private float valueAt(float x) {
        int length = trackLength();
        // Inverse of xOf; the fraction is held to 0..1, so touches beyond either end give min or
        // max, and a track of zero or negative length gives min.
        float fraction = length > 0 ? (x - getPaddingLeft() - getDefaultPaddingLeftAndRight()) / length : 0f;
        return min + Math.max(0f, Math.min(1f, fraction)) * (max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height asks for one thumb plus vertical padding; width follows the parent's spec.
        int wanted = thumbConfig.thumbSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int content = h - getPaddingTop() - getPaddingBottom();
        viewConfig.seekBarHeight = thumbConfig.thumbSize;
        // Centers the thumb band in the content height; a view shorter than a thumb starts the
        // band at the top padding and lets it overflow downward.
        viewConfig.lineTop = getPaddingTop() + Math.max(0, (content - thumbConfig.thumbSize) / 2);
        viewConfig.lineBottom = viewConfig.lineTop + thumbConfig.thumbSize;
        // The drawers are told only after the shared band values are set.
        leftDrawer.applySizeChanges();
        rightDrawer.applySizeChanges();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Vertical center of the band: lineBottom minus half the band height.
        float y = viewConfig.lineBottom - viewConfig.seekBarHeight / 2f;
        linePaint.setColor(0xFFD7D7D7);
        canvas.drawLine(xOf(min), y, xOf(max), y, linePaint);
        linePaint.setColor(isEnabled() ? thumbConfig.thumbColorPrimary : Color.GRAY);
        // The colored part runs from the left thumb to the right one, or in one-thumb mode from
        // min to the thumb.
        canvas.drawLine(singleMode ? xOf(min) : xOf(leftBar.value), y,
                xOf(singleMode ? leftBar.value : rightBar.value), y, linePaint);
        drawThumb(canvas, leftBar, leftDrawer);
        if (!singleMode) {
            drawThumb(canvas, rightBar, rightDrawer);
        }
    }

    private void drawThumb(Canvas canvas, SeekBar bar, ComponentDrawer drawer) {
        // Save and restore around each drawer, so any canvas transform or clip it applies does not
        // carry over to the next thumb.
        int save = canvas.save();
        drawer.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Picks the thumb nearer the touch; a tie goes to the left.
                touched = singleMode || Math.abs(event.getX() - xOf(leftBar.value)) <= Math.abs(event.getX() - xOf(rightBar.value))
                        ? leftBar : rightBar;
                // Overlapping thumbs tie on distance: a touch left of them takes the left thumb,
                // otherwise the right, unless both sit at max, where only the left can move.
                if (!singleMode && leftBar.value == rightBar.value) {
                    touched = event.getX() < xOf(leftBar.value) || leftBar.value >= max ? leftBar : rightBar;
                }
                touched.inMove = true;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The thumb jumps to the touch point already on down.
                moveTo(touched, event.getX());
                showHint(touched);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touched != null) {
                    moveTo(touched, event.getX());
                    showHint(touched);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touched != null) {
                    touched.inMove = false;
                    touched = null;
                }
                if (hintPopup != null) {
                    hintPopup.hide();
                }
                // Reports once more on release, even if nothing moved, so listeners get the final
                // range with isFromUser true.
                notifyChanged(true);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(SeekBar bar, float x) {
        float value = snap(valueAt(x));
        if (!singleMode) {
            if (bar == leftBar) {
                // Example: right at 60 and reserve 10, dragging the left to 80 stops it at 50.
                // Clamping comes afterwards, so near the ends the gap can end up below reserve.
                value = Math.min(value, rightBar.value - reserve);
            } else {
                value = Math.max(value, leftBar.value + reserve);
            }
        }
        value = clamp(value);
        // Listeners and redraws fire only on a real change, so moves within one step stay quiet.
        if (value != bar.value) {
            bar.value = value;
            notifyChanged(true);
            invalidate();
        }
    }

    private void showHint(SeekBar bar) {
        // No hint without a formatter, and none before the view is attached to a window.
        if (hintConfig.hintTextFormatter == null || getWindowToken() == null) {
            return;
        }
        // One popup follows one thumb; switching thumbs hides the old popup and builds a new one.
        if (hintPopup == null || hintPopup.mInternalSeekBar != bar) {
            if (hintPopup != null) {
                hintPopup.hide();
            }
            hintPopup = new HintPopup(this, bar, hintConfig, thumbConfig.thumbTextSize);
        }
        hintPopup.setValues(null, bar.value);
        hintPopup.show();
    }

    /**
     * One thumb: its place on the bar in view coordinates and its value.
     */
    public class SeekBar {
        private final int placement;
        private float value;
        /**
         * True from touch down on this thumb until up or cancel.
         */
        private boolean inMove;

        SeekBar(int placement) {
            this.placement = placement;
        }

        public int getPlacement() {
            return placement;
        }

        public boolean isStartPoint() {
            return placement == PLACEMENT_LEFT;
        }

        public boolean isInMove() {
            return inMove;
        }

        public float getCurrentValue() {
            return value;
        }

        /** Two thumbs closer than a thumb are drawn side by side about their middle, inside the view, so both read. */
        public int getLeft() {
            // size is this thumb's width from the inner getWidth, which is why the view's width is
            // reached through RangeSeekBar.this.
            float a = xOf(leftBar.value), b = xOf(rightBar.value), size = getWidth();
            if (singleMode || b - a >= size) {
                return (int) (xOf(value) - size / 2f);
            }
            // Example: thumb 44, no padding, view 400, thumbs at x 190 and 210: middle 200, so the
            // left box spans 156..200 and the right 200..244. The middle is held at least one
            // thumb from each edge, so both boxes stay inside.
            float middle = Math.max(getPaddingLeft() + size, Math.min(RangeSeekBar.this.getWidth() - getPaddingRight() - size, (a + b) / 2f));
            return (int) (isStartPoint() ? middle - size : middle);
        }

        public int getTop() {
            return viewConfig.lineTop;
        }

        public int getWidth() {
            return thumbConfig.thumbSize;
        }

        public int getHeight() {
            return thumbConfig.thumbSize;
        }
    }

    /**
     * Vertical band the thumbs sit in.
     */
    public static class ViewConfig {
        /**
         * Filled in onSizeChanged; zero until the view is first sized.
         */
        private int lineTop;
        private int lineBottom;
        private int seekBarHeight;

        public int getLineTop() {
            return lineTop;
        }

        public int getLineBottom() {
            return lineBottom;
        }

        public int getSeekBarHeight() {
            return seekBarHeight;
        }
    }

    public static class ThumbConfig {
        private Bitmap thumbBackground;
        private int thumbTextColor = Color.WHITE;
        private float thumbTextSize;
        /**
         * Also colors the active part of the track while the view is enabled.
         */
        private int thumbColorPrimary = 0xFF7B61FF;
        private int thumbColorSecondary = 0xFF4A90E2;
        private int thumbSize;
        private int thumbTextMargin;

        public Bitmap getThumbBackground() {
            return thumbBackground;
        }

        public int getThumbTextColor() {
            return thumbTextColor;
        }

        public float getThumbTextSize() {
            return thumbTextSize;
        }

        public int getThumbColorPrimary() {
            return thumbColorPrimary;
        }

        public int getThumbColorSecondary() {
            return thumbColorSecondary;
        }

        public int getThumbSize() {
            return thumbSize;
        }

        public int getThumbTextMargin() {
            return thumbTextMargin;
        }
    }

    public static class HintConfig {
        private HintTextFormatter hintTextFormatter;
        private Drawable hintBackground;
        private float hintHeight;
        private int hintTextColor = Color.WHITE;
        private float hintWidth;

        public HintTextFormatter getHintTextFormatter() {
            return hintTextFormatter;
        }

        public Drawable getHintBackground() {
            return hintBackground;
        }

        public float getHintHeight() {
            return hintHeight;
        }

        public int getHintTextColor() {
            return hintTextColor;
        }

        public float getHintWidth() {
            return hintWidth;
        }
    }
}
