/*
 * A vertical LinearLayout that inflates a header and a ListContentView, then opens and closes the
 * list with a height animation and a rotating arrow. The constructor reads a title and two colours
 * from XML attributes, binds the child views, makes the selection row call toggle, and expands
 * once. The expanded flag is the only state that expand, toggle and animateArrow share.
 * animateArrow reads it before the flag is flipped, so the arrow's direction follows the state
 * being left. Callers supply the list adapter and the count text, and nothing in this class adds
 * entries to the selected-item list.
 */
package com.daltavik.Daltavik.ui.common.widgets.dropdown;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.daltavik.core.base.adapters.ListAdapter;
import com.daltavik.core.ui.widgets.ListContentView;
import com.daltavik.core.utils.animation.ExpandCollapseAnimation;
import com.daltavik.daltavik.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down with an expandable list of brands and a counter of selected items.
 */
public class BrandsDropDownView extends LinearLayout {
    private String title;
    @ColorInt
    private int headerColor;
    @ColorInt
    private int contentColor;
    private boolean expanded;
    private View header;
    private TextView selectionText;
    private TextView selectedCountText;
    private ImageView arrow;
    public ListContentView content;
    private LinearLayout selectionLayer;
    private List<Integer> selectedItems;

    /**
     * In the layout preview only inflation and orientation run, so every child field and
     * selectedItems stay null there.
     */
    public BrandsDropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index into R.styleable.DaltavikDropDownView, so reordering that
        // styleable changes which value lands in each field.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DaltavikDropDownView);
        title = a.getString(6);
        headerColor = a.getColor(5, ContextCompat.getColor(context, R.color.white));
        contentColor = a.getColor(0, ContextCompat.getColor(context, R.color.white));
        a.recycle();

        LayoutInflater.from(getContext()).inflate(R.layout.view_brands_drop_down, this);
        setOrientation(LinearLayout.VERTICAL);

        if(!isInEditMode()) {
            selectionLayer= findViewById(R.id.drop_down_selection_layer);
            header = findViewById(R.id.brands_drop_down_header);
            selectionText = findViewById(R.id.brands_drop_down_selection);
            selectedCountText = findViewById(R.id.brands_drop_down_selected_count);
            arrow = findViewById(R.id.daltavik_drop_down_arrow);
            content = findViewById(R.id.daltavik_drop_down_content);

            selectionLayer.setOnClickListener(v->toggle());

            selectedItems = new ArrayList<>();
            header.setBackgroundColor(headerColor);
            selectionText.setText(title);
            content.setBackgroundColor(contentColor);
        }

        // expanded starts false, so outside the layout preview the view opens expanded and plays
        // the expand animation once.
        if (!isInEditMode()) {
            expand();
        }
    }

    /**
     * Does nothing if the view is already expanded. animateArrow runs while expanded is still
     * false, so the arrow turns from 0 to 180 degrees; setting the flag first would pick the other
     * rotation.
     */
    public void expand() {
        if (!expanded) {
            Animation animation = new ExpandCollapseAnimation(content, ExpandCollapseAnimation.EXPAND);
            animation.setDuration(300);
            animation.setInterpolator(new AccelerateInterpolator());
            content.startAnimation(animation);
            animateArrow();
            expanded = true;
        }
    }

    /**
     * Called only from the selection row's click. When collapsing, animateArrow still sees
     * expanded as true and turns the arrow from -180 back to 0, and only then is the flag cleared.
     */
    private void toggle() {
        if (expanded) {
            if (expanded) {
                // No interpolator is set, so the animation's default is used.
                Animation animation = new ExpandCollapseAnimation(content, ExpandCollapseAnimation.COLLAPSE);
                animation.setDuration(300);
                content.startAnimation(animation);
                animateArrow();
                expanded = false;
            }
        } else {
            expand();
        }
    }

    /**
     * Both rotations give explicit start and end angles, so the arrow jumps to the start angle
     * before animating, wherever it was.
     */
    private void animateArrow() {
        if (expanded) {
            ObjectAnimator.ofFloat(arrow, View.ROTATION.getName(), -180, 0).start();
        } else {
            ObjectAnimator.ofFloat(arrow, View.ROTATION.getName(), 0, 180).start();
        }
    }

    /**
     * Returns the list object itself, so every caller shares and changes the same instance; it is
     * null in the layout preview.
     */
    public List<Integer> getSelectedItemArray(){
        return selectedItems;
    }
    public  void  setAdapter( ListAdapter adapter){
        content.setAdapter(adapter);
    }

    /**
     * Shows the caller's text as given, with no counting or formatting here.
     */
    public void setClickedItemCount(String count){
        selectedCountText.setText(count);
    }
}
