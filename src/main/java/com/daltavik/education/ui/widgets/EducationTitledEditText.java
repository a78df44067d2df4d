/*
 * Labelled text field built from XML attributes: title, hint, initial text, maximum length, input
 * type, IME action and disabled state. Every attribute is read in the constructor before
 * initViews, because initViews applies those fields to the inflated EditText. Input passes a
 * length filter and then a blocked-character filter whose character set depends on freeInput. The
 * view also tracks an error state: setError turns it on, and focusing the field turns it off. Its
 * own enabled flag follows setEnabled, and isEnabled reports that flag.
 */
package com.daltavik.education.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltavik.core.utils.DeviceUtils;

import app.resources.ColorRes;
import app.resources.DrawableIds;
import app.resources.EducationLayouts;
import app.resources.FontIds;
import app.resources.StyleableRes;
import app.resources.ViewIds;

public class EducationTitledEditText extends FrameLayout {

    public EditText editText;
    public TextView titleView;
    public View separatorView;
    public TextView errorView;
    public String titleText;
    public String hintText;
    public String initialText;
    public int maxLength;
    public boolean freeInput;
    public boolean disabled;
    public boolean hasError;
    /**
     * Reported by isEnabled in place of the FrameLayout's own state, and changed only through
     * setEnabled.
     */
    public boolean enabled = true;
    /**
     * 0 makes the keyboard action Next; any other value, including the default of 1, makes it
     * Done.
     */
    public int imeOptions;
    public int inputType;
    public ClearActionListener clearActionListener;
    /**
     * A chunk that is a substring of the blocked list is rejected whole, so typing "<" is dropped.
     * Text typed, pasted or committed into the field (dest is its Editable) also loses each
     * blocked character, so pasting "a<" keeps "a". Text set with setText (dest is not Editable),
     * like the expiry watcher's "12/30", is checked only as a whole. Returning "" rejects the
     * input; null accepts it unchanged.
     */
    public InputFilter blockedCharsFilter = (source, start, end, dest, dstart, dend) -> {
        if (source != null && getBlockedCharacters().contains("" + String.valueOf(source))) {
            return "";
        }
        if (dest instanceof android.text.Editable) {
            return com.daltavik.core.ui.widgets.ClearableEditText.withoutBlocked(source, start, end, getBlockedCharacters());
        }
        return null;
    };

    public EducationTitledEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableRes.EducationTitledEditText);
        titleText = ta.getString(StyleableRes.EducationTitledEditText_edtTitle);
        hintText = ta.getString(StyleableRes.EducationTitledEditText_edtHint);
        initialText = ta.getString(StyleableRes.EducationTitledEditText_edtText);
        // The defaults apply when an attribute is missing: 50 characters, Done action and plain
        // text input.
        maxLength = ta.getInt(StyleableRes.EducationTitledEditText_edtMaxSize, 50);
        freeInput = ta.getBoolean(StyleableRes.EducationTitledEditText_edtFreeInput, false);
        disabled = ta.getBoolean(StyleableRes.EducationTitledEditText_edtDisable, false);
        imeOptions = ta.getInt(StyleableRes.EducationTitledEditText_edtImeOptions, 1);
        inputType = ta.getInt(StyleableRes.EducationTitledEditText_edtInputType, 0);

        // Recycled once all values are copied into fields, since initViews reads only the fields.
        ta.recycle();

        initViews();
    }


    /**
     * Each call adds a further mask listener that reformats the text to the given pattern while
     * the user types.
     */
    public void addValueWatcher(String annotationPattern) {
        editText.addTextChangedListener(new com.redmadrobot.inputmask.MaskedTextChangedListener(annotationPattern, false, editText, null, null));
    }

    public void clearText() {
        editText.getText().clear();
    }

    public void disableInput() {
        setEnabled(false);
        editText.setClickable(false);
        editText.setLongClickable(false);
        // Passing false lets the parent intercept touch events again.
        editText.getParent().requestDisallowInterceptTouchEvent(false);
        editText.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), ColorRes.frz_gray));
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(EducationLayouts.view_titled_edit_text_view, this);

        if (!isInEditMode()) {
            titleView = findViewById(ViewIds.tv_title);
            editText = findViewById(ViewIds.edt_text);
            separatorView = findViewById(ViewIds.separator_view);
            errorView = findViewById(ViewIds.tv_error_view);
            titleView.setText(titleText);
            editText.setHint(hintText);
            // Goes through the field's filters, so an initial text with blocked characters or
            // beyond maxLength is checked like any other input.
            setText(initialText);

            // On gaining focus, an error shown on the field is cleared first. The clear action
            // runs only when there was no error to clear.
            editText.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus && hasError) {
                    setError(false, null);
                } else if (clearActionListener != null && hasFocus) {
                    clearActionListener.onClearAction();
                }
            });

            // Filters run in array order: the text is first cut to maxLength, and the
            // blocked-character filter sees only what is left.
            editText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(maxLength),
                    blockedCharsFilter
            });
            editText.setImeOptions(imeOptions == 0 ? EditorInfo.IME_ACTION_NEXT : EditorInfo.IME_ACTION_DONE);

            // Done clears focus, hides the keyboard and consumes the event; other actions return
            // false and get the default handling.
            editText.setOnEditorActionListener((view, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    DeviceUtils.clearFocusAndHideKeyboard(getContext());
                    return true;
                } else {
                    return false;
                }
            });

            // Codes 4 and 5 use the password setters, which also switch to the light font. An
            // unknown code falls back to plain text, like code 0.
            switch (inputType) {
                case 0:
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;
                case 1:
                    editText.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                    break;
                case 2:
                    editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT);
                    break;
                case 3:
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case 4:
                    setNumericPasswordInputType();
                    break;
                case 5:
                    setPasswordInputType();
                    break;
                default:
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;
            }
            // Runs last, so the gray text color and the disabled state apply on top of the chosen
            // input type.
            if (disabled) {
                disableInput();
            }
        }
    }

    public String getBlockedCharacters() {
        // The free-input set drops slash, parentheses, comma and plus from the strict set, so
        // those characters can be typed only when freeInput is true.
        return freeInput ? "<>|[];*\\“«»" : "<>|/\\\\()[];,+*\\“«»";
    }

    public String getText() {
        // Leading and trailing spaces are trimmed, so a field with only spaces reads as an empty
        // string.
        return editText.getEditableText().toString().trim();
    }

    public void setError(boolean withError, String errorText) {
        hasError = withError;

        // INVISIBLE rather than GONE keeps the error line's space, so the layout does not shift
        // when errors appear or clear.
        if (withError) {
            errorView.setVisibility(VISIBLE);
            separatorView.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), DrawableIds.bg_error_education_separator));
        } else {
            errorView.setVisibility(INVISIBLE);
            separatorView.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), DrawableIds.bg_education_separator));
        }

        // Set in both branches, so passing null while clearing the error also empties the message.
        errorView.setText(errorText);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    public void setOnFocusClearAction(ClearActionListener clearActionListener) {
        this.clearActionListener = clearActionListener;
    }

    /**
     * The phone and password setters each apply the light font together with their input type.
     */
    public void setPhoneInputType() {
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        editText.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(getContext(), FontIds.roboto_light));
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public void setNumericPasswordInputType() {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(getContext(), FontIds.roboto_light));
    }

    public void setPasswordInputType() {
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(getContext(), FontIds.roboto_light));
    }

    @Override
    public void setEnabled(boolean withEnabled) {
        editText.setEnabled(withEnabled);
        enabled = withEnabled;
    }

    public void setRightDrawable(Drawable drawable) {
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public interface ClearActionListener {
        void onClearAction();
    }

    public interface TextValueListener {

        void onValueChanged(String formatted);
    }
}
