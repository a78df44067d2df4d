package com.daltavik.core.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * AutocompleteTextView which fix problems with showing TextInputLayout hint
 */
public class TextInputAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public TextInputAutoCompleteTextView(Context context) {
        super(context);
    }

    public TextInputAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextInputAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // TextInputLayout takes the hint from its child edit text. Without copying it here, the
        // input method shows no hint, for example in fullscreen landscape extract mode.
        final InputConnection ic = super.onCreateInputConnection(outAttrs);
        // Pass the hint of the enclosing TextInputLayout to the input method when none is set
        if (ic != null && outAttrs.hintText == null) {
            ViewParent parent = getParent();
            // Walk up the hierarchy, since TextInputLayout wraps its child in an inner frame
            // layout.
            while (parent != null && !(parent instanceof TextInputLayout)) {
                parent = parent.getParent();
            }
            if (parent instanceof TextInputLayout) {
                outAttrs.hintText = ((TextInputLayout) parent).getHint();
            }
        }
        return ic;
    }
}
