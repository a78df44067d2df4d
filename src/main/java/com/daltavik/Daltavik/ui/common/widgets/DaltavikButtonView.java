/*
 * Compound button that inflates its own layout and fills it from XML attributes: title text,
 * background drawable, an optional left icon and an optional right image. The constructor reads
 * and recycles the attributes before inflating, then binds the children; in the layout editor the
 * binding is skipped, so the view fields stay null there. Clicks are raised from
 * dispatchTouchEvent.
 */
package com.daltavik.Daltavik.ui.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daltavik.daltavik.R;

import app.shared.base.Styleables;

/**
 * Button inflated from view_daltavik_button. Its attributes are 0 title, 1 background, 2 whether the
 * right image is shown, and 3 the left image.
 */
public class DaltavikButtonView extends FrameLayout {

    public String title;
    public Boolean showRightImage;
    public Drawable leftDrawable;
    public Drawable background;

    public View buttonRoot;
    public TextView titleText;
    public ImageView leftImageView;
    public ImageView rightImageView;

    public DaltavikButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.DaltavikButtonView);
        title = a.getString(0);
        showRightImage = a.getBoolean(2, false);
        int leftImageDrawable = a.getResourceId(3, 0);
        // A resource id of 0 means no left image was given, and leftDrawable stays null.
        leftDrawable = leftImageDrawable != 0 ? ContextCompat.getDrawable(context, leftImageDrawable) : null;
        background = a.getDrawable(1);

        a.recycle();

        inflate(getContext(), R.layout.view_daltavik_button, this);

        if (!isInEditMode()) {
            buttonRoot = findViewById(R.id.btn_daltavik_root);
            titleText = findViewById(R.id.tv_button_title);
            leftImageView = findViewById(R.id.iv_left_image);
            rightImageView = findViewById(R.id.iv_right_image);

            titleText.setText(title);
            rightImageView.setVisibility(showRightImage ? VISIBLE : GONE);
            buttonRoot.setBackground(background);

            // Without a left drawable the left image keeps whatever visibility the layout gives
            // it.
            if (leftDrawable != null) {
                leftImageView.setVisibility(VISIBLE);
                leftImageView.setImageDrawable(leftDrawable);
            }

        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any ACTION_UP delivered to this view, including one over a child, runs the click
        // listeners before the event continues to normal dispatch; no position check is made.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (hasOnClickListeners()) {
                callOnClick();
            }
        }

        return super.dispatchTouchEvent(event);
    }
}
