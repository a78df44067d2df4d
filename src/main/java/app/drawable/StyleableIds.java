/*
 * Re-exports the clearable text field's attribute array and two of its indexes, which are
 * positions in that array for styled-attribute lookups.
 */
package app.drawable;

import com.daltavik.daltavik.R;

/**
 * Attribute ids of the clearable text field.
 */
public final class StyleableIds {
    public static final int[] ClearableEditText = R.styleable.ClearableEditText;
    public static final int ClearableEditText_hasFreeInput = R.styleable.ClearableEditText_hasFreeInput;
    public static final int ClearableEditText_maxSize = R.styleable.ClearableEditText_maxSize;
}
