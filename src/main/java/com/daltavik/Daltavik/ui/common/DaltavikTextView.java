/*
 * Reads up to four drawables from the view's XML attributes and places them around the text at
 * their intrinsic sizes. Attributes are read once, in the constructor; when no attribute set is
 * given, no compound drawables are set here.
 */
package com.daltavik.Daltavik.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;

import app.shared.base.Styleables;

/**
 * Text view whose four compound drawables come from Styleables.DaltavikTextView. Index 0 is bottom, 1
 * is left, 2 is right and 3 is top.
 */
public class DaltavikTextView extends androidx.appcompat.widget.AppCompatTextView {
    public DaltavikTextView(Context context, final AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, Styleables.DaltavikTextView);

            final Drawable left;
            final Drawable right;
            final Drawable bottom;
            final Drawable top;

            // From Lollipop the typed array resolves drawables directly; older versions read the
            // resource id and resolve it through AppCompatResources instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                left = arr.getDrawable(1);
                right = arr.getDrawable(2);
                bottom = arr.getDrawable(0);
                top = arr.getDrawable(3);
            }
            else {
                // -1 marks an unset attribute and yields a null drawable, which leaves that side
                // empty.
                int leftId = arr.getResourceId(1, -1);
                int rightId = arr.getResourceId(2, -1);
                int bottomId = arr.getResourceId(0, -1);
                int topId = arr.getResourceId(3, -1);

                left = leftId != -1 ? AppCompatResources.getDrawable(context, leftId) : null;
                right = rightId != -1 ? AppCompatResources.getDrawable(context, rightId) : null;
                bottom = bottomId != -1 ? AppCompatResources.getDrawable(context, bottomId) : null;
                top = topId != -1 ? AppCompatResources.getDrawable(context, topId) : null;
            }
            // The setter takes left, top, right, bottom, which differs from the attribute index
            // order.
            setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            arr.recycle();
        }
    }
}
