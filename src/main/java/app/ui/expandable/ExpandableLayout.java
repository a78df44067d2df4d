/*
 * Shows a clickable header above a content view that slides open and shut with
 * ExpandCollapseAnimation. A header click calls toggle, which chooses expand or collapse from the
 * expanded flag. Each of those starts the animation, rotates the arrow, notifies its listener set,
 * sets the header's selected state, and flips the flag last. setContentView must run before the
 * first toggle, because both animations act on content.
 */
package app.ui.expandable;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltavik.core.utils.animation.ExpandCollapseAnimation;
import com.daltavik.daltavik.R;

import java.util.HashSet;
import java.util.Set;

public class ExpandableLayout extends FrameLayout {

    public OnAnimationEndListener animationEndListener;
    /**
     * Listeners are kept in HashSets, so each listener is held at most once and the order in which
     * they are called is not defined.
     */
    public Set<OnExpandListener> expandListeners = new HashSet<>();
    public Set<OnCollapseListener> collapseListeners = new HashSet<>();
    public ViewGroup container;
    public ViewGroup header;
    public View content;
    public ImageView arrowView;
    /**
     * The flag flips only at the end of expand and collapse, so anything called earlier in them,
     * such as animateArrow, still sees the old state.
     */
    public boolean expanded;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_expandable, this);

        container = findViewById(R.id.container);
        header = findViewById(R.id.header);
        header.setOnClickListener(view -> toggle());
    }

    /**
     * Duration in milliseconds shared by both animations; subclasses can override it.
     */
    public int getAnimationTime() {
        return 300;
    }

    public void collapse() {
        // Calling collapse while already collapsed does nothing, and expand likewise does nothing
        // while already expanded.
        if(expanded) {
            Animation collapseAnimation = new ExpandCollapseAnimation(content, ExpandCollapseAnimation.COLLAPSE);
            collapseAnimation.setDuration(getAnimationTime());
            // Collapse always decelerates, while expand uses getInterpolator, which subclasses can
            // override.
            collapseAnimation.setInterpolator(new DecelerateInterpolator());
            content.startAnimation(collapseAnimation);
            animateArrow();
            // Collapse listeners are told when the animation starts, not when it ends.
            for (OnCollapseListener listener : collapseListeners) {
                listener.onCollapse();
            }

            header.setSelected(false);
            expanded = false;
        }
    }

    public void expand() {
        if(!expanded) {
            // Only the expand animation reports its end, and only when an OnAnimationEndListener
            // was set before expand is called.
            if(animationEndListener == null) {
                Animation expandAnimation = new ExpandCollapseAnimation(content, ExpandCollapseAnimation.EXPAND);
                expandAnimation.setDuration(getAnimationTime());
                expandAnimation.setInterpolator(getInterpolator());
                content.startAnimation(expandAnimation);
            } else {
                Animation expandAnimation = new ExpandCollapseAnimation(content, ExpandCollapseAnimation.EXPAND);
                expandAnimation.setDuration(getAnimationTime());
                expandAnimation.setInterpolator(getInterpolator());
                content.startAnimation(expandAnimation);

                expandAnimation.setAnimationListener(new ExpandAnimationListener(this,
                        animationEndListener));
            }
            animateArrow();

            for (OnExpandListener listener : expandListeners) {
                listener.onExpand();
            }

            header.setSelected(true);
            expanded = true;
        }
    }

    /**
     * Runs before the flag flips, so expanding rotates the arrow from 0 to 180 degrees and
     * collapsing from -180 to 0; with no arrowView, nothing happens.
     */
    public final void animateArrow() {
        if(arrowView != null) {
            if (expanded) {
                ObjectAnimator.ofFloat(arrowView, View.ROTATION.getName(), -180, 0).start();
            } else {
                ObjectAnimator.ofFloat(arrowView, View.ROTATION.getName(), 0, 180).start();
            }
        }
    }

    public void toggle() {
        if(expanded) {
            collapse();
        } else {
            expand();
        }
    }

    public Interpolator getInterpolator() {
        return new AccelerateInterpolator();
    }

    public void setAnimationEndListener(OnAnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    public void setContentView(View content) {
        this.content = content;
        // The content is added hidden, and its negative margin is computed in a task posted to the
        // container's queue rather than during this call.
        content.setVisibility(View.GONE);
        container.addView(content);
        content.setVisibility(GONE);
        // Hide the content by pulling it up with a negative bottom margin of its own height
        container.post(() -> {
            // Expects the content's layout params to be LinearLayout.LayoutParams; for example,
            // content that measures 240 px tall gets a bottom margin of -240.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) content.getLayoutParams();
            // Measured with no height limit so that the content's full natural height is used.
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED));
            params.bottomMargin = 0 - content.getMeasuredHeight();
        });
    }

    public void setHeaderView(View headerView) {
        header.addView(headerView);
        arrowView = null;
    }

    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    public interface OnExpandListener {
        void onExpand();
    }

    public interface OnCollapseListener {
        void onCollapse();
    }
}
