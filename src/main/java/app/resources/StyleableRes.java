/*
 * Mirrors R.styleable entries for five attribute sets. Each int[] lists the attribute ids of one
 * declare-styleable, and each int named Set_attribute is that attribute's index within its set's
 * array. A widget passes the array to obtainStyledAttributes and reads each value from the
 * returned TypedArray at one of these indices.
 */
package app.resources;

import com.daltavik.daltavik.R;

/**
 * Attribute ids of the education widgets.
 */
public final class StyleableRes {
    /**
     * This is the same array object as R.styleable.EducationDropDownView, not a copy, because Java
     * assigns array references; final stops the field from being reassigned but not its elements
     * from being written.
     */
    public static final int[] EducationDropDownView = R.styleable.EducationDropDownView;
    /**
     * An index, not an attribute id: it only means this attribute when used with a TypedArray
     * obtained from the EducationDropDownView array, and with another set's TypedArray it would
     * read a different attribute.
     */
    public static final int EducationDropDownView_edvContentBackground = R.styleable.EducationDropDownView_edvContentBackground;
    public static final int EducationDropDownView_edvContentHeight = R.styleable.EducationDropDownView_edvContentHeight;
    public static final int EducationDropDownView_edvHideArrows = R.styleable.EducationDropDownView_edvHideArrows;
    public static final int EducationDropDownView_edvInitialState = R.styleable.EducationDropDownView_edvInitialState;
    public static final int EducationDropDownView_edvMaxVisibleItemCount = R.styleable.EducationDropDownView_edvMaxVisibleItemCount;
    public static final int EducationDropDownView_edvSelectionBackground = R.styleable.EducationDropDownView_edvSelectionBackground;
    public static final int EducationDropDownView_edvSelectionHint = R.styleable.EducationDropDownView_edvSelectionHint;
    public static final int EducationDropDownView_edvSelectionInput = R.styleable.EducationDropDownView_edvSelectionInput;
    public static final int EducationDropDownView_edvSelectionTextAllCaps = R.styleable.EducationDropDownView_edvSelectionTextAllCaps;
    /**
     * The two index constants that follow belong to this array only.
     */
    public static final int[] EducationFilterView = R.styleable.EducationFilterView;
    public static final int EducationFilterView_filterSpanCount = R.styleable.EducationFilterView_filterSpanCount;
    public static final int EducationFilterView_filterTitle = R.styleable.EducationFilterView_filterTitle;
    /**
     * Its hint and title indices on the next two lines apply only to a TypedArray built from this
     * array.
     */
    public static final int[] EducationMultilineInputView = R.styleable.EducationMultilineInputView;
    public static final int EducationMultilineInputView_emvHint = R.styleable.EducationMultilineInputView_emvHint;
    public static final int EducationMultilineInputView_emvTitle = R.styleable.EducationMultilineInputView_emvTitle;
    /**
     * The eight index constants below are positions in this array, so they must be paired with it.
     */
    public static final int[] EducationTitledEditText = R.styleable.EducationTitledEditText;
    public static final int EducationTitledEditText_edtDisable = R.styleable.EducationTitledEditText_edtDisable;
    public static final int EducationTitledEditText_edtFreeInput = R.styleable.EducationTitledEditText_edtFreeInput;
    public static final int EducationTitledEditText_edtHint = R.styleable.EducationTitledEditText_edtHint;
    public static final int EducationTitledEditText_edtImeOptions = R.styleable.EducationTitledEditText_edtImeOptions;
    public static final int EducationTitledEditText_edtInputType = R.styleable.EducationTitledEditText_edtInputType;
    public static final int EducationTitledEditText_edtMaxSize = R.styleable.EducationTitledEditText_edtMaxSize;
    public static final int EducationTitledEditText_edtText = R.styleable.EducationTitledEditText_edtText;
    public static final int EducationTitledEditText_edtTitle = R.styleable.EducationTitledEditText_edtTitle;
    /**
     * This set has a single attribute, titleText, whose index pairs only with this array.
     */
    public static final int[] TitledTextView = R.styleable.TitledTextView;
    public static final int TitledTextView_titleText = R.styleable.TitledTextView_titleText;
}
