/*
 * Tracks which swipe rows of a RecyclerView are open and keeps the row views consistent with that
 * state. Per-row ItemSwipeListener callbacks update either a single selectedPosition or the
 * openPositions set, depending on swipeMode. SwipeLayoutPositionListener reapplies that state on
 * every layout, so recycled views show the right open or closed state for their current position.
 * openLayouts collects the layouts attached by a subclass, so that Single mode can close the
 * others.
 */
package swipe.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import swipe.mode.SwipeMode;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseSwipeAdapter implements SwipeAdapterInterface {
    public RecyclerView.Adapter adapter;
    public SwipeMode swipeMode = SwipeMode.Single;
    public int selectedPosition = RecyclerView.NO_POSITION;
    /**
     * Used only in Multiple mode; selectedPosition serves Single mode.
     */
    public Set<Integer> openPositions = new HashSet<>();
    /**
     * Layouts are added by subclasses and never removed here, so closing others visits every bound
     * layout, open or not.
     */
    public Set<SwipeLayout> openLayouts = new HashSet<>();

    public BaseSwipeAdapter(RecyclerView.Adapter adapter) {
        if (adapter == null)
            throw new IllegalArgumentException("Adapter can not be null");

        if (!(adapter instanceof SwipeAdapterInterface))
            throw new IllegalArgumentException("adapter should implement the SwipeAdapterInterface");

        this.adapter = adapter;
    }

    /**
     * Close other swipe layouts except passed.
     *
     * @param layout SwipeLayout to ignore.
     */
    public void closeOtherLayouts(SwipeLayout layout) {
        for (SwipeLayout slayout : openLayouts) {
            if (slayout != layout) {
                slayout.close();
            }
        }
    }

    public boolean isOpen(int position) {
        if (swipeMode == SwipeMode.Multiple) {
            return openPositions.contains(position);
        } else {
            // In Single mode only one position counts as open; NO_POSITION after a close means
            // none.
            return selectedPosition == position;
        }
    }

    public class ViewHolderTag {
        public ItemSwipeListener swipeListener;
        public SwipeLayoutPositionListener positionListener;

        public ViewHolderTag(int position, ItemSwipeListener swipeListener, SwipeLayoutPositionListener positionListener) {
            this.swipeListener = swipeListener;
            this.positionListener = positionListener;
        }
    }

    public class ItemSwipeListener extends SimpleSwipeListener {
        public int position;

        public ItemSwipeListener(int position) {
            this.position = position;
        }

        @Override
        public void onStartOpen(SwipeLayout layout) {
            if (swipeMode == SwipeMode.Single) {
                closeOtherLayouts(layout);
            }
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            if (swipeMode == SwipeMode.Multiple) {
                openPositions.add(position);
            } else {
                // Single mode closes the others again on open as well as on start, so only this
                // row stays open.
                closeOtherLayouts(layout);
                selectedPosition = position;
            }
        }

        @Override
        public void onClose(SwipeLayout layout) {
            if (swipeMode == SwipeMode.Multiple) {
                openPositions.remove(position);
            } else {
                selectedPosition = RecyclerView.NO_POSITION;
            }
        }
    }

    public class SwipeLayoutPositionListener implements SwipeLayout.OnLayout {
        public int position;

        public SwipeLayoutPositionListener(int position) {
            this.position = position;
        }

        @Override
        public void onLayout(SwipeLayout layout) {
            // An animation-free open or close makes a reused view match the stored state for the
            // position it now shows.
            if (isOpen(position)) {
                layout.open(false, false);
            } else {
                layout.close(false, false);
            }
        }
    }
}
