/*
 * Header taps toggle a list between expanded and collapsed with a height animation; the arrow
 * rotates, and the separator is hidden while the list is expanded. Constructors with attributes
 * read them before init, and they set the colors, the fixed list height, the initial state and the
 * item count from which that fixed height applies. An observer registered in setAdapter resizes
 * the list on each full data change. selectItem copies an item's string into the header and
 * collapses the list, and clearSelection restores the hint. Unless disabled, touch dispatch asks
 * the parent not to intercept, so gestures stay with this view.
 */
package com.daltavik.core.ui.widgets;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.R;
import com.daltavik.core.base.adapters.ListAdapter;
import com.daltavik.core.utils.animation.ExpandCollapseAnimation;

import java.util.Locale;

/**
 * A UI component that holds a title, a result of selection, an arrow and an expandable list of items to choose from.
 */

public class DaltavikDropDownView extends LinearLayout {

    /**
     * These ints match the initialState attribute values and are also passed to
     * ExpandCollapseAnimation as its direction.
     */
    public static final int EXPANDED = 0;
    public static final int COLLAPSED = 1;
    public static final int MAX_VISIBLE_ITEMS_COUNT = 4;

    /**
     * Fixed list height in pixels, used once the adapter holds at least mMaxVisibleItemCount
     * items.
     */
    public int mContentHeight;
    public String mHintText;
    public ListContentView mListContentView;
    public boolean isDisabled;
    public TextView mHintView;
    public TextView mSelectionView;
    public String mInputText;
    public View mSeparatorView;
    public ImageView mArrowView;
    public OnActionExpandListener mOnActionExpandListener;
    public OnActionCollapseListener mOnActionCollapseListener;
    public boolean mHideArrows;
    /**
     * Starts false, so an EXPANDED initial state does run expand during init.
     */
    public boolean mIsExpanded;
    public int mInitialState;
    public int mSelectionBackground;
    public int mContentBackground;
    public boolean mSelectionAllCaps;
    public View mHeaderView;

    public int mMaxVisibleItemCount;

    public DaltavikDropDownView(Context context) {
        super(context);
        init();
    }

    public DaltavikDropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttrs(context, attrs);
        init();
    }

    public DaltavikDropDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttrs(context, attrs);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DaltavikDropDownView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleOverride) {
        super(context, attrs, defStyleAttr, defStyleOverride);
        readAttrs(context, attrs);
        init();
    }

    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_daltavik_drop_down, this);
        setOrientation(VERTICAL);

        if (!isInEditMode()) {
            mHeaderView = findViewById(R.id.daltavik_drop_down_header);
            mSeparatorView = findViewById(R.id.header_separator);
            mHintView = findViewById(R.id.daltavik_drop_down_hint);
            mSelectionView = findViewById(R.id.daltavik_drop_down_selection);
            mArrowView = findViewById(R.id.daltavik_drop_down_arrow);
            mListContentView = findViewById(R.id.daltavik_drop_down_content);

            mHeaderView.setOnClickListener(v -> onSelectionClick());

            mHeaderView.setBackgroundColor(mSelectionBackground);
            // Until an item is chosen, the selection view shows the hint, upper-cased.
            mSelectionView.setText(mHintText.toUpperCase(Locale.ROOT));
            mArrowView.setColorFilter(ContextCompat.getColor(getContext(), R.color.frz_gray), PorterDuff.Mode.SRC_ATOP);
            mListContentView.setBackgroundColor(mContentBackground);
            mSelectionView.setAllCaps(mSelectionAllCaps);
            if (mHideArrows) mListContentView.hideScrollIcons();
            ViewGroup.LayoutParams params = mListContentView.getLayoutParams();
            params.height = mContentHeight;
            mListContentView.setLayoutParams(params);
            // A collapsed start takes the list out of layout entirely, so it uses no space.
            if (mInitialState == COLLAPSED) {
                mListContentView.setVisibility(GONE);
            }
        }
        if (mInitialState == EXPANDED) expand();
    }

    public void setAdapter(ListAdapter adapter) {

        // Only onChanged is overridden, so only full data-set changes resize the list. With the
        // default limit of 4, three items give a wrap-content list without scroll icons. Four or
        // more items give the fixed mContentHeight, with icons unless hideArrows is set. The cast
        // holds because children of a LinearLayout get LinearLayout.LayoutParams.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                LayoutParams params = (LayoutParams) mListContentView.getLayoutParams();
                if (adapter.getItemCount() < mMaxVisibleItemCount) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mListContentView.hideScrollIcons();
                } else {
                    params.height = mContentHeight;
                    if (!mHideArrows)
                        mListContentView.showScrollIcons();
                }
                mListContentView.setLayoutParams(params);
            }
        });
        mListContentView.setAdapter(adapter);
    }

    public void addItemsDecoration(RecyclerView.ItemDecoration decoration) {
        mListContentView.addItemsDecoration(decoration);
    }

    public void setOnActionExpandListener(OnActionExpandListener expandListener) {
        mOnActionExpandListener = expandListener;
    }

    public void setOnActionCollapseListener(OnActionCollapseListener collapseListener) {
        mOnActionCollapseListener = collapseListener;
    }

    /**
     * Both transitions are guarded by mIsExpanded, so repeated calls do nothing. The listener is
     * called once the animations have started, not when they end.
     */
    public void collapse() {
        if (mIsExpanded) {
            startCollapseAnimation();
            // Runs before the flag flips, so the arrow reads the old state. Collapsing rotates it
            // from -180 to 0 and expanding from 0 to 180, which leaves the arrow at 180 while the
            // list is open.
            startArrowRotateAnimation();
            mIsExpanded = false;
            mSeparatorView.setVisibility(VISIBLE);
            if (mOnActionCollapseListener != null) {
                mOnActionCollapseListener.onCollapse();
            }
        }
    }

    public void expand() {
        if (!mIsExpanded) {
            startExpandAnimation();
            startArrowRotateAnimation();
            mIsExpanded = true;
            mSeparatorView.setVisibility(GONE);
            if (mOnActionExpandListener != null) {
                mOnActionExpandListener.onExpand();
            }
        }
    }

    public void startArrowRotateAnimation() {
        if (mIsExpanded) {
            ObjectAnimator.ofFloat(mArrowView, View.ROTATION.getName(), -180f, 0f).start();
        } else {
            ObjectAnimator.ofFloat(mArrowView, View.ROTATION.getName(), 0f, 180f).start();
        }
    }

    public void onSelectionClick() {
        // Taps on an empty list do nothing; an adapter must be set before the header is tapped.
        if (mListContentView.getAdapter().getItemCount() == 0) return;

        if (mIsExpanded) {
            collapse();
        } else {
            expand();
        }
    }

    public int getContentHeight() {
        int height;
        // A short list wraps its content and may not have been laid out, so it is measured with
        // unspecified specs to get its natural height. A full list already has the fixed height.
        if (mListContentView.getAdapter().getItemCount() < mMaxVisibleItemCount) {
            mListContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = mListContentView.getMeasuredHeight();
        } else {
            height = mListContentView.getHeight();
        }

        return height;
    }

    public int getHeaderHeight() {
        return mHeaderView.getHeight();
    }

    public void startCollapseAnimation() {
        isCollapsed(300);
    }

    public void startExpandAnimation() {
        isExpanded(300);
    }

    /**
     * Collapse uses the default interpolator, while the expand animation below adds acceleration.
     */
    public void isCollapsed(int duration) {
        Animation a = new ExpandCollapseAnimation(mListContentView, COLLAPSED);
        a.setDuration(duration);
        mListContentView.startAnimation(a);
    }

    public void isExpanded(int duration) {
        Animation a = new ExpandCollapseAnimation(mListContentView, EXPANDED);
        a.setDuration(duration);
        a.setInterpolator(new AccelerateInterpolator());
        mListContentView.startAnimation(a);
    }

    public void selectItem(int position) {
        // The chosen string replaces the hint, which moves to the smaller hint view. The text and
        // arrow turn dark, and all-caps is dropped.
        String selection = mListContentView.getAdapter().getItemString(position);
        mSelectionView.setText(selection);
        mHintView.setText(mHintText);
        mHintView.setVisibility(VISIBLE);
        mSelectionView.setTextColor(ContextCompat.getColor(getContext(), R.color.light_black));
        mSelectionView.setAllCaps(false);
        mArrowView.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_black), PorterDuff.Mode.SRC_ATOP);

        collapse();
    }

    public void clearSelection() {
        mHintView.setText("");
        // INVISIBLE, unlike GONE, keeps the hint's space in the layout.
        mHintView.setVisibility(INVISIBLE);
        mSelectionView.setText(mHintText.toUpperCase(Locale.ROOT));
        mSelectionView.setAllCaps(mSelectionAllCaps);
        mSelectionView.setTextColor(ContextCompat.getColor(getContext(), R.color.frz_gray));
        mArrowView.setColorFilter(ContextCompat.getColor(getContext(), R.color.frz_gray), PorterDuff.Mode.SRC_ATOP);
    }

    public void setHint(String hint) {
        mHintView.setText(hint);
    }

    public void setTitleTextStyle(int style) {
        mSelectionView.setTypeface(mSelectionView.getTypeface(), style);
    }

    public void setErrorMode(boolean inError) {
        // Outside error mode, the selection and arrow take the same dark color that selectItem
        // uses.
        int hintColor = ContextCompat.getColor(getContext(), inError ? R.color.red : R.color.frz_gray);
        int selectionColor = ContextCompat.getColor(getContext(), inError ? R.color.red : R.color.light_black);

        mHintView.setTextColor(hintColor);
        mSelectionView.setTextColor(selectionColor);
        mArrowView.setColorFilter(selectionColor, PorterDuff.Mode.SRC_ATOP);
    }

    public void setDisabled(boolean disabled) {
        // The flag is read only by dispatchTouchEvent.
        this.isDisabled = disabled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Requested on every event, so a scrolling parent does not take over gestures meant for
        // this view and its list.
        if (!isDisabled)
            getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    public void readAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DaltavikDropDownView);
        mHintText = a.getString(R.styleable.DaltavikDropDownView_selectionHint);
        mInputText = a.getString(R.styleable.DaltavikDropDownView_selectionInput);
        mSelectionBackground = a.getColor(R.styleable.DaltavikDropDownView_selectionBackground, ContextCompat.getColor(context, R.color.white));
        mContentBackground = a.getColor(R.styleable.DaltavikDropDownView_contentBackground, ContextCompat.getColor(context, R.color.white));
        mHideArrows = a.getBoolean(R.styleable.DaltavikDropDownView_hideArrows, false);
        mSelectionAllCaps = a.getBoolean(R.styleable.DaltavikDropDownView_selectionTextAllCaps, false);
        // Falls back to the drop_down_content_height_default dimension, converted to whole pixels.
        mContentHeight = a.getDimensionPixelSize(R.styleable.DaltavikDropDownView_contentHeight, getResources().getDimensionPixelSize(R.dimen.drop_down_content_height_default));
        // The initial state defaults to collapsed, and the visible-item limit defaults to
        // MAX_VISIBLE_ITEMS_COUNT.
        mInitialState = a.getInt(R.styleable.DaltavikDropDownView_initialState, COLLAPSED);
        mMaxVisibleItemCount = a.getInt(R.styleable.DaltavikDropDownView_maxVisibleItemCount, MAX_VISIBLE_ITEMS_COUNT);
        a.recycle();
    }

    public interface OnActionExpandListener {
        void onExpand();
    }

    public interface OnActionCollapseListener {
        void onCollapse();
    }
}
