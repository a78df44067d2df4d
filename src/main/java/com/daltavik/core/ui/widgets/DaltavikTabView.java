package com.daltavik.core.ui.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daltavik.core.R;

/**
 * Daltavik tabs indicator item view.
 */
@SuppressWarnings({"unused", "UnusedReturnValue"})
public class DaltavikTabView extends LinearLayout {
    // Both colours stay 0 in edit mode because init() skips resolving them there.
    public int mGreyColor;
    public int mBlackColor;
    public ImageView mIndicatorView;
    public TextView mTextView;

    // When true, an unselected tab keeps its first letter black and greys the rest. A selected tab
    // is black throughout either way.
    public boolean isHighlightedText;

    public DaltavikTabView(Context context) {
        super(context);
        init();
    }

    public DaltavikTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DaltavikTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DaltavikTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Sets the first letter of the tab highlighted
     *
     * @param isHighlightedText the flag should be true to set the first letter highlighted
     */
    public void setHighlightedText(boolean isHighlightedText) {
        this.isHighlightedText = isHighlightedText;
    }

    /**
     * Sets visibility of indicator
     *
     * @param visibility the visibility should be one of {@link android.view.View#VISIBLE}, {@link android.view.View#INVISIBLE}
     *                   or {@link android.view.View#GONE} constants.
     */
    public void setIndicatorVisibility(int visibility) {
        if (mIndicatorView != null) {
            mIndicatorView.setVisibility(visibility);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (mTextView != null) {
            String title = mTextView.getText().toString();
            if (selected) {
                mTextView.setText(getSelectedTitle(title));
            } else {
                mTextView.setText(getUnselectedTitle(title));
            }
        }
    }

    // An empty title gets no spans. A span from 0 to 1 needs at least one character.
    private SpannableString getUnselectedTitle(String title) {
        SpannableString spannableString = new SpannableString(title);
        if (!TextUtils.isEmpty(title)) {
            if (isHighlightedText) {
                // For "HOME", "H" is black and "OME" is grey.
                spannableString.setSpan(new ForegroundColorSpan(mBlackColor), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(mGreyColor), 1, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new ForegroundColorSpan(mGreyColor), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
        return spannableString;
    }

    private SpannableString getSelectedTitle(String title) {
        SpannableString spannableString = new SpannableString(title);
        if (!TextUtils.isEmpty(title)) {
            spannableString.setSpan(new ForegroundColorSpan(mBlackColor), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    // In edit mode the view references stay null. That is why setIndicatorVisibility, setSelected
    // and setText check for null.
    private void init() {
        inflate(getContext(), R.layout.view_daltavik_tab, this);
        setOrientation(VERTICAL);

        if (!isInEditMode()) {
            mIndicatorView = findViewById(R.id.iv_indicator);
            mTextView = findViewById(R.id.tv_text);
            mGreyColor = ContextCompat.getColor(getContext(), R.color.frz_gray);
            mBlackColor = ContextCompat.getColor(getContext(), R.color.light_black);
        }

    }

    /**
     * Sets the text of tab.
     *
     * @param text the text to set, taken as UpperCase
     */
    public void setText(String text) {
        // The text is upper-cased in the default locale. A null text throws before the null check
        // on the view matters. The new text keeps no selection colours until setSelected() is
        // called again.
        if (mTextView != null) {
            mTextView.setText(text.toUpperCase());
        }
    }

    /**
     * Set the default text size to a given unit and value.
     * See {@link TypedValue} for the possible dimension units.
     *
     * @param textSize The desired size in the given units.
     */
    public void setTextSize(float textSize) {
        // The size is always read as scaled pixels (sp).
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }
}
