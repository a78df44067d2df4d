/*
 * Square frame: the width measure spec is passed for both dimensions, so the height always matches
 * the measured width.
 */
package com.daltavik.education.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class EducationSquareLayout extends FrameLayout {

    public EducationSquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
