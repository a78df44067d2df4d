/*
 * Clickable tile showing a title and an icon, with clicks throttled and forwarded to a
 * ButtonClickListener. The constructor reads the icon (index 0) and title (index 1), inflates the
 * layout and, outside the layout editor, binds the children and subscribes to clicks on the root
 * child. setEnabled updates its own flag and the image button together and manages a warning
 * badge.
 */
package com.daltavik.Daltavik.ui.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.daltavik.R;

import app.shared.base.Styleables;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class TitledButtonView extends FrameLayout {

    public String title;
    public Drawable icon;

    public TextView titleView;
    public ImageButton imageButton;

    public boolean enabled = true;
    public ButtonClickListener buttonClickListener;

    public View rootView;
    public View imageButtonRoot;

    public TitledButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.TitledButtonView);
        title = a.getString(1);
        icon = a.getDrawable(0);
        a.recycle();

        inflate(getContext(), R.layout.view_titled_button_view, this);

        if (!isInEditMode()) {
            titleView = findViewById(R.id.tv_title_view);
            imageButton = findViewById(R.id.tv_image_view);
            imageButtonRoot = findViewById(R.id.image_button_root_view);
            rootView = findViewById(R.id.titled_button_root_view);

            titleView.setText(title);
            imageButton.setBackground(icon);

            // throttleFirst passes the first click and drops any further clicks for the next 3
            // seconds.
            RxView.clicks(rootView)
                    .throttleFirst(3000L, TimeUnit.MILLISECONDS)
                    .subscribe(x -> {
                        // The listener is read at click time, so it may be set after construction
                        // or left null.
                        if (buttonClickListener != null) {
                            buttonClickListener.onClick();
                        }
                    });
        }
    }

    @Override
    public boolean isEnabled() {
        // Reports the stored flag rather than the View's own enabled state.
        return enabled;
    }

    public void setButtonOnClickListener(ButtonClickListener listener) {
        this.buttonClickListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // imageButton is bound only outside edit mode, so this cannot run in the layout editor.
        imageButton.setEnabled(enabled);
        UiHelper.clearBadgeIfNeeded(imageButton);
        // The badge is cleared on every call, and the red warning badge is added back only when
        // disabling.
        if (!enabled) {
            UiHelper.showRedWarningBadge(imageButtonRoot);
        }
    }

    public interface ButtonClickListener {

        void onClick();

    }

}
