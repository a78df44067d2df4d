/*
 * Horizontal row of four dollar icons whose leading icons are tinted to show a price level.
 */
package com.daltavik.Daltavik.ui.common.widgets;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.daltavik.daltavik.R;

public class PriceRangeView extends LinearLayout {

    public PriceRangeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.HORIZONTAL);

        //set 4 dollar sign icon
        for (int i = 0; i < 4; i++) {
            ImageView dollar = new ImageView(context);
            dollar.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            dollar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_dollar));

            addView(dollar);
        }

    }

    /**
     * Tints icons 0 through range inclusive, so range 0 tints one icon and 3 tints all four; a
     * range of 4 or more, or below 0, changes nothing. Icons beyond range keep any tint from an
     * earlier call.
     */
    public void setRange(int range) {
        if (range < 4) {
            for (int i = 0; i <= range; i++) {
                ((ImageView) getChildAt(i)).setColorFilter(
                        ContextCompat.getColor(getContext(), R.color.frz_blue),
                        PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

}
