/*
 * Forward-only paging scroll listener where offset is the next page to request. onScrolled calls
 * onLoad(offset) when the last visible item is within 3 of the end. It skips that call while a
 * load is pending, after a failure, once everything is loaded, or while offset is 0, so the first
 * page comes from elsewhere. notifyFinish() advances offset after a successful load.
 */
package com.daltavik.core.base.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    public int offset = 0;
    public boolean isLoading;
    public boolean isAllLoaded;
    public boolean isLastCallFailed;

    public LoadMoreScrollListener() {
    }

    public int getCurrentOffset() {
        // The page loaded most recently is one before the next one to request.
        return offset - 1;
    }

    public int getNextOffset() {
        return offset;
    }

    public void notifyFail() {
        isLoading = false;
        isLastCallFailed = true;
    }

    public void notifyFinish() {
        // Offset advances only on success; a failure keeps it, but isLastCallFailed blocks scroll
        // loads until notifyFinish or reset.
        offset++;
        isLoading = false;
        isLastCallFailed = false;
    }

    /**
     * Does not advance offset, so it suits the final page.
     */
    public void notifyFinish(boolean isAllLoaded) {
        isLoading = false;
        this.isAllLoaded = isAllLoaded;
        isLastCallFailed = false;
    }

    public abstract void onLoad(int offset);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleThreshold = 3;
        LinearLayoutManager mLayoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        int totalItemCount = mLayoutManager.getItemCount();
        int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
        // With 30 items and last visible 27, 30 minus 27 is 3, so the end is reached.
        boolean isRightOffsetReached = totalItemCount - lastVisibleItem <= visibleThreshold;

        if (isAllLoaded) {
            return;
        }

        // offset > 0 means the first page was loaded and recorded before scrolling can request
        // more.
        if (totalItemCount > 5 && offset > 0 && isRightOffsetReached && !isLoading
                && !isLastCallFailed) {
            isLoading = true;

            onLoad(offset);
        }
    }

    public void reset() {
        offset = 0;
        isAllLoaded = false;
        isLastCallFailed = false;
        isLoading = false;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
