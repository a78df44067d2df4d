package swipe.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

import swipe.adapter.api.SwipeLayoutIdProvider;

public class SwipeViewBinder extends BaseSwipeAdapter {

    public SwipeViewBinder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    /**
     * Binds the SwipeLayout found in the view to the item position.
     *
     * @param view     view in root view.
     * @param position position of your item.
     */
    public void bindSwipeLayout(View view, int position) {
        // The adapter is cast to SwipeLayoutIdProvider, so it must implement that interface as
        // well. The same id is used as the tag key below.
        int resId = adapter != null ? ((SwipeLayoutIdProvider) adapter).getSwipeLayoutResourceId(position) : -1;

        SwipeLayoutPositionListener positionListener = new SwipeLayoutPositionListener(position);
        SwipeLayout swipeLayout = view.findViewById(resId);
        if (swipeLayout == null)
            throw new IllegalStateException("can not find SwipeLayout in target view");

        // A missing tag means this view has not been bound before. A recycled view keeps its tag,
        // so it gets only a position update. Adding listeners again would stack duplicates on the
        // same layout.
        if (swipeLayout.getTag(resId) == null) {
            // First bind of this layout: attach the listeners and keep track of it
            ItemSwipeListener swipeListener = new ItemSwipeListener(position);
            swipeLayout.addSwipeListener(swipeListener);
            swipeLayout.addOnLayoutListener(positionListener);
            swipeLayout.setTag(resId, new ViewHolderTag(position, swipeListener, positionListener));
            openLayouts.add(swipeLayout);
        } else {
            ViewHolderTag viewHolderTag = (ViewHolderTag) swipeLayout.getTag(resId);
            // Both listeners are updated so the swipe events and the layout restore refer to the
            // new item.
            viewHolderTag.swipeListener.position = position;
            viewHolderTag.positionListener.position = position;
        }
    }
}
