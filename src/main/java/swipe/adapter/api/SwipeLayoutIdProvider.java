package swipe.adapter.api;

/**
 * Implemented by the wrapped adapter so the binder can find the SwipeLayout inside each item view.
 */
public interface SwipeLayoutIdProvider {
    /**
     * @return resource id of SwipeLayout.
     */
    int getSwipeLayoutResourceId(int position);
}
