/*
 * Adds the same alpha-toggled clear icon to a text input field, plus an optional default value,
 * focus callbacks and a character filter. Constructors given attributes first read hasFreeInput
 * and maxSize, and then every constructor runs init to install the icon and cache the colors. When
 * focus arrives, a default value is cleared so the user types fresh text. When focus leaves an
 * empty field, the default is put back before the simple focus listener fires.
 * setBlockedCharFilter combines a length cap with mFilter, which drops the characters returned by
 * getBlockedCharacters.
 */
package com.daltavik.core.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import app.drawable.ColorIds;
import app.drawable.DrawableIds;
import app.drawable.FontIds;
import app.drawable.StyleableIds;
import com.google.android.material.textfield.TextInputEditText;

/**
 * EditText 클리어 버튼 추가하는 클래스
 */
public class ClearableEditText extends TextInputEditText {
    // 한번에 입력 가능한 수를 50으로 제한함.
    public static final int MAX_DEFAULT_SIZE = 50;

    /**
     * mClearAction hears the text becoming empty; mSimpleFocusClearAction fires on every focus
     * loss; mOnFocusClearAction fires on focus gain when no layout error had to be removed.
     */
    public ClearActionListener mClearAction;
    public ClearActionListener mSimpleFocusClearAction;
    public ClearActionListener mOnFocusClearAction;

    public int mDefaultColor;
    public int mErrorColor;
    public int mDisabledColor;
    /**
     * Stays 0 when the view is built from the Context-only constructor, which skips readAttrs;
     * setBlockedCharFilter then falls back to MAX_DEFAULT_SIZE.
     */
    public int mMaxSize;

    public boolean isClearButtonAvailable;
    public boolean mHasFreeInput;

    /**
     * Placeholder text, cleared when focus arrives with exactly this text and restored into an
     * empty field on focus loss while mSimpleFocusClearAction is set; null or empty turns both
     * off.
     */
    public String mDefaultValue;

    /**
     * 특수문자 필터링을 구현하기 위한 inputfilter 생성
     */
    public InputFilter mFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Drops an insertion whose text as a whole occurs in the blocked set, by returning "",
            // so a single typed blocked character is dropped. Text typed, pasted or committed into
            // the field (dest is its Editable) also loses each blocked character, so "a<" keeps
            // "a"; text set with setText is checked only as a whole. null keeps the input unchanged.
            if (source != null && getBlockedCharacters().contains(("" + source)))
                return "";
            if (dest instanceof android.text.Editable) {
                return withoutBlocked(source, start, end, getBlockedCharacters());
            }

            return null;
        }
    };

    /**
     * The characters of source from start to end that are not in blocked, or null when none is,
     * so the input is kept unchanged.
     */
    public static CharSequence withoutBlocked(CharSequence source, int start, int end, String blocked) {
        // For example, source "a<b" with start 0 and end 3 keeps "ab", and since 2 differs from 3,
        // "ab" replaces the input. "abc" keeps all three characters and returns null. A range that
        // is entirely blocked returns "", which removes it.
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            if (blocked.indexOf(source.charAt(i)) < 0) {
                kept.append(source.charAt(i));
            }
        }
        return kept.length() != end - start ? kept.toString() : null;
    }

    /**
     * 추가를 막고 싶은 filter 문자열 연결할 string -> 필요 없는 항목들은 이곳에서 배제시키면 됨.
     */
    public static final String BLOCK_CHARACTER_SET = "<>|/\\\\()[];,+*\\“«»";

    /**
     * The filter reads the set through this method, so a subclass can override it to change which
     * characters are blocked.
     */
    public String getBlockedCharacters() {
        // 따로 지정해서 사용할 필요성이 없으므로 정의한 filter 사용.
        return BLOCK_CHARACTER_SET;
    }

    public ClearableEditText(Context context) {
        super(context);
        init(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttrs(context, attrs);
        init(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttrs(context, attrs);
        init(context);
    }

    /**
     * 속성 초기화
     */
    private void readAttrs(Context context, AttributeSet attrs) {
        // The TypedArray is recycled once read; a missing maxSize gives MAX_DEFAULT_SIZE and a
        // missing hasFreeInput gives false.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.ClearableEditText);
        mHasFreeInput = a.getBoolean(StyleableIds.ClearableEditText_hasFreeInput, false);
        mMaxSize = a.getInt(StyleableIds.ClearableEditText_maxSize, MAX_DEFAULT_SIZE);
        a.recycle();
    }

    /**
     * 클리어 버튼 boolean 값 설정
     */
    private void setClearButtonAvailable(boolean set) {
        isClearButtonAvailable = set;
        getCompoundDrawables()[2].setAlpha(set ? 100 : 0);
    }

    private void setOnFocusChangeListener(TextInputLayout inputLayout) {
        setOnFocusChangeListener((view, hasFocus) -> {
            // The two branches exclude each other: when focus arrives with an error showing, only
            // the error is cleared and mOnFocusClearAction is not called.
            if (hasFocus && inputLayout.getError() != null) {
                inputLayout.setError(null);
                setTextColor(mDefaultColor);
            } else if (mOnFocusClearAction != null && hasFocus) {
                mOnFocusClearAction.onClearAction();
            }
        });
    }

    public void addClearButton(Context context) {
        // mutate gives this view its own drawable state, so the tint and alpha set here stay off
        // other users of the icon resource.
        Drawable icClearable = AppCompatResources.getDrawable(context, DrawableIds.ic_clear).mutate();
        icClearable.setColorFilter(ContextCompat.getColor(context, ColorIds.frz_gray), PorterDuff.Mode.SRC_ATOP);

        setCompoundDrawablesWithIntrinsicBounds(null, null, icClearable, null);
        getCompoundDrawables()[2].setAlpha(0);// hide by default
    }

    public void setDefaultValue(String defaultValue) {
        this.mDefaultValue = defaultValue;
    }

    /**
     * 직접입력 안 되게 하는 메소드
     */
    public void disableEditing() {
        setFocusable(false);
        setFocusableInTouchMode(false);
        // Focus is refused so typing stops, but the available flag keeps the icon visible and lets
        // taps still clear the text.
        setClearButtonAvailable(true);
        isClearButtonAvailable = true;
        getCompoundDrawables()[2].setAlpha(100);
    }

    public void enableEditing() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        setClearButtonAvailable(false);
    }

    public void init(Context context) {
        addClearButton(context);
        mDefaultColor = ContextCompat.getColor(context, ColorIds.light_black);
        mErrorColor = ContextCompat.getColor(context, ColorIds.red);
        mDisabledColor =ContextCompat.getColor(context, ColorIds.frz_gray);
        setBackground(context.getResources().getDrawable(DrawableIds.bg_clearable_edit_text_underline));
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused && !getEditableText().toString().isEmpty()) {
            getCompoundDrawables()[2].setAlpha(100);
            if (!(mDefaultValue == null || mDefaultValue.isEmpty())
                    && getText().toString().equals(mDefaultValue)) {
                getText().clear();
            }
        }

        if (!focused) {
            getCompoundDrawables()[2].setAlpha(0);
            if (mSimpleFocusClearAction != null) {
                // The default value is put back before the listener runs, so the listener sees the
                // restored text.
                if (!(mDefaultValue == null || mDefaultValue.isEmpty())
                        && getText().toString().isEmpty()) {
                    setText(mDefaultValue);
                }
                mSimpleFocusClearAction.onClearAction();
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Empty text hides the icon and notifies mClearAction, and non-empty text shows it;
        // without focus or the available flag, nothing changes.
        if (hasFocus() || isClearButtonAvailable) {
            if (text.length() == 0 && getCompoundDrawables()[2] != null) {
                getCompoundDrawables()[2].setAlpha(0);
                if (mClearAction != null) {
                    mClearAction.onClearAction();
                }
            } else if (text.length() > 0 && getCompoundDrawables()[2] != null) {
                getCompoundDrawables()[2].setAlpha(100);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getEditableText().toString().length() > 0
                && (hasFocus() || isClearButtonAvailable)) {
            float x = event.getX();
            // A touch hits the icon when x falls in the rightmost strip as wide as the icon; for
            // example, a 300px view with a 24px icon clears for x of 276 or more. The event then
            // still goes to super.
            if (x >= (getRight() - getLeft() - getCompoundDrawables()[2].getBounds().width())) {
                getText().clear();
                getCompoundDrawables()[2].setAlpha(0);
            }
        }
        return super.onTouchEvent(event);
    }

    public void setCustomClearAction(ClearActionListener listener) {
        mClearAction = listener;
    }

    public void setEnabledInputLayout(TextInputLayout inputLayout) {
        setEnabled(true);
        // Replaces any focus listener set earlier, including one set through the platform setter.
        setOnFocusChangeListener(inputLayout);
    }

    /**
     * 활성되어있는 상태에서 검증 후 에러 색상으로 변경시키는 메소드
     */
    public void setValidated(boolean isValidated) {
        // true picks the default color, or the disabled one when the view is disabled; false
        // always gives the error color.
        setTextColor(isValidated ? (isEnabled() ? mDefaultColor : mDisabledColor) : mErrorColor);
    }

    public void setSimpleFocusClearAction(ClearActionListener listener) {
        mSimpleFocusClearAction = listener;
    }

    public void setOnFocusClearAction(ClearActionListener onFocusClearAction) {
        mOnFocusClearAction = onFocusClearAction;
    }

    /**
     * 특수문자 필터링 추가
     */
    public void setBlockedCharFilter() {
        // Replaces any filters already set. Input is capped at mMaxSize characters (MAX_DEFAULT_SIZE
        // when unset) before the blocked-character check.
        setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(mMaxSize > 0 ? mMaxSize : MAX_DEFAULT_SIZE),
                mFilter
        });
    }

    /**
     * 비밀번호 입력값 설정
     */
    public void setPasswordInputType() {
        // The font is set after the input type because choosing a password input type can change
        // the typeface.
        setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setTypeface(androidx.core.content.res.ResourcesCompat.getFont(getContext(), FontIds.roboto_medium));
    }

    /**
     * 클리어버튼 액션을 위함
     */
    public interface ClearActionListener {
        void onClearAction();
    }
}
