/*
 * Read-only pair of a title, set once from the titleText XML attribute, and a value text set
 * through setText.
 */
package com.daltavik.education.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.EducationLayouts;
import app.resources.StyleableRes;
import app.resources.ViewIds;

public class TitledTextView extends LinearLayout {

    public TextView titleView;
    public TextView textView;
    public String titleText;

    public TitledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The title is read and the TypedArray recycled before inflation, so the value is ready
        // once the title view is found.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableRes.TitledTextView);
        titleText = ta.getString(StyleableRes.TitledTextView_titleText);

        ta.recycle();

        LayoutInflater.from(getContext())
                .inflate(EducationLayouts.view_titled_text_view, this);
        // In the layout editor the child views are inflated but not looked up, so the title is not
        // applied there.
        if (!this.isInEditMode()) {

            titleView = findViewById(ViewIds.tv_title);
            textView = findViewById(ViewIds.tv_text);

            titleView.setText(titleText);
        }
    }

    public void setMaxLines(int maxLinesCount) {
        // Single-line mode is turned off first, because while it is on the text stays on one line
        // whatever maxLines is.
        textView.setSingleLine(false);
        textView.setMaxLines(maxLinesCount);
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
