/*
 * An input field that sits as a single line and opens to up to five lines for editing, with a
 * title row, a character counter and an error row. Focus changes and clicks on the title row drive
 * expand and collapse, which share the expanded flag and rotate the arrow. MultilineTextWatcher
 * receives the view and a context, and updateCounter rewrites the counter text from a count of
 * characters left. Input is capped at 500 characters.
 */
package com.daltavik.education.ui.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.spannable.PairPlainFormatter;
import app.resources.ColorRes;
import app.resources.DrawableIds;
import app.resources.EducationLayouts;
import app.resources.StringResources;
import app.resources.StyleableRes;
import app.resources.ViewIds;
import education.input.MultilineTextWatcher;

import androidx.core.content.ContextCompat;

import com.daltavik.core.utils.DeviceUtils;

public class EducationMultilineInputView extends FrameLayout {

    public InputFilter charFilter;
    public TextView titleView;
    public TextView errorView;
    public ImageView arrowView;
    public EditText inputView;
    public PairPlainFormatter counterFormat;
    public TextView counterView;
    public View separatorView;

    public String title;
    public String hint;

    public boolean expanded;
    public boolean errorShown;
    /**
     * When set, expand opens the field without showing the keyboard.
     */
    public boolean suppressKeyboard;

    public EducationMultilineInputView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        charFilter = this::filterChars;

        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.EducationMultilineInputView);
        title = a.getString(StyleableRes.EducationMultilineInputView_emvTitle);
        hint = a.getString(StyleableRes.EducationMultilineInputView_emvHint);
        a.recycle();

        LayoutInflater.from(context).inflate(EducationLayouts.view_education_multiline_input_view, this);

        if (!isInEditMode()) {
            titleView = (TextView) findViewById(ViewIds.tv_title);
            errorView = (TextView) findViewById(ViewIds.tv_error_view);
            counterView = (TextView) findViewById(ViewIds.tv_counter);
            arrowView = (ImageView) findViewById(ViewIds.iv_expand_arrow);
            inputView = (EditText) findViewById(ViewIds.et_multiline_view);
            separatorView = findViewById(ViewIds.education_separator);
            final View root = findViewById(ViewIds.title_root_view);

            root.setOnClickListener((c) -> toggle());

            titleView.setText(title);
            inputView.setHint(hint);
            inputView.addTextChangedListener(new MultilineTextWatcher(this, context));
            inputView.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) expand();
                else collapse();
            });

            counterView.setVisibility(VISIBLE);

            counterView.setTextColor(context.getResources().getColor(ColorRes.frz_gray));

            inputView.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(500),
                    charFilter});
            // Replaces the filters above, so only the length limit stays active.
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(500);
            inputView.setFilters(FilterArray);
        }
    }

    public CharSequence filterChars(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source != null && "<>|[];*\\“«»".contains(("" + source))) {
            return "";
        }
        return null;
    }

    /**
     * Builds the formatter from the counter template on each call and fills it with the characters
     * left and the limit: charsLeft 120 gives the arguments 120 and 500. The 500 here matches the
     * LengthFilter in the constructor, so both must change together.
     */
    public static void updateCounter(final EducationMultilineInputView educationMultilineInputView, final Context context, final int charsLeft) {
        educationMultilineInputView.counterFormat = new PairPlainFormatter(context.getResources().getString(StringResources.education_counter_template));
        String signsLeft = String.valueOf(charsLeft);
        String signsLimit = String.valueOf(500);
        educationMultilineInputView.counterView.setText(new SpannableString(String.format(educationMultilineInputView.counterFormat.format, signsLeft, signsLimit)));
    }

    public final void animateArrow() {
        // arrowView is null in the layout editor, where the lookups are skipped.
        if (arrowView != null) {
            final ObjectAnimator animation;
            // Called before expanded flips, so opening turns the arrow from 0 to 180 degrees and
            // closing turns it from -180 back to 0.
            if (expanded) {
                animation = ObjectAnimator.ofFloat(arrowView, View.ROTATION.getName(), -180.0f, 0.0f);
            } else {
                animation = ObjectAnimator.ofFloat(arrowView, View.ROTATION.getName(), 0.0f, 180.0f);
            }
            animation.start();
        }
    }

    public void expand() {
        if (!expanded) {
            animateArrow();
            inputView.setSingleLine(false);
            // Up to five lines show before the text scrolls.
            inputView.setMaxLines(5);
            if (errorShown) setError(false, null);
            // Puts the cursor after the last character so editing resumes at the end.
            if (!inputView.getEditableText().toString().isEmpty())
                inputView.setSelection(inputView.getEditableText().length());
            if (!suppressKeyboard)
                DeviceUtils.showKeyboard(getContext(), inputView);
            expanded = true;
        }
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    public void collapse() {
        if (expanded) {
            animateArrow();
            // Returning to one line also drops the five-line limit set by expand.
            inputView.setSingleLine(true);
            DeviceUtils.clearFocusAndHideKeyboard(getContext());
            expanded = false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // Asked on every event because a parent resets this flag at the start of each gesture, so
        // a scrolling parent does not take over drags within the field.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    public String getText() {
        // Leading and trailing whitespace is dropped, so input made only of spaces reads as empty.
        return inputView.getText().toString().trim();
    }


    public void setText(String value) {
        // Null or empty values are ignored, so this cannot clear the field.
        if (!TextUtils.isEmpty(value)) {
            inputView.setText(value);
        }
    }

    public void setError(boolean show, String error) {
        errorShown = show;

        if (show) {
            // The separator drawable is loaded anew on each call. The error row turns INVISIBLE
            // rather than GONE, so it keeps its space, and its text is set in both cases.
            separatorView.setBackground(ContextCompat.getDrawable(getContext(), DrawableIds.bg_error_education_separator));
            errorView.setVisibility(VISIBLE);
        } else {
            separatorView.setBackground(ContextCompat.getDrawable(getContext(), DrawableIds.bg_education_separator));
            errorView.setVisibility(INVISIBLE);
        }
        errorView.setText(error);
    }
}
