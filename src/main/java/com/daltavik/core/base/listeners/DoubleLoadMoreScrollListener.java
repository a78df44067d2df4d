/*
 * Paging scroll listener that loads pages in both directions. minOffset and maxOffset are the
 * lowest and highest loaded page numbers, with dataCount items per page. onScrolled records
 * positions and then, only when scrollFinished is true and no load is pending or failed, asks
 * onLoad for the page after maxOffset near the end or the page before minOffset near the start.
 * The caller must report each result with notifyFinish or notifyFail to clear isLoading.
 * scrollFinished starts false, so no scroll-driven load happens until notifyScrollFinished or
 * notifyFinish(boolean) enables it.
 */
package com.daltavik.core.base.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DoubleLoadMoreScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Page size, used to turn an adapter position into a page number.
     */
    public static final int dataCount = 20;
    /**
     * How close to either edge, in items, a load is triggered.
     */
    public static final int THRESHOLD = 8;

    public int firstVisibleItem;
    public int totalItemCount;
    public int lastVisibleItem;
    public int minOffset = 0;
    public int maxOffset = 0;
    public boolean isLoading;
    public boolean isLastCallFailed;
    public boolean leftOffsetReached;
    public boolean rightOffsetReached;
    public boolean isAllLoaded;
    public boolean isGrid;
    public boolean scrollFinished;

    public DoubleLoadMoreScrollListener() {
    }

    public DoubleLoadMoreScrollListener(boolean isGrid) {
        this.isGrid = isGrid;
    }

    private boolean isLeftOffsetReached() {
        // True when the first visible index is between 0 and 8.
        return firstVisibleItem >= 0 && firstVisibleItem <= THRESHOLD;
    }

    private boolean isRightOffsetReached() {
        if (!isGrid) {
            // List mode measures from the first visible item: with 40 items and first visible 33,
            // 40 minus 33 is 7, which is within 8. Grid mode measures from the last visible item.
            return !isAllLoaded && firstVisibleItem >= 0 && (totalItemCount - firstVisibleItem) <= THRESHOLD;
        } else {
            return lastVisibleItem >= 0 && (totalItemCount - lastVisibleItem) <= THRESHOLD;
        }
    }

    public int getMaxOffset() {
        return maxOffset;
    }

    public int getMinOffset() {
        return minOffset;
    }

    public int getOffset() {
        // Page of the first visible item: with minOffset 2 and first visible 25, (40 + 25) / 20
        // gives page 3.
        return (minOffset * dataCount + firstVisibleItem) / dataCount;
    }

    public int getOffset(int position) {
        return (minOffset * dataCount + position) / dataCount;
    }

    public boolean leftOffsetReached() {
        return leftOffsetReached;
    }

    public void notifyFail() {
        isLoading = false;
        isLastCallFailed = true;
    }

    public void notifyFinish() {
        isLoading = false;
        isLastCallFailed = false;
        // This form clears scrollFinished, so scroll-driven loads stay off until
        // notifyScrollFinished is called.
        scrollFinished = false;
    }

    public void notifyFinish(boolean isAllLoaded) {
        isLoading = false;
        this.isAllLoaded = isAllLoaded;
        isLastCallFailed = false;
        // This form enables scroll-driven loads at once.
        scrollFinished = true;
    }

    public void notifyScrollFinished() {
        scrollFinished = true;
    }

    public void notifyScrollFinished(int firstVisibleItemPosition) {
        scrollFinished = true;

        // In list mode this can request a page directly from the given position; it ignores
        // isLoading and does not set it.
        if (!isGrid && minOffset > 0 && firstVisibleItemPosition >= 0 && firstVisibleItemPosition <= THRESHOLD) {
            leftOffsetReached = true;
            rightOffsetReached = false;
            minOffset--;
            onLoad(minOffset);
        } else if (!isGrid && !isAllLoaded && maxOffset >= 0 && ((totalItemCount - firstVisibleItemPosition) >= 0) &&
                (totalItemCount - firstVisibleItemPosition) <= THRESHOLD) {
            // With 40 loaded items and position 35, 40 minus 35 is 5, so the next page after
            // maxOffset is requested.
            rightOffsetReached = true;
            leftOffsetReached = false;
            maxOffset++;
            onLoad(maxOffset);
        }
    }

    public abstract void onLoad(int offset);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The layout manager must be a LinearLayoutManager or subclass, such as GridLayoutManager,
        // or the cast throws.
        LinearLayoutManager mLayoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        totalItemCount = mLayoutManager.getItemCount();
        firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
        lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();

        // Positions are recorded before this guard, so getOffset stays current even while loads
        // are blocked.
        if (!scrollFinished || isLoading || isLastCallFailed) {
            return;
        }

        // Needs forward scrolling and more than 5 items, so a short list does not trigger paging.
        if ((dy > 0 || dx > 0) && !isAllLoaded && totalItemCount > 5 && maxOffset >= 0
                && isRightOffsetReached()) {
            isLoading = true;
            rightOffsetReached = true;
            leftOffsetReached = false;
            // Incremented before onLoad, so with maxOffset 0 the call requests page 1.
            maxOffset++;
            onLoad(maxOffset);

        } else if ((dy < 0 || dx < 0) && minOffset > 0 && isLeftOffsetReached()) {
            isLoading = true;
            rightOffsetReached = false;
            leftOffsetReached = true;
            // With minOffset 3 this requests page 2; the minOffset > 0 check stops at page 0.
            minOffset--;
            onLoad(minOffset);
        }
    }

    public void reset() {
        minOffset = 0;
        maxOffset = 0;
        isAllLoaded = false;
        isLastCallFailed = false;
        isLoading = false;
        // Also clears scrollFinished, so loads stay off until it is set again.
        scrollFinished = false;
    }

    public boolean rightOffsetReached() {
        return rightOffsetReached;
    }

    public void setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
    }

    public void setMinOffset(int minOffset) {
        this.minOffset = minOffset;
    }

    public void setOffset(int offset) {
        // Sets both bounds to one page, as when a list starts from a single loaded page.
        this.minOffset = offset;
        this.maxOffset = offset;
    }


}
