// Stand-in for the badge-view library the app names as lib.badge.view (not served under any name
// found): a small coloured badge with a number or a short text, over a target view in a container
// wrapped round the target, and placed by gravity and margins.
package lib.badge.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BadgeView extends View {
    /** 0 shows the number, 1 shows text. */
    public int badgeType;
    /** A fixed, round badge instead of one as wide as its text. */
    public boolean fixedSize;
    public String text = "";

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int number;
    private int gravity = Gravity.TOP | Gravity.END;
    private int marginHorizontal;
    private int marginVertical;

    public BadgeView(Context context) {
        super(context);
        badgePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(10));
        setVisibility(GONE);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Puts the badge over the target in a container that takes the target's place in its parent
     * (made with the first badge), replacing the badge already there; clearing the container's
     * views but the target (UiHelper.clearBadgeIfNeeded) removes just the badge.
     */
    public void attachTo(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (!(parent instanceof Container)) {
            Container container = new Container(getContext());
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(container, index, params);
            parent = container;
        }
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            if (parent.getChildAt(i) instanceof BadgeView) {
                parent.removeViewAt(i);
            }
        }
        parent.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
    }

    /** The container a badged target shares with its badge. */
    private static class Container extends FrameLayout {
        Container(Context context) {
            super(context);
        }
    }

    public void setBadgeColor(int color) {
        badgePaint.setColor(color);
        invalidate();
    }

    public void setTextSize(float size, boolean isDp) {
        textPaint.setTextSize(isDp ? dp(size) : size);
        requestLayout();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        updateLayout();
    }

    public void setBadgeMargins(int horizontal, int vertical, boolean isDp) {
        marginHorizontal = (int) (isDp ? dp(horizontal) : horizontal);
        marginVertical = (int) (isDp ? dp(vertical) : vertical);
        updateLayout();
    }

    /** Shows the number; 0 or less hides the badge. */
    public void setNumber(int number) {
        this.number = number;
        badgeType = 0;
        setVisibility(number > 0 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    public int getNumber() {
        return number;
    }

    public void show() {
        setVisibility(VISIBLE);
        requestLayout();
        invalidate();
    }

    private void updateLayout() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) params;
            frame.gravity = gravity;
            frame.setMargins(marginHorizontal, marginVertical, marginHorizontal, marginVertical);
            setLayoutParams(frame);
        }
    }

    private String label() {
        return badgeType == 1 ? text : String.valueOf(number);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (textPaint.getTextSize() * 1.6f);
        int width = fixedSize ? height : Math.max(height, (int) (textPaint.measureText(label()) + height / 2f));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, badgePaint);
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(label(), getWidth() / 2f, baseline, textPaint);
    }
}
