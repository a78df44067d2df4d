/*
 * Animates a view's top margin inside a LinearLayout by rewriting its layout params on every
 * frame.
 */
package app.professional.gallery;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public class SlideMarginAnimation extends Animation {
    public final int endMargin;
    public boolean expanding;
    public View view;
    public final int startMargin;

    public SlideMarginAnimation(View view, int startMargin, int endMargin, boolean expanding) {
        this.view = view;
        this.startMargin = startMargin;
        this.endMargin = endMargin;
        this.expanding = expanding;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        int margin;
        if (this.expanding) {
            // Expanding runs from endMargin to endMargin + startMargin. For example, start 100 and
            // end -100 give -100, then -50 at 0.5, then 0.
            margin = (int) (((float) this.endMargin) + (((float) this.startMargin) * interpolatedTime));
        } else {
            int end = this.endMargin;
            int start = this.startMargin;
            // Collapsing runs the other way, from end + start down to end. With start 100 and end
            // -100 that is 0, then -50 at 0.5, then -100.
            margin = (int) (((float) (end + start)) - (((float) start) * interpolatedTime));
        }
        // The cast requires LinearLayout params, and the left, right and bottom margins are set to
        // 0 on every frame.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.view.getLayoutParams();
        params.setMargins(0, margin, 0, 0);
        this.view.setLayoutParams(params);
        this.view.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        // Reports that the view's bounds change, since moving the margin moves the view's layout
        // position.
        return true;
    }
}
