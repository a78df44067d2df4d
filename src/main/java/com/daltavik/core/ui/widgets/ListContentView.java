/*
 * Wraps a RecyclerView in a FrameLayout that also holds top and bottom scroll icons and shadow
 * views, all inflated from one layout. Adapter and item decoration calls are passed straight to
 * the inner list, and the remaining methods only switch the icons or shadows between VISIBLE and
 * GONE. The child views are looked up once in init, so every method depends on init having found
 * them.
 */
package com.daltavik.core.ui.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.R;
import com.daltavik.core.base.adapters.ListAdapter;

/**
 * Daltavik list content view.
 * Used common views for all lists and contains {@link RecyclerView} inside. All list methods
 * have an analog in {@link RecyclerView}.
 */
@SuppressWarnings({"unused", "UnusedReturnValue"})
public class ListContentView extends FrameLayout {

    // Inner list that receives every adapter and decoration call; assigned in init.
    public RecyclerView mRecyclerView;

    public View mTopScrollIcon;
    public View mBottomScrollIcon;
    public View mTopShadowView;
    public View mBottomShadowView;

    // Each constructor ends in init, so the children exist once construction returns.
    public ListContentView(Context context) {
        super(context);
        init();
    }

    public ListContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ListContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ListContentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Attaches the inflated children directly to this view.
        inflate(getContext(), R.layout.view_list_content, this);

        // In the layout editor preview the lookups are skipped, so all five fields stay null
        // there.
        if (!isInEditMode()) {
            mRecyclerView = findViewById(R.id.rv_content);
            mTopScrollIcon = findViewById(R.id.iv_top_scroll_icon);
            mBottomScrollIcon = findViewById(R.id.iv_bottom_scroll_icon);
            mTopShadowView = findViewById(R.id.top_shadow_view);
            mBottomShadowView = findViewById(R.id.bottom_shadow_view);
        }
    }

    /**
     * @see RecyclerView#setAdapter(RecyclerView.Adapter).
     */
    public void setAdapter(ListAdapter adapter) {
        // Accepts only ListAdapter, which lets getAdapter cast the result back.
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * @return the {@link ListAdapter} set on the list
     * @see RecyclerView#getAdapter()
     */
    public ListAdapter getAdapter() {
        // Returns null when no adapter is set; the cast fails if a non-ListAdapter was set
        // directly on the public mRecyclerView.
        return (ListAdapter) mRecyclerView.getAdapter();
    }

    /**
     * @see RecyclerView#addItemDecoration(RecyclerView.ItemDecoration)
     */
    public void addItemsDecoration(RecyclerView.ItemDecoration list) {
        // Each call adds another decoration on top of those already added; none are replaced.
        mRecyclerView.addItemDecoration(list);
    }

    /**
     * Hides the scroll icons.
     */
    public void hideScrollIcons() {
        // GONE also removes the icons from layout, so they take no space.
        mTopScrollIcon.setVisibility(GONE);
        mBottomScrollIcon.setVisibility(GONE);
    }

    /**
     * Shows the scroll icons.
     */
    public void showScrollIcons() {
        mTopScrollIcon.setVisibility(VISIBLE);
        mBottomScrollIcon.setVisibility(VISIBLE);
    }

    /**
     * Hides the shadow views.
     */
    public void hideShadows() {
        // Both shadows go GONE, removing them from layout rather than only hiding them.
        mTopShadowView.setVisibility(GONE);
        mBottomShadowView.setVisibility(GONE);
    }
}
