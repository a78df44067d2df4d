/*
 * Adds a clear icon in the end compound-drawable slot of an autocomplete field, shown and hidden
 * through its alpha rather than removed. Every constructor runs init, which installs the icon and
 * caches the default, error and disabled colors used by the color methods and the focus listener.
 * The focus, text and touch callbacks share isClearButtonAvailable and the focus state to decide
 * when the icon shows and when a tap clears the text. mClearAction is told each time the text
 * becomes empty.
 */
package com.daltavik.core.ui.widgets;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import app.drawable.ColorIds;
import app.drawable.DrawableIds;

/**
 * AutoComplete 기능이 추가된 edittext
 */
public class ClearableAutoCompleteEditText extends TextInputAutoCompleteTextView {
    public int mDefaultColor;
    public int mErrorColor;
    public int mDisabledColor;
    /**
     * When true, the icon reacts to text changes and taps even without focus, which is how
     * disableEditing keeps clearing possible on a field that cannot take focus.
     */
    public boolean isClearButtonAvailable;
    public ClearableEditText.ClearActionListener mClearAction;

    public ClearableAutoCompleteEditText(Context context) {
        super(context);
        init(context);
    }

    public ClearableAutoCompleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearableAutoCompleteEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * 클리어 버튼 boolean 값 설정
     */
    private void setClearButtonAvailable(boolean set) {
        isClearButtonAvailable = set;
        // Index 2 of the compound drawables is the end icon set by addClearButton; alpha 100 of
        // 255 shows it dimmed, and 0 hides it.
        getCompoundDrawables()[2].setAlpha(set ? 100 : 0);
    }

    private void setOnFocusChangeListener(TextInputLayout inputLayout) {
        // Replaces any earlier focus listener: on gaining focus, an error shown in the layout is
        // removed and the text color returns to the default.
        setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && inputLayout.getError() != null) {
                inputLayout.setError(null);
                setTextColor(mDefaultColor);
            }
        });
    }

    public void addClearButton(Context context) {
        // mutate gives this view its own drawable state, so the tint and alpha changes here do not
        // reach other users of the same icon resource.
        Drawable icClearable = AppCompatResources.getDrawable(context, DrawableIds.ic_clear).mutate();
        icClearable.setColorFilter(ContextCompat.getColor(context, ColorIds.frz_gray), PorterDuff.Mode.SRC_ATOP);

        setCompoundDrawablesWithIntrinsicBounds(null, null, icClearable, null);
        getCompoundDrawables()[2].setAlpha(0);// hide by default
    }

    /**
     * 직접입력 안 되게 하는 메소드
     */
    public void disableEditing() {
        // The field can no longer take focus, so typing stops, but the available flag keeps the
        // icon visible and tappable for clearing.
        setFocusable(false);
        setFocusableInTouchMode(false);
        setClearButtonAvailable(true);
        isClearButtonAvailable = true;
        getCompoundDrawables()[2].setAlpha(100);
    }

    /**
     * 직접 입력 불가능하게 하는 메소드
     * -> 클리어버튼 전혀 사용불가
     */
    public void disableEditingFully() {
        // With no focus and the flag false, onTouchEvent never clears and onTextChanged never
        // shows the icon.
        setFocusable(false);
        setFocusableInTouchMode(false);
        setClearButtonAvailable(false);
    }

    public void enableEditing() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        setClearButtonAvailable(false);
    }

    public void setEnabledInputLayout(TextInputLayout inputLayout) {
        setEnabled(true);
        setOnFocusChangeListener(inputLayout);
    }

    public void init(Context context) {
        addClearButton(context);
        mDefaultColor = ContextCompat.getColor(context, ColorIds.light_black);
        mErrorColor = ContextCompat.getColor(context, ColorIds.red);
        mDisabledColor = ContextCompat.getColor(context, ColorIds.frz_gray);
        setBackground(context.getResources().getDrawable(DrawableIds.bg_clearable_edit_text_underline));
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused && !getEditableText().toString().isEmpty()) {
            getCompoundDrawables()[2].setAlpha(100);
        }
        if (!focused) {
            getCompoundDrawables()[2].setAlpha(0);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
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
            // A touch hits the icon when its x lies in the rightmost strip as wide as the icon;
            // for example, a 300px-wide view with a 24px icon clears for x from 276 on. The event
            // still goes to super afterwards.
            if (x >= (getRight() - getLeft() - getCompoundDrawables()[2].getBounds().width())) {
                getText().clear();
                getCompoundDrawables()[2].setAlpha(0);

            }
        }
        return super.onTouchEvent(event);
    }

    public void setCustomClearAction(ClearableEditText.ClearActionListener listener) {
        mClearAction = listener;
    }

    public void setFieldTextColor(int color) {
        setTextColor(ContextCompat.getColor(getContext(), color));
    }

    /**
     * 검증 후 에러일 경우 텍스트 색상을 변경시키는 메소드
     */
    public void setDisplayingError(boolean isError) {
        // An error takes precedence; otherwise the enabled state picks the default or the disabled
        // color.
        setTextColor(isError ? mErrorColor : isEnabled() ? mDefaultColor : mDisabledColor);
    }

    /**
     * 클리어버튼 액션을 위함
     */
    public interface ClearActionListener {
        void onClearAction();
    }
}
