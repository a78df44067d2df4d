/*
 * A drop-down whose header shows the current selection and whose list below it opens and closes.
 * readAttrs fills the styling fields from XML, and init, which uses them, inflates the layout,
 * applies colors and wires header clicks to onSelectionClick. The expanded flag is the shared
 * state: expand and collapse check it, flip it and rotate the arrow. selectItem writes the chosen
 * string to the header and collapses. setAdapter sizes the list to its item count each time the
 * data set changes.
 */
package com.daltavik.education.ui.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ColorRes;
import app.resources.DimenRes;
import app.resources.DrawableIds;
import app.resources.EducationLayouts;
import app.resources.StyleableRes;
import app.resources.ViewIds;

import androidx.core.content.ContextCompat;

import com.daltavik.core.base.adapters.ListAdapter;
import com.daltavik.core.ui.widgets.DaltavikDropDownView;
import com.daltavik.core.ui.widgets.ListContentView;
import com.daltavik.core.utils.animation.ExpandCollapseAnimation;

public class EducationDropDownView extends DaltavikDropDownView {

    public String selectionHint;
    public String selectionInput;
    public int selectionTextColor;
    public int selectionBackground;
    public int contentBackground;
    public boolean selectionAllCaps;
    public int contentHeight;
    public Drawable errorSeparatorDrawable;
    public Drawable separatorDrawable;
    public boolean errorShown;

    public View header;
    public View headerSeparator;
    public TextView hintView;
    public TextView selectionView;
    public TextView errorView;
    public ImageView arrowView;
    public ListContentView contentList;

    public boolean expanded;
    public int initialState;
    public boolean hideArrows;
    public int maxVisibleItems;

    public EducationDropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addItemsDecoration(final RecyclerView.ItemDecoration itemDecoration) {
        contentList.addItemsDecoration(itemDecoration);
    }

    /**
     * The arrow animation starts while expanded is still false, so it turns from 0 to 180 degrees.
     * Opening also clears any shown error.
     */
    @Override public void expand() {
        if (!expanded) {
            startExpandAnimation();
            startArrowRotateAnimation();
            expanded = true;
            setError(false, null);
        }
    }

    /**
     * Runs an expand animation on the list for the given duration with an accelerating
     * interpolator; isCollapsed below does the same for collapsing with the default interpolator.
     */
    @Override public void isExpanded(int duration) {
        Animation a = new ExpandCollapseAnimation(contentList, ExpandCollapseAnimation.EXPAND);
        a.setDuration(duration);
        a.setInterpolator(new AccelerateInterpolator());
        contentList.startAnimation(a);
    }

    @Override public void isCollapsed(int duration) {
        Animation a = new ExpandCollapseAnimation(contentList, ExpandCollapseAnimation.COLLAPSE);
        a.setDuration(duration);
        contentList.startAnimation(a);
    }

    /**
     * The arrow starts while expanded is still true, so it turns from -180 back to 0 degrees.
     * Unlike expand, a shown error is kept.
     */
    @Override public void collapse() {
        if (expanded) {
            startCollapseAnimation();
            startArrowRotateAnimation();
            expanded = false;
        }
    }

    @Override public void onSelectionClick() {
        // A click on an empty list does nothing, so the list never opens with no items.
        if(contentList.getAdapter().getItemCount() != 0) {
            if (expanded) {
                collapse();
            } else {
                expand();
            }
        }
    }

    @Override public void selectItem(int position) {
        final String selected = contentList.getAdapter().getItemString(position);
        selectionView.setText(selected);
        // A selection is drawn in white without caps, unlike the faded placeholder drawn by init
        // and clearSelection; selecting also clears the error.
        selectionView.setTextColor(ContextCompat.getColor(getContext(), ColorRes.white));
        selectionView.setAllCaps(false);
        collapse();
        setError(false, null);
    }

    public void setError(final boolean show, final String error) {
        errorShown = show;

        if (show) {
            headerSeparator.setBackground(errorSeparatorDrawable);
            errorView.setVisibility(VISIBLE);
        } else {
            headerSeparator.setBackground(separatorDrawable);
            // INVISIBLE keeps the error row's space, so hiding it does not shift the views below.
            // The text is replaced in both cases, and null clears it.
            errorView.setVisibility(INVISIBLE);
        }
        errorView.setText(error);
    }

    /**
     * Use this method to set up disable appearance and behavior.
     */
    public void disable() {
        setEnabled(false);
        setFocusable(false);
        setClickable(false);
        setLongClickable(false);
        selectionView.setTextColor(ContextCompat.getColor(getContext(), ColorRes.white_transparent_70));
        // Removing the header listener stops onSelectionClick, so a disabled view cannot open.
        header.setOnClickListener(null);
        setDisabled(true);
    }

    @Override public void clearSelection() {
        // Restores the placeholder look that init set: the input text, its caps setting and the
        // faded color.
        selectionView.setText(selectionInput);
        selectionView.setAllCaps(selectionAllCaps);
        selectionView.setTextColor(selectionTextColor);
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        // Only onChanged is overridden, so resizing happens on notifyDataSetChanged and not on
        // item-range notifications. Each call registers one more observer on the given adapter.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() {
                super.onChanged();
                // The cast expects contentList to sit inside a LinearLayout.
                final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentList.getLayoutParams();
                final int itemCount = adapter.getItemCount();

                // Below maxVisibleItems the list is exactly as tall as its items: with the default
                // of 4, three items give three item heights and no scroll icons. At 4 or more
                // items it takes the fixed contentHeight and shows scroll icons unless hideArrows
                // is set. Zero items give a height of 0.
                if(itemCount < maxVisibleItems) {
                    int itemHeight = getResources().getDimensionPixelSize(DimenRes.education_drop_down_item_height_default);
                    layoutParams.height = itemHeight * itemCount;
                    contentList.hideScrollIcons();
                } else {
                    layoutParams.height = contentHeight;
                    if(!hideArrows) {
                        contentList.showScrollIcons();
                    }
                }

                contentList.setLayoutParams(layoutParams);
            }
        });

        contentList.setAdapter(adapter);
    }

    @Override public void startArrowRotateAnimation() {
        final ObjectAnimator animation;
        if (expanded) {
            animation = ObjectAnimator.ofFloat(arrowView, View.ROTATION.getName(), -180.0f, 0.0f);
        } else {
            animation = ObjectAnimator.ofFloat(arrowView, View.ROTATION.getName(), 0.0f, 180.0f);
        }
        animation.start();
    }

    @Override
    public void readAttrs(final Context context, final AttributeSet attrs) {
        // Unset attributes fall back to white backgrounds, the default content height dimension, a
        // collapsed initial state (1), four visible items, and no caps or arrow hiding.
        // selectionHint and selectionInput stay null when absent.
        final TypedArray a = context.obtainStyledAttributes(attrs,  StyleableRes.EducationDropDownView);

        selectionHint = a.getString(StyleableRes.EducationDropDownView_edvSelectionHint);
        selectionInput = a.getString(StyleableRes.EducationDropDownView_edvSelectionInput);
        selectionBackground = a.getColor(StyleableRes.EducationDropDownView_edvSelectionBackground, ContextCompat.getColor(context, ColorRes.white));
        contentBackground = a.getColor(StyleableRes.EducationDropDownView_edvContentBackground, ContextCompat.getColor(context, ColorRes.white));
        hideArrows = a.getBoolean(StyleableRes.EducationDropDownView_edvHideArrows, false);
        selectionAllCaps = a.getBoolean(StyleableRes.EducationDropDownView_edvSelectionTextAllCaps, false);
        contentHeight = a.getDimensionPixelSize(StyleableRes.EducationDropDownView_edvContentHeight,
                getResources().getDimensionPixelSize(DimenRes.education_drop_down_content_height_default));
        initialState = a.getInt(StyleableRes.EducationDropDownView_edvInitialState, 1);
        maxVisibleItems = a.getInt(StyleableRes.EducationDropDownView_edvMaxVisibleItemCount, 4);

        // Returns the TypedArray to the shared pool; it must not be read after this.
        a.recycle();
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(EducationLayouts.view_education_drop_down, this);
        setOrientation(VERTICAL);

        // In the layout editor the child lookups and styling are skipped, and only the inflated
        // layout is shown.
        if (!isInEditMode()) {
            errorView = (TextView) findViewById(ViewIds.tv_error_view);
            header = findViewById(ViewIds.daltavik_drop_down_header);
            headerSeparator = findViewById(ViewIds.header_separator);
            hintView = (TextView) findViewById(ViewIds.daltavik_drop_down_hint);
            selectionView = (TextView) findViewById(ViewIds.daltavik_drop_down_selection);
            arrowView = (ImageView) findViewById(ViewIds.daltavik_drop_down_arrow);
            contentList = (ListContentView) findViewById(ViewIds.daltavik_drop_down_content);
            // The placeholder color is fixed here rather than read from attributes, and it tints
            // the arrow as well.
            selectionTextColor = ContextCompat.getColor(getContext(), ColorRes.white_transparent_50);

            header.setOnClickListener((c) -> onSelectionClick());
            header.setBackgroundColor(selectionBackground);
            hintView.setText(selectionHint);
            selectionView.setText(selectionInput);
            selectionView.setTextColor(selectionTextColor);
            arrowView.setColorFilter(selectionTextColor, PorterDuff.Mode.SRC_ATOP);
            contentList.setBackgroundColor(contentBackground);
            contentList.hideShadows();
            selectionView.setAllCaps(selectionAllCaps);
            separatorDrawable = ContextCompat.getDrawable(getContext(), DrawableIds.bg_education_separator);
            errorSeparatorDrawable = ContextCompat.getDrawable(getContext(), DrawableIds.bg_error_education_separator);

            if(hideArrows) {
                contentList.hideScrollIcons();
            }

            // The list starts at the full contentHeight until setAdapter's observer resizes it on
            // the first data change.
            ViewGroup.LayoutParams layoutParams = contentList.getLayoutParams();
            layoutParams.height = contentHeight;
            contentList.setLayoutParams(layoutParams);

            // initialState 1 starts with the list hidden and 0 opens it through expand; any other
            // value leaves the list shown with expanded false.
            if(initialState == 1) {
                contentList.setVisibility(GONE);
            }
        }

        if(initialState == 0) {
            expand();
        }
    }

}
